/*
 * Exercises ConsignmentsListVm against the app's backend after log-in and reference data. The
 * tests cover fetching a sheet by tab index, filtering it by text, time window and time
 * difference, and keeping a dragged order in sortedConsUseCase. They also cover finding a
 * consignment by typed number and starting intents and services. Two lists are compared: sheet()
 * is the fetched list before filters, and shown() is the filtered list in the view state.
 */
package veldetra.app.presentation.screens.main.consignments.consList

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import veldetra.app.domain.model.home.consignments.consignmentsList.Geo
import veldetra.app.domain.model.util.timeDifference.TimeDifferenceModel
import veldetra.app.domain.model.util.timeWindow.TimeWindowModel
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.StartedApp
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.effects
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract.Effect
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract.Event
import veldetra.app.presentation.util.service.SyncLocationService

/**
 * The consignments list: a sheet fetched from the backend stand-in, its filters, the dragged
 * order, tab jumps, finding a consignment by number and the enable switch with the location service.
 */
@RunWith(AndroidJUnit4::class)
class ConsignmentsListVmTest {

    private val app = StartedApp().apply { logIn(); awaitReferenceData() }
    private val vm = app.viewModel<ConsignmentsListVm>()
    private val effects = vm.effects()

    // The list's windows and differences load 500 ms after the view model starts; every fetch after
    // that picks the sheet's default filters at once.
    init {
        awaitUntil { vm.viewState.value.currentSheetTimeDifferences.isNotEmpty() }
    }

    @After
    fun close() = app.close()

    private fun shown() = vm.viewState.value.consListState.map { it.consignmentNo }

    /**
     * Compares with order, so shows() with no arguments waits for an empty list.
     */
    private fun shows(vararg cns: String) = awaitUntil { shown() == cns.toList() }

    // The fetched sheet, before the filters.
    private fun sheet() = vm.currentSheetConsList.map { it.consignmentNo }

    private fun fetchRunsheet(vararg expected: String) {
        // Tab index 1 is the runsheet, the only sheet that offers group delivery; its fetch must
        // match the expected numbers in order.
        vm.setEvent(Event.FetchConsList(1))
        awaitUntil { sheet() == expected.toList() }
    }

    @Test
    fun theRunsheetIsFilteredByTextTimeDifferenceAndTimeWindow() {
        // Server order (by due time) numbered 1..n, as nothing is stored yet.
        fetchRunsheet("1000203", "1000201", "1000202")
        // The defaults depend on the hour; from here on only the chosen window and differences count.
        vm.viewState.value.selectedTimeDiffs.forEach { vm.setEvent(Event.ToggleTimeDifference(it)) }

        // The 12:00-16:00 window plus the text ORD-7781 leaves only 1000202; ORD-7782 matches
        // nothing, so the list empties.
        vm.setEvent(Event.OnChangeTimeWindow(TimeWindowModel(4, "", "12:00", "16:00", 1)))
        vm.setEvent(Event.OnSearchConQueryChange("ORD-7781"))
        shows("1000202")
        vm.setEvent(Event.OnSearchConQueryChange("ORD-7782"))
        shows()
        vm.setEvent(Event.OnSearchConQueryChange(""))
        // With the text cleared, only 1000203 falls in the 16:00-20:00 window; the two toggles
        // after this show it is counted as overdue, not today.
        vm.setEvent(Event.OnChangeTimeWindow(TimeWindowModel(5, "", "16:00", "20:00", 1)))
        shows("1000203")
        // 1000203 is due a day before today: the overdue difference.
        vm.setEvent(Event.ToggleTimeDifference(TimeDifferenceModel("امروز", 2)))
        shows()
        vm.setEvent(Event.ToggleTimeDifference(TimeDifferenceModel("معوق", 1)))
        shows("1000203")
    }

    @Test
    fun aDraggedOrderIsKeptOnTheNextFetchAndAFailedFetchOffersARetry() {
        fetchRunsheet("1000203", "1000201", "1000202")
        // Reverses the fetched list and renumbers it from 1, as a drag would leave it: 1000202
        // becomes 1, 1000201 becomes 2 and 1000203 becomes 3.
        val dragged = vm.currentSheetConsList.reversed().onEachIndexed { i, con -> con.sortingNumber = i + 1 }
        vm.setEvent(Event.OnConsignmentsOrderChange(dragged))
        // Waits until the stored order, read on the IO dispatcher, matches the dragged one, so the
        // next fetch cannot run before the order is saved.
        awaitUntil { runBlocking(Dispatchers.IO) { vm.sortedConsUseCase.fetchSortedCons(1).sortedBy { it.sortingNumber }.map { it.consignmentNumber } == dragged.map { it.consignmentNo } } }
        // The refetch now comes back in the dragged order, not the server's.
        fetchRunsheet("1000202", "1000201", "1000203")

        app.backend.stop()
        vm.setEvent(Event.FetchConsList(1))
        awaitUntil { effects.isNotEmpty() }
        val snackBar = effects.single() as Effect.ShowSnackBar
        assertEquals(app.context.getString(R.string.retry), snackBar.actionText)
        // A failed fetch leaves the list empty and the filter menu closed, with retry as the
        // snackbar's action.
        assertEquals(emptyList<String>(), shown())
        assertFalse(vm.viewState.value.showFilterMenu)
    }

