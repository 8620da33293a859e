/*
 * Defines the state, events and effects for the service detail section of consignment creation,
 * each typed to the shared create-consignment base interfaces. The screen raises back or submit
 * events, and the handler can answer with a snackbar effect or with navigation to the main
 * creation screen.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.serviceDetailSection.contract

import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConBaseEffect
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConBaseEvent
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConBaseState

/**
 * The private constructor keeps the contract a namespace, so only its nested types are ever used.
 */
class ServiceSectionScreenContract private constructor() {

    //******************************VIEW_STATE*************************************
    data class State(
        val isLoading: Boolean = false,
    ) : CreateConBaseState

    //******************************VIEW_EVENT*************************************
    sealed class Event : CreateConBaseEvent {
        data object OnBackBtnClick : Event()
        data object OnSubmitBtnClick : Event()
    }

    //******************************VIEW_EFFECT*************************************
    sealed class Effect : CreateConBaseEffect {


        /**
         * Built without arguments, this shows an empty message styled as an error.
         */
        data class ShowSnackBar(
            val message: String = "",
            val snackBarType: SnackBarType = SnackBarType.Error
        ) : Effect()


        sealed class NavigationEffect : Effect() {
            data object NavigateToCreateConMainScreen : NavigationEffect()

        }

    }

}
