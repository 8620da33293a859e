package veldetra.app.presentation.screens.main.announcement.main.contract

import android.content.Context
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState

/**
 * Only groups the screen's State, Event and Effect types and holds no data of its own.
 */
class PickupAnnouncementScreenContract {
    /**
     * View State Screen:
     *
     * The presentation layer uses this state object to display data on the UI.
     * It represents the UI state of a Screen at a specific point in time.
     * It only contains the data necessary to display the UI.
     * It is strictly immutable.
     */
    data class State(
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false,
        val networkErrorMessage : String? = null,
        val consList: List<ConModel> = emptyList()
    ) : ViewState


    /**
     * View Event:
     *
     * Any user action on the UI triggers an event.
     * The state of the screen is updated through a [State] object.
     */
    sealed class Event : ViewEvent {
        /* Init Screen */
        data object OnInitScreen : Event()

        /* refresh cons */
        data object OnRefreshCons : Event()

        /* consignment item click */
        data class OnConsignmentItemClick(val consignment: ConModel) : Event()

        /* on back btn click */
        data object OnBackBtnClick : Event()

        /* on location icon click */
        data class OnLocationIconClick(val consignment: ConModel , val context: Context) : Event()

        /* on phone icon click */
        data class OnPhoneIconClick(val consignment: ConModel,val context: Context) : Event()
    }


    /**
     * View Side Effect:
     *
     * Side effect is a one time event that can be triggered from the [Event]s.
     * The main use case is the navigation or showing messages (SnackBar)
     */
    sealed class Effect : ViewSideEffect {
        /**
         * Navigation effects sit under their own sealed type, so a collector can match them apart
         * from snackbar effects.
         */
        sealed class Navigation : Effect() {
            /**
             * Carries the whole ConModel, not just an identifier.
             */
            data class NavigateToCreateConsignmentScreen(val consignment: ConModel) : Navigation()
        }
        /**
         * Every field has a default, so a bare ShowSnackBar shows an empty Error message with no
         * action. Because it is a data class holding a lambda, two instances with the same text
         * are equal only if they share the same onActionClick instance.
         */
        data class ShowSnackBar(
            val message: String = "",
            val snackBarType: SnackBarType = SnackBarType.Error,
            val actionLabel: String? = null,
            val onActionClick: (() -> Unit)? = null
        ) : Effect()
    }
}
