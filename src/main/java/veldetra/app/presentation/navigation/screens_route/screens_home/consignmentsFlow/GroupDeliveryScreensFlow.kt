/*
 * Pairs a group delivery flow entry with its one screen, each holding a distinct route string.
 */
package veldetra.app.presentation.navigation.screens_route.screens_home.consignmentsFlow

sealed class GroupDeliveryScreensFlow(val route:String) {
    data object GroupDeliveryFlow :GroupDeliveryScreensFlow("GroupDeliveryFlow")
    data object GroupDeliveryScreen :GroupDeliveryScreensFlow("GroupDelivery-screen")

}
