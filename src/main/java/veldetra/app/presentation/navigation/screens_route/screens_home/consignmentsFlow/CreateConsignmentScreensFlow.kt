/*
 * Groups the consignment creation destinations: one flow entry plus the main screen and its
 * sender, receiver, parcel and service sections, each with its own route string.
 */
package veldetra.app.presentation.navigation.screens_route.screens_home.consignmentsFlow

sealed class CreateConsignmentScreensFlow(val route:String) {
    /**
     * Its route string lacks the -screen suffix that the screen and section routes share.
     */
    data object CreateConsignmentFlow :CreateConsignmentScreensFlow("CreateConsignmentFlow")
    data object CreateConsignmentScreen :CreateConsignmentScreensFlow("CreateConsignment-screen")
    data object CreateConsignmentSenderSection :CreateConsignmentScreensFlow("CreateConsignmentSenderSection-screen")
    data object CreateConsignmentReceiverSection :CreateConsignmentScreensFlow("CreateConsignmentReceiverSection-screen")
    data object CreateConsignmentParcelSection :CreateConsignmentScreensFlow("CreateConsignmentParcelSection-screen")
    data object CreateConsignmentServiceSection :CreateConsignmentScreensFlow("CreateConsignmentServiceSection-screen")
}
