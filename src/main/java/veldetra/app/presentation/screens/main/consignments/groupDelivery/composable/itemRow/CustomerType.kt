/*
 * Distinguishes whether a row's customer is the sender or the receiver.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery.composable.itemRow

enum class CustomerType {
    SENDER,
    RECEIVER
}
