/*
 * Tests MapsRusnheetVM against a started app whose log-in and reference data are already in place.
 * start hands the VM a consignment list, a sheet type, an optional window and three id sets, then
 * waits for a non-empty filtered list, so each test begins from filtered state. Events then
 * reorder the list, switch the time window and time-difference filters, refresh from the backend,
 * and click markers and orders. Results are read from the view state, from collected effects and,
 * for sorting, from the VM's sorted-cons use case. Location comes from Robolectric's shadow
 * LocationManager, driven by advancing the main looper.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.util.conSorting.ConSortingModel
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.domain.model.util.timeDifference.TimeDifferenceModel
import veldetra.app.domain.model.util.timeWindow.TimeWindowModel
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.StartedApp
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.effects
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract.Effect
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract.Event
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel.MapsRusnheetVM

/** The runsheet map: reorder, the time filters, the refresh, the markers and the route to a consignment. */
@RunWith(AndroidJUnit4::class)
class MapsRusnheetVMTest {
    /**
     * Property initializers run in order, so the log-in and the stored reference data are done
     * before vm is created below.
     */
    private val app = StartedApp().apply { logIn(); awaitReferenceData() }
    // The seed data's pickup windows and time differences, which the log-in stored.
    private val morning = TimeWindowModel(1, "جمع\u200cآوری صبح", "09:00", "13:00", ConsignmentType.PICKUP_SHEET.id)
    private val evening = TimeWindowModel(2, "جمع\u200cآوری عصر", "14:00", "18:00", ConsignmentType.PICKUP_SHEET.id)
    /**
     * late and today carry ids 1 and 2, the same numbers con() takes as timeDiffId; the models are
     * compared by equality with view state, so every field must match what is stored.
     */
    private val late = TimeDifferenceModel("معوق", 1)
    private val today = TimeDifferenceModel("امروز", 2)
    private val vm = app.viewModel<MapsRusnheetVM>()

    @After
    fun close() = app.close()

    /** [window] is the selected time window; left null, a refresh picks the one nearest the hour. */
    private fun start(vararg cons: ConModel, vm: MapsRusnheetVM = this.vm, type: ConsignmentType = ConsignmentType.PICKUP_SHEET, window: Int? = null) {
        vm.setInitialData(cons.toList(), type.id, window, setOf(2), setOf(1, 2), setOf(1, 2))
        // Because it waits for a non-empty filtered list, start cannot be used with consignments
        // that the filters remove entirely.
        awaitUntil { vm.viewState.value.filteredConsList.isNotEmpty() }
    }

    private fun con(no: String, window: Int, diff: Int, sorting: Int) =
        ConModel(consignmentNo = no, timeWindowId = window, timeDiffId = diff, sortingNumber = sorting)

    @Test
    fun reorderSwapsSortingNumbersAndFiltersKeepConsWithoutAWindow() {
        // Only today (id 2) starts selected, since toggling it later empties the set, so D with
        // timeDiffId 1 is dropped while A in window 1, B with no window and C in window 2 stay.
        start(con("A", 1, 2, 1), con("B", 0, 2, 2), con("C", 2, 2, 3), con("D", 1, 1, 4))
        assertEquals(listOf("A", "B", "C"), vm.viewState.value.filteredConsList.map { it.consignmentNo })

        // Moving index 0 to 1 puts B first; the positions keep sorting numbers 1 and 2, so B now
        // holds 1 and A holds 2.
        vm.setEvent(Event.OnConsignmentsOrderChange(0, 1))
        awaitUntil { vm.viewState.value.filteredConsList[0].consignmentNo == "B" }
        assertEquals(listOf(1, 2), vm.viewState.value.filteredConsList.take(2).map { it.sortingNumber })
        // The store is read on Dispatchers.IO through runBlocking at every poll, so a write that
        // lands after the state update is still seen.
        val stored = { runBlocking(Dispatchers.IO) { vm.sortedConsUseCase.fetchSortedCons(ConsignmentType.PICKUP_SHEET.id) } }
        awaitUntil { ConSortingModel("B", 1) in stored() }

        // The evening window (id 2) keeps C and the windowless B and drops A from window 1; B,
        // first in the new list, becomes the selected consignment.
        vm.setEvent(Event.OnChangeTimeWindow(evening))
        awaitUntil { vm.viewState.value.selectedTimeWindowModel == evening }
        assertEquals(listOf("B", "C"), vm.viewState.value.filteredConsList.map { it.consignmentNo })
        assertEquals("B", vm.viewState.value.selectedCon?.consignmentNo)

        // After today is turned off and late on, only timeDiffId 1 passes; D, the only such
        // consignment, is in window 1, not the evening one, so the list is empty and nothing stays
        // selected.
        vm.setEvent(Event.ToggleTimeDifference(today))
        awaitUntil { vm.viewState.value.selectedTimeDiffs.isEmpty() }
        vm.setEvent(Event.ToggleTimeDifference(late))
        awaitUntil { vm.viewState.value.selectedTimeDiffs == setOf(late) }
        assertEquals(emptyList<ConModel>(), vm.viewState.value.filteredConsList)
        assertEquals(null, vm.viewState.value.selectedCon)
    }

