/*
 * Enumerates the consignment screens as sealed singletons, each pairing a Kotlin name with one
 * route string read through route.
 */
package veldetra.app.presentation.navigation.screens_route.screens_home.consignmentsFlow

sealed class ConsignmentsScreensFlow(val route:String) {
    data object ConsignmentsList :ConsignmentsScreensFlow("consignmentsList-screen")
    data object ConsignmentDetail :ConsignmentsScreensFlow("consignmentDetail-screen")
    data object Manifest :ConsignmentsScreensFlow("Manifest-screen")
    data object mapsRunsheet :ConsignmentsScreensFlow("mapsRunsheet-screen")
    data object GroupDelivery : ConsignmentsScreensFlow("groupDelivery-screen")
    data object CustomerOtp : ConsignmentsScreensFlow("customerOtp-screen")

    /**
     * Declared as a plain object, so unlike its data object siblings it gets no generated
     * name-based toString.
     */
    object BarcodeScannerScreen :ConsignmentsScreensFlow("barcode_scanner")
}
