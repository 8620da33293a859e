/*
 * Groups the receiver section's screen state, incoming events and outgoing one-shot effects, each
 * built on the shared create-consignment base types so all three fit one common contract. State
 * carries two separate loading flags beside the consignee list, while effects split into
 * navigation targets and snackbar messages.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.receiverSection.contract

import veldetra.app.domain.model.home.consignments.consignee.ConsigneeModel
import veldetra.app.domain.model.util.customers.CustomerModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConBaseEffect
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConBaseEvent
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConBaseState

/**
 * The private constructor leaves this class as a namespace only, so it is never instantiated.
 */
class ReceiverSectionScreenContract private constructor() {
    data class State(
        val isLoading: Boolean = false,
        val consigneeList: List<ConsigneeModel> = emptyList(),
        val consigneesLoading: Boolean = false,
    ) : CreateConBaseState

    sealed class Event : CreateConBaseEvent {
        data object OnBackBtnClick : Event()
        data class OnCustomerSelect(val customer: CustomerModel) : Event()
        data class OnSearchMobile(val mobile: String) : Event()
        data class OnSelectConsignee(val consignee: ConsigneeModel) : Event()
        data object OnSubmitBtnClick : Event()
        data object OnOpenMobileDialog : Event()
    }

    sealed class Effect : CreateConBaseEffect {
        /**
         * Nesting lets a handler match every navigation effect with one branch.
         */
        sealed class NavigationEffect : Effect() {
            data object NavigateToServiceDetailSectionScreen : NavigationEffect()
            data object NavigateBackToCreateConsignmentScreen : NavigationEffect()
        }

        /**
         * With no arguments this shows an empty message styled as an error.
         */
        data class ShowSnackBar(
            val message: String = "",
            val snackBarType: SnackBarType = SnackBarType.Error
        ) : Effect()
    }
}