    @Test
    fun aTypedNumberOpensItsDetailAndAnUnknownOneIsNotFound() {
        // 1009999 matches no consignment, so the search emits the not-found snackbar; the order
        // number ORD-7781 then finds 1000202 and navigates to its detail.
        vm.setEvent(Event.OnSearchConQueryChange("1009999"))
        vm.setEvent(Event.OnSearchBarcodeIcon)
        awaitUntil { effects.isNotEmpty() }
        assertEquals("مرسوله ای یافت نشد", (effects.single() as Effect.ShowSnackBar).message)

        vm.setEvent(Event.OnSearchConQueryChange("ORD-7781"))
        vm.setEvent(Event.OnSearchBarcodeIcon)
        awaitUntil { effects.size == 2 }
        assertEquals(Effect.NavigationEffect.NavigateToConsignmentDetailScreen("1000202"), effects.last())
    }

    @Test
    fun theCustomersPhoneAndPlaceOpenTheDialerAndTheMap() {
        val started = shadowOf(app.context)
        // Sends the event, waits for the started activity and takes it off the shadow's queue, so
        // the next call sees only its own intent.
        fun next(event: Event): Intent {
            vm.setEvent(event)
            awaitUntil { started.peekNextStartedActivity() != null }
            return started.nextStartedActivity
        }
        val dial = next(Event.OnPhoneIconClick("09120000001"))
        assertEquals(Intent.ACTION_DIAL to Uri.parse("tel:09120000001"), dial.action to dial.data)
        val map = next(Event.OnLocationIconClick(Geo("35.7010", "51.3960")))
        // The map intent uses a geo URI with 0,0 and the coordinates as the query.
        assertEquals(Intent.ACTION_VIEW to Uri.parse("geo:0,0?q=35.7010,51.3960"), map.action to map.data)
    }

    @Test
    fun theSwitchDisablesTheCourierAndTheLocationServiceStartsAndStops() {
        val service = ComponentName(app.context, SyncLocationService::class.java)
        val services = shadowOf(app.context)
        vm.setEvent(Event.StartLocationService)
        awaitUntil { services.peekNextStartedService() != null }
        assertEquals(service, services.nextStartedService.component)

        vm.setEvent(Event.OnSwitchEnableDisable(false))
        // Waits until the switch is neither loading nor on and the stored user is disabled, so the
        // change has reached both the view state and the stored user.
        awaitUntil { !vm.viewState.value.userEnableSwitchState.let { it.isLoading || it.isSwitchValue } && !app.storedUser.isUserEnable }
        vm.setEvent(Event.StopLocationService)
        var stopped: android.content.Intent? = null
        // nextStoppedService removes the intent it returns, so the intent is kept in stopped for
        // the check.
        awaitUntil { services.nextStoppedService.also { stopped = it } != null }
        assertEquals(service, stopped!!.component)
    }

    @Test
    fun aTabJumpShowsTheLastTabsSheetAndOnlyTheRunsheetOffersGroupDelivery() {
        fetchRunsheet("1000203", "1000201", "1000202")
        assertTrue(vm.viewState.value.groupDeliveryVisible)
        // The pager sends a fetch for each page it passes; the last tab's sheet stays.
        (3 downTo 0).forEach { vm.setEvent(Event.FetchConsList(it)) }
        awaitUntil { sheet() == listOf("1000103", "1000101", "1000102") }
        // The answers for the pages passed, still on their way, have landed by now.
        Thread.sleep(500)
        awaitUntil { true }
        // Read again after the pause: if an earlier tab's answer had landed last, the sheet would
        // differ here.
        assertEquals(listOf("1000103", "1000101", "1000102"), sheet())
        // Tab 0's sheet hides group delivery, which the runsheet showed.
        assertFalse(vm.viewState.value.groupDeliveryVisible)
    }
}
