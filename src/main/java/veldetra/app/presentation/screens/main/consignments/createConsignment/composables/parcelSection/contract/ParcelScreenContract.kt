/*
 * Holds the parcel section's contract for consignment creation: the screen sends Events, renders a
 * State with a loading flag, and receives Effects for snack bars, a barcode delete modal and
 * navigation.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.contract

import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConBaseEffect
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConBaseEvent
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConBaseState

/**
 * The private constructor keeps this class from being created, so it only groups the nested types.
 */
class ParcelScreenContract private constructor() {
    sealed class Event : CreateConBaseEvent {
        data object OnSubmitBtnClick : Event()
        data object OnBackBtnClick : Event()
        data class OnDeleteParcelIconClick(val barcode: String) : Event()
    }

    data class State(
        val isLoading: Boolean = false,
    ) : CreateConBaseState

    sealed class Effect : CreateConBaseEffect {
        /**
         * When no type is given, the snack bar is shown as an Error.
         */
        data class ShowSnackBar(
            val message: String = "",
            val snackBarType: SnackBarType = SnackBarType.Error,
        ) : Effect()

        data class ShowDeleteBarcodeModal(
            val barcode: String,
        ) : Effect()

        /**
         * Grouping navigation under its own sealed class lets it be handled apart from other
         * effects.
         */
        sealed class NavigationEffect : Effect() {
            data object NavigateToSenderSectionScreen : NavigationEffect()
            data object NavigateBackToCreateConsignmentScreen : NavigationEffect()
        }
    }
}
