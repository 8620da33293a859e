/*
 * Checks the reports view model against a logged-in app. It loads with no event sent, and
 * submitting the calendar reloads for the set range. With the backend stopped, that reload must
 * fail into a single retry snackbar while the calendar stays open.
 */
package veldetra.app.presentation.screens.main.reports

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.StartedApp
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.effects
import veldetra.app.presentation.screens.main.reports.ReportsContract.ReportScreensEffects
import veldetra.app.presentation.screens.main.reports.ReportsContract.ReportScreensEvents
import veldetra.app.presentation.util.calendar.getTodayDate

/** The reports tab: today's counts on entry, a chosen range from the calendar, and a failed load. */
@RunWith(AndroidJUnit4::class)
class ReportVmTest {
    private val app = StartedApp().apply { logIn() }
    private val vm = app.viewModel<ReportVm>()
    private val effects = vm.effects()

    @After
    fun stop() = app.close()

    @Test
    fun todayIsLoadedAndASubmittedRangeClosesTheCalendar() {
        // No event is sent first, so the view model loads on creation, and result turns true once
        // that load succeeds.
        awaitUntil { vm.viewState.value.result }
        assertEquals(getTodayDate(), vm.intervalTime.value)

        vm.setEvent(ReportScreensEvents.ReportsEvents.OnDateSectionClick)
        awaitUntil { vm.viewState.value.showCalendar }
        val today = getTodayDate().first
        // The range runs from the first of the current month to today, because copy changes only
        // the day.
        vm.setIntervalTime(today.copy(day = 1), today)
        vm.setEvent(ReportScreensEvents.CalendarEvents.OnSubmitBtnClick)
        awaitUntil { !vm.viewState.value.showCalendar }
        assertTrue(vm.viewState.value.result)
        assertFalse(vm.viewState.value.reportScreenLoading)
    }

    @Test
    fun aFailedLoadOffersRetryAndKeepsTheCalendarOpen() {
        awaitUntil { vm.viewState.value.result }
        // The backend is stopped only after the first load, so just the submitted reload fails.
        app.backend.stop()
        vm.setEvent(ReportScreensEvents.ReportsEvents.OnDateSectionClick)
        vm.setEvent(ReportScreensEvents.CalendarEvents.OnSubmitBtnClick)
        awaitUntil { effects.isNotEmpty() }
        // single() also requires that the failure produced exactly one effect.
        assertEquals(app.context.getString(R.string.retry), (effects.single() as ReportScreensEffects.ShowSnackBar).actionLabel)
        assertTrue(vm.viewState.value.showCalendar)
        assertFalse(vm.viewState.value.isRefreshing)
    }
}
