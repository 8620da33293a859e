/*
 * Holds the fully qualified class-name string that stands in for PhoneNumberEntryVM as the
 * BindsModule map key.
 */
package veldetra.app.presentation.screens.login.phoneNumber;

public final class PhoneNumberEntryVM_HiltModules_BindsModule_Binds_LazyMapKey {
  static PhoneNumberEntryVM keepFieldType;

  public static String lazyClassKeyName = "veldetra.app.presentation.screens.login.phoneNumber.PhoneNumberEntryVM";
}
