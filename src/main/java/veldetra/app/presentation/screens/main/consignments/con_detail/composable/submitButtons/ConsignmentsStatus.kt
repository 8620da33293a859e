package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitButtons

/**
 * The sheet a consignment is on, named from its numeric state (1 pickup, 2 runsheet, 3 return,
 * 4 NSD); it chooses which status buttons the detail screen offers.
 */
enum class ConsignmentsStatus {
    PickupSheet,
    Runsheet,
    ReturnSheet,
    NsdSheet
}
