/*
 * Declares the contract for the runsheet map screen as three parts: a State snapshot of everything
 * the screen renders, the Events it can receive, and one-shot Effects. State is an immutable data
 * class, so each change produces a copy. Events and Effects are sealed hierarchies, so a `when`
 * over them can be exhaustive.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract

import android.content.Context

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.domain.model.util.timeDifference.TimeDifferenceModel
import veldetra.app.domain.model.util.timeWindow.TimeWindowModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState
import veldetra.app.domain.model.util.location.fetchRoute.FetchRouteModel

import org.neshan.common.model.LatLng

object MapsRunshhetContract{

    /**
     * Defaults describe the first frame: nothing selected, no location, the pickup sheet type, the
     * route shown as loading, and both selector panels visible.
     */
    data class State(
        val isLoading : Boolean = false,
        val consLoading : Boolean = false,
        val currentSheetTimeWindows : List<TimeWindowModel> = emptyList(),
        val currentSheetTimeDifferences : List<TimeDifferenceModel> = emptyList(),
        val consignmentType : ConsignmentType = ConsignmentType.PICKUP_SHEET,
        val currentLocation : LatLng? = null,
        val filteredConsList : List<ConModel> = emptyList(),
        val selectedCon: ConModel? = null,
        val routeLoading : Boolean = true,
        val routingError : Boolean = false,
        val fetchConsError : Boolean = false,
        val selectWindowTimeVisible : Boolean = true,
        val selectTimeDiffVisible : Boolean = true,
        val selectedTimeWindowModel : TimeWindowModel? = null,
        val selectedTimeDiffs : Set<TimeDifferenceModel> = emptySet()
    ): ViewState

    sealed class Event : ViewEvent{
        data object OnInitScreen : Event()
        data object OnRefreshCons : Event()
        /**
         * Carries only the two positions of a move, not the consignment itself.
         */
        data class OnConsignmentsOrderChange(val fromIndex: Int, val toIndex: Int) : Event()
        data class OnOrderClick(val con: ConModel) : Event()
        data class OnOrderDetailClick(val con: ConModel) : Event()
        /**
         * The location and mobile clicks carry the caller's Context alongside the consignment,
         * unlike the other order events.
         */
        data class OnOrderLocationClick(val context: Context,val con: ConModel) : Event()
        data class OnOrderMobileClick(val context: Context,val con: ConModel) : Event()
        data object OnOrderRerouteClick : Event()
        data class OnMarkerClick(val markerIndex : Int) : Event()
        data object OnBackBtnClick : Event()
        data class OnChangeTimeWindow(val timeWindow: TimeWindowModel) : Event()
        data class ToggleTimeDifference(val diff: TimeDifferenceModel) : Event()
    }

    sealed class Effect : ViewSideEffect {
        /**
         * With every default, this shows an error-type bar with an empty message and no action
         * button. Data-class equality compares the lambda by reference.
         */
        data class ShowSnackBarMessage(
            val message: String = "",
            val snackBarType: SnackBarType = SnackBarType.Error,
            val actionLabel: String? = null,
            val onActionClick: (() -> Unit)? = null
        ) : Effect()

        data class locationUpdated(val location: LatLng) : Effect()
        data class SelectedCardChanged(val conIndex: Int) : Effect()
        /**
         * The route model is nullable, so this effect can be sent without a route.
         */
        data class ShowRoutePolyLine(val routeModel: FetchRouteModel?) : Effect()

        /**
         * Navigation effects sit under their own sealed parent, so they can be matched apart from
         * the snackbar, location, card and route effects.
         */
        sealed class NavigationEffect : Effect() {
            data object NavigateBackToConsScreen : NavigationEffect()
            data class NavigateToConsignmentDetailScreen(val consignmentId: String) : NavigationEffect()
        }
    }


}
