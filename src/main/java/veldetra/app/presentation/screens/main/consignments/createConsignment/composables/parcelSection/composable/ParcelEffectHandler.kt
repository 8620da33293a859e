/*
 * Routes one screen effect into UI state: navigation effects go to the caller's callback, and a
 * delete-barcode effect stores its barcode and raises the delete-message flag. Any other effect is
 * ignored.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.composable

import androidx.compose.runtime.MutableState

import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConBaseEffect
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.contract.ParcelScreenContract

suspend fun handleParcelEffect(
    effect: CreateConBaseEffect,
    onNavigationRequest: (ParcelScreenContract.Effect.NavigationEffect) -> Unit,
    deletingBarcode: MutableState<String>,
    showBarcodeDeleteMessage: MutableState<Boolean>
) {
    when (effect) {
        is ParcelScreenContract.Effect.NavigationEffect -> {
            onNavigationRequest(effect)
        }

        is ParcelScreenContract.Effect.ShowDeleteBarcodeModal -> {
            // The caller owns both states; the barcode is kept so the modal raised by the flag can
            // refer to it.
            deletingBarcode.value = effect.barcode
            showBarcodeDeleteMessage.value = true
        }

        else -> {}
    }
}
