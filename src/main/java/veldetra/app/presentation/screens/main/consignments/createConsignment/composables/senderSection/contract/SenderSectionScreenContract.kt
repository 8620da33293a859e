/*
 * Sets out what the sender-section screen of consignment creation exchanges with its logic: the UI
 * events it sends, the one-off effects it gets back (a snackbar, or navigation back or on to the
 * receiver section), and the state it renders, each typed under the shared create-consignment base
 * types.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.senderSection.contract

import veldetra.app.domain.model.home.consignments.consignee.ConsigneeModel
import veldetra.app.domain.model.util.customers.CustomerModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConBaseEffect
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConBaseEvent
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConBaseState

object SenderSectionScreenContract {

    sealed class Event: CreateConBaseEvent{
        data object OnBackBtnClick : Event()
        data object OnOpenMobileDialog : Event()
        data class OnSearchMobile(val mobile:String): Event()
        data class OnSelectConsignee(val consignee: ConsigneeModel): Event()
        data class OnCustomerSelect(val customer: CustomerModel): Event()
        data object OnSubmitBtnClick: Event()
    }

    sealed class Effect: CreateConBaseEffect{
        /**
         * Both fields default, so a bare ShowSnackBar() gives an error-type snackbar with an empty
         * message.
         */
        data class ShowSnackBar(val message:String = "",val snackBarType: SnackBarType = SnackBarType.Error) : Effect()
        /**
         * Navigation effects are grouped under their own sealed type so a handler can match them
         * apart from snackbars.
         */
        sealed class NavigationEffect: Effect(){
            data object NavigateBackToCreateConsignmentScreen: NavigationEffect()
            data object NavigateToReceiverSectionScreen: NavigationEffect()

        }
    }

    /**
     * consigneesLoading is a separate flag from isLoading, so the consignee list can load while
     * the general flag stays false.
     */
    data class State(
        val isLoading: Boolean = false,
        val consigneeList: List<ConsigneeModel> = emptyList(),
        val consigneesLoading: Boolean = false,
    ) : CreateConBaseState
}
