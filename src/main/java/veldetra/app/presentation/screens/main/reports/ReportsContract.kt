/*
 * Defines the state, user events and one-off effects for the reports screen and its calendar
 * screen. Events are nested by the screen that sends them, so a handler can match each group
 * exhaustively. Effects carry either navigation to the calendar or a snackbar request.
 */
package veldetra.app.presentation.screens.main.reports

import veldetra.app.domain.model.home.reports.ReportModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState

/**
 * The private constructor stops instances, so the class only groups the nested types.
 */
class ReportsContract private constructor() {

    /**
     * The loading flags are separate for the report and calendar screens, and isRefreshing is kept
     * apart from both.
     */
    data class State(
        val reportScreenLoading: Boolean = false,
        val calendarScreenLoading: Boolean = false,
        val isRefreshing: Boolean = false,
        val showCalendar: Boolean = false,
        val reports: ReportModel = ReportModel(),
        val message: String = "",
        val result: Boolean = false
    ) : ViewState

    sealed class ReportScreensEvents : ViewEvent {
        sealed class ReportsEvents : ReportScreensEvents() {
            data object RefreshData : ReportsEvents()
            data object OnDateSectionClick : ReportsEvents()
            data object OnSpecificDayClick : ReportsEvents()
        }

        sealed class CalendarEvents : ReportScreensEvents() {
            data object OnBackBtnClick : CalendarEvents()
            data object OnSubmitBtnClick : CalendarEvents()
        }
    }

    sealed class ReportScreensEffects : ViewSideEffect {
        sealed class ReportEffects : ReportScreensEffects() {
            sealed class Navigation : ReportEffects() {
                data object NavigateToCalendarScreen : Navigation()
            }
        }

        /**
         * Defaults to an error snackbar with no action. Data-class equality compares onActionClick
         * by reference.
         */
        data class ShowSnackBar(
            val message: String = "",
            val snackBarType: SnackBarType = SnackBarType.Error,
            val actionLabel: String? = null,
            val onActionClick: (() -> Unit)? = null
        ) : ReportScreensEffects()
    }
}