    @Test
    fun refreshReplacesTheListOrOffersARetry() {
        // Collection starts before start, so every effect of the refreshes is captured.
        val effects = vm.effects()
        start(con("X", 0, 2, 1), window = morning.id) // 1000101's window
        vm.setEvent(Event.OnRefreshCons)
        // The refresh replaces the local X with the backend's list; 1000101 from the seed data
        // shows that the list came from the server.
        awaitUntil { vm.viewState.value.filteredConsList.any { it.consignmentNo == "1000101" } }

        app.backend.stop()
        // Clearing the earlier effects lets the wait see only what the failing refresh emits.
        effects.clear()
        vm.setEvent(Event.OnRefreshCons)
        awaitUntil { effects.any { it is Effect.ShowSnackBarMessage } }
        val failure = effects.first { it is Effect.ShowSnackBarMessage } as Effect.ShowSnackBarMessage
        assertEquals(app.context.getString(R.string.retry), failure.actionLabel)
    }

    @Test
    fun anEmptySheetSendsTheCourierBack() {
        // courier2 logs in alongside courier1 and gets a VM of its own; refreshing its return
        // sheet finds no consignments, and that VM navigates back to the consignments screen.
        app.logIn("courier2", "654321")
        val vm = app.viewModel<MapsRusnheetVM>("courier2")
        val effects = vm.effects()
        start(con("X", 0, 2, 1), vm = vm, type = ConsignmentType.RETURN_SHEET)
        vm.setEvent(Event.OnRefreshCons)
        awaitUntil { Effect.NavigationEffect.NavigateBackToConsScreen in effects }
    }

    @Test
    fun aMarkerSelectsItsConsignmentAndRouteAndTheCouriersOwnSelectsNothing() {
        // The list starts the location updates; the courier stands in Tehran.
        app.viewModel<ConsignmentsListVm>().setEvent(ConsignmentsListContract.Event.StartLocationService)
        val here = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 35.70; longitude = 51.39; accuracy = 10f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        // Each poll reissues the simulated fix before advancing the looper, so a listener that
        // registers after an earlier fix still receives one.
        awaitUntil {
            shadowOf(app.context.getSystemService(LocationManager::class.java)).simulateLocation(here)
            // The map reads the position every 5 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            vm.viewState.value.currentLocation != null
        }
        val effects = vm.effects()
        start(con("X", 0, 2, 1), window = morning.id) // 1000101's window
        vm.setEvent(Event.OnRefreshCons)
        awaitUntil { vm.viewState.value.filteredConsList.any { it.consignmentNo == "1000101" } }
        val before = vm.viewState.value.selectedCon
        // Index -1 stands for the courier's own marker, and clicking it leaves the selection as it
        // was.
        vm.setEvent(Event.OnMarkerClick(-1))
        awaitUntil { true }
        assertEquals(before, vm.viewState.value.selectedCon)

        effects.clear()
        // Clicking marker 1 selects filteredConsList[1] and emits a route polyline; the wait skips
        // any ShowRoutePolyLine whose route is still null.
        vm.setEvent(Event.OnMarkerClick(1))
        awaitUntil { effects.any { it is Effect.ShowRoutePolyLine && it.routeModel != null } }
        assertEquals(vm.viewState.value.filteredConsList[1], vm.viewState.value.selectedCon)
        // The last polyline carries the full route, with steps, distance and duration filled and
        // both the loading and error flags cleared.
        val route = (effects.last { it is Effect.ShowRoutePolyLine } as Effect.ShowRoutePolyLine).routeModel!!
        assertTrue(route.stepsOverview.isNotEmpty() && route.distanceText.isNotEmpty() && route.durationText.isNotEmpty())
        assertFalse(vm.viewState.value.routeLoading || vm.viewState.value.routingError)

        // A consignment with no position has no route.
        vm.setEvent(Event.OnOrderClick(con("Y", 0, 2, 9)))
        // For Y, which has no position, routingError is set and routeLoading ends false.
        awaitUntil { vm.viewState.value.routingError }
        assertFalse(vm.viewState.value.routeLoading)
    }
}
