/*
 * Drives the reports screen: it keeps the selected date interval as Compose state, turns it into
 * millisecond bounds, and collects the reports use-case flow for that range. Each emission is
 * mapped into screen state: Loading sets the loading and refreshing flags, Success stores reports
 * and result and hides the calendar, and Error clears the flags and emits a snackbar effect that
 * can retry. Screen events either toggle the calendar or start a new fetch. The interval must be
 * set through setIntervalTime before a fetching event, because fetches read it only when they
 * start.
 */
package veldetra.app.presentation.screens.main.reports

import veldetra.app.domain.model.home.reports.ReportsListModel
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.usecase.home.reports.FetchReportsUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.screens.main.reports.ReportsContract.ReportScreensEffects
import veldetra.app.presentation.screens.main.reports.ReportsContract.ReportScreensEvents
import veldetra.app.presentation.screens.main.reports.ReportsContract.ReportScreensEvents.CalendarEvents
import veldetra.app.presentation.screens.main.reports.ReportsContract.ReportScreensEvents.CalendarEvents.OnSubmitBtnClick
import veldetra.app.presentation.screens.main.reports.ReportsContract.ReportScreensEvents.ReportsEvents.OnDateSectionClick
import veldetra.app.presentation.screens.main.reports.ReportsContract.ReportScreensEvents.ReportsEvents.OnSpecificDayClick
import veldetra.app.presentation.screens.main.reports.ReportsContract.ReportScreensEvents.ReportsEvents.RefreshData
import veldetra.app.presentation.util.calendar.getSelectedIntervalMillis
import veldetra.app.presentation.util.calendar.getTodayDate
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ReportVm @Inject constructor(
    private val fetchReportsUseCase: FetchReportsUseCase,
    private val errorMessageMapper: ErrorMessageMapper,
    private val fetchStringResource: FetchStringResource,
) : BaseViewModel<ReportsContract.State, ReportScreensEvents, ReportScreensEffects>() {
    /**
     * Starts at getTodayDate(), so the fetch started in init uses today's interval; only
     * setIntervalTime changes it afterwards.
     */
    private val _intervalTime = mutableStateOf(getTodayDate())
    val intervalTime: State<Pair<SelectedDate, SelectedDate>> = _intervalTime

    /**
     * Holds the collection currently writing to state, so the next fetch can cancel it; null until
     * the first fetch.
     */
    private var fetchJob: Job? = null

    init {
        fetchReports()
    }

    fun setIntervalTime(
        startDate: SelectedDate,
        endDate: SelectedDate,
    ) {
        // Only stores the pair and starts no fetch, so the new range takes effect on the next
        // OnSubmitBtnClick, RefreshData or OnSpecificDayClick.
        _intervalTime.value = Pair(startDate, endDate)
    }

    override fun setInitialState() = ReportsContract.State()

    override fun handleEvents(event: ReportScreensEvents) {
        when (event) {
            is ReportScreensEvents.ReportsEvents ->
                when (event) {
                    is OnSpecificDayClick -> fetchReports()
                    is OnDateSectionClick -> setState { copy(showCalendar = true) }
                    RefreshData -> fetchReports()
                }

            is ReportScreensEvents.CalendarEvents ->
                when (event) {
                    is CalendarEvents.OnBackBtnClick -> setState { copy(showCalendar = false) }
                    // Submitting keeps showCalendar as it is; the calendar closes only when a
                    // Success arrives, so after an Error it stays open.
                    OnSubmitBtnClick -> fetchReports()
                }
        }
    }

    /**
     * Each call cancels the previous collection and starts a new one in viewModelScope, so only
     * the latest collection writes to the state.
     */
    private fun fetchReports() {
        // The bounds are read once here, so an interval change while a collection runs has no
        // effect until the next fetch.
        val (startIntervalMillis, endIntervalMillis) =
            getSelectedIntervalMillis(
                intervalTime.value.first,
                intervalTime.value.second
            )
        fetchJob?.cancel()
        fetchJob = fetchReportsUseCase.invoke(
            startIntervalMillis,
            endIntervalMillis
        ).onEach { resource ->
            if (resource is Resource.Loading) {
                setState { copy(reportScreenLoading = true, isRefreshing = true) }
            }
            if (resource is Resource.Success) {
                // A Success with null data falls back to a default ReportsListModel instead of
                // keeping the previous reports.
                val model = resource.data ?: ReportsListModel()
                setState {
                    copy(
                        reportScreenLoading = false,
                        isRefreshing = false,
                        reports = model.reports,
                        result = model.result
                    )
                }
                // close the calendar once the reports are loaded
                setState { copy(showCalendar = false) }
            }
            if (resource is Resource.Error) {
                val exception = resource.exception
                // Only the flags are reset, so reports and result from the last Success stay on
                // screen under the error.
                setState { copy(reportScreenLoading = false, isRefreshing = false) }
                setEffect {
                    // The retry action calls fetchReports directly, so it uses the interval stored
                    // at the time of the click.
                    ReportScreensEffects.ShowSnackBar(
                        message = errorMessageMapper.mapErrorToMessage(exception),
                        snackBarType = SnackBarType.Error,
                        actionLabel = fetchStringResource.idToMessage(R.string.retry),
                        onActionClick = ::fetchReports
                    )
                }
            }
        }.launchIn(viewModelScope)
    }
}
