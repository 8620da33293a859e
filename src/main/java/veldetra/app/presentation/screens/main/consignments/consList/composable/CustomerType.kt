package veldetra.app.presentation.screens.main.consignments.consList.composable

/**
 * The sender/receiver side of a consignment; the same enum as the group delivery rows use.
 */
typealias CustomerType = veldetra.app.presentation.screens.main.consignments.groupDelivery.composable.itemRow.CustomerType
