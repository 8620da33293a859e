/*
 * Holds the VerifyOtpVM class name as the string key for KeyModule's map entry.
 */
package veldetra.app.presentation.screens.login.otp;

public final class VerifyOtpVM_HiltModules_KeyModule_Provide_LazyMapKey {
  static VerifyOtpVM keepFieldType;

  public static String lazyClassKeyName = "veldetra.app.presentation.screens.login.otp.VerifyOtpVM";
}
