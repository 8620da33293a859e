/*
 * Holds the string key used for GroupDeliveryVm's entry in the key module's map. The string must
 * equal the class's fully qualified name.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery;

@SuppressWarnings("unused")
public final class GroupDeliveryVm_HiltModules_KeyModule_Provide_LazyMapKey {
  static GroupDeliveryVm keepFieldType;

  public static String lazyClassKeyName = "veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm";
}
