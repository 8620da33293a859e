/*
 * Declares the consignments list screen's contract: Event carries user actions and lifecycle
 * signals toward the screen logic, State is one immutable snapshot for rendering, and Effect
 * carries one-off results such as a snackbar or a navigation target. Each nested hierarchy
 * implements the matching base interface (ViewEvent, ViewState or ViewSideEffect).
 */
package veldetra.app.presentation.screens.main.consignments.consList

import android.content.Context
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.home.consignments.consignmentsList.Geo
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.domain.model.util.timeDifference.TimeDifferenceModel
import veldetra.app.domain.model.util.timeWindow.TimeWindowModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState

/**
 * The private constructor means the outer class is never instantiated and only groups the nested
 * types.
 */
class ConsignmentsListContract private constructor() {

    /**
     * Events are sealed, so a `when` over Event used as an expression must cover every subtype,
     * and adding one forces each such handler to deal with it.
     */
    sealed class Event : ViewEvent {
        data object OnInitScreen : Event()
        data class FetchConsList(val tabNumber: Int) : Event()
        data class OnConsignmentSelect(val consignment: String) : Event()
        data class OnConsignmentsOrderChange(val list: List<ConModel>) : Event()
        data class OnPhoneIconClick(val phoneNumber: String) : Event()
        data class OnLocationIconClick(val geo: Geo) : Event()
        data class OnSearchConQueryChange(val query: String) : Event()
        /**
         * Being a data class, equality and hashCode include the lambda reference, so two
         * ToggleScanner events with the same flag but different callbacks are not equal.
         */
        data class ToggleScanner(val enable: Boolean, val onShowScanner: (start: Boolean) -> Unit) : Event()
        data class ToggleTimeDifference(val diff: TimeDifferenceModel) : Event()
        data class OnBarcodeCaptured(val barcode: String) : Event()
        data object OnManifestBtnClick : Event()
        data object OnGroupDeliveryBtnClick : Event()
        data object OnCreateConBtnClick : Event()
        data class OnChangeTimeWindow(val timeWindow: TimeWindowModel) : Event()
        data object OnSearchBarcodeIcon : Event()
        data object OnTabChange : Event()
        data class OnSwitchEnableDisable(val enable: Boolean) : Event()
        data object OnNavigateToMap : Event()
        data object StartLocationService : Event()
        data object StopLocationService : Event()
        data class OnSracListDisposed(val context: Context, val fromPopUpTabNumber: Int) : Event()


    }


    /**
     * isLoading, isSearchQueryLoading, consListState, currentSheetTimeWindows, errorMessage and
     * userEnableSwitchState have no defaults and must be passed on every construction. Updates are
     * made with copy, which keeps every field not named.
     */
    data class State(
        val isLoading: Boolean,
        val showBarcodeScanner: Boolean = false,
        val searchbarText: String = "",
        val isSearchQueryLoading: Boolean,
        val consListState: List<ConModel>,
        val currentSheetTimeWindows: List<TimeWindowModel>,
        val currentSheetTimeDifferences: List<TimeDifferenceModel> = emptyList(),
        val showFilterMenu:Boolean = false,
        val showFilterContainers: Boolean = false,
        val errorMessage: String,
        val createConVisible:Boolean = true,
        val createManifestVisible:Boolean = false,
        val groupDeliveryVisible:Boolean = false,
        val userEnableSwitchState: UserEnableSwitchState,
        val showIsolateUser: Boolean = false,
        val selectedConsignmentType: ConsignmentType = ConsignmentType.PICKUP_SHEET,
        val selectedTimeWindowModel: TimeWindowModel? = null,
        val selectedTimeDiffs:Set<TimeDifferenceModel> = emptySet(),
    ) : ViewState

    /**
     * The switch keeps its own loading and error fields, so it can show progress or a failure
     * without touching the screen-wide isLoading and errorMessage.
     */
    data class UserEnableSwitchState(
        val isLoading: Boolean,
        val errorMessage: String = "",
        val isSwitchValue:Boolean = false
    )

    sealed class Effect : ViewSideEffect {
        /**
         * With no arguments this is an Error-type snackbar with an empty message and no action
         * button.
         */
        data class ShowSnackBar(
            val message: String = "",
            val snackBarType: SnackBarType = SnackBarType.Error,
            val actionText: String? = null,
            val onAction: (() -> Unit)? = null
        ) : Effect()

        sealed class NavigationEffect : Effect() {
            data class NavigateToConsignmentDetailScreen(val cn: String) : NavigationEffect()
            data class NavigateToGroupDeliveryScreen(val commaSeparatedConNumbers: String) : NavigationEffect()
            data class NavigateToManifestScreen(val selectedFromScanner: Boolean) : NavigationEffect()
            data object NavigateToCreateConsignmentScreen : NavigationEffect()
            /**
             * The map screen gets plain Int ids instead of model objects. A null
             * selectedTimeWindowId matches a null selectedTimeWindowModel in State.
             */
            data class NavigateToRunsheetMapScreen(
                val runsheetList: List<ConModel>,
                val consignmentTypeId: Int,
                val selectedTimeWindowId: Int?,
                val selectedTimeDiffIds: Set<Int>,
                val currentSheetTimeWindowIds: Set<Int>,
                val currentSheetTimeDiffIds: Set<Int>
            ) : NavigationEffect()
        }
    }
}
