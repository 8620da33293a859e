package veldetra.app.presentation.screens.main.consignments.mapsRunsheet

import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import veldetra.app.data.local.locationUtil.LocationTracker
import veldetra.app.data.local.repository_impl.sortedCons.SortedConsRepositoryImpl
import veldetra.app.data.remote.repository_impl.home.consignments.ConsignmentsRepositoryImpl
import veldetra.app.data.remote.repository_impl.util.location.FetchGpsLocationRepositoryImpl
import veldetra.app.data.remote.repository_impl.util.location.FetchRouteRepositoryImpl
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.util.conSorting.ConSortingModel
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.domain.model.util.timeDifference.TimeDifferenceListModel
import veldetra.app.domain.model.util.timeDifference.TimeDifferenceModel
import veldetra.app.domain.model.util.timeWindow.TimeWindowListModel
import veldetra.app.domain.model.util.timeWindow.TimeWindowModel
import veldetra.app.domain.usecase.gps.FetchRouteUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentList.FetchAndSortConsUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentList.GetConsignmentsListUseCase
import veldetra.app.domain.usecase.home.consignments.sortedCons.SortedConsUseCase
import veldetra.app.domain.usecase.util.FetchLocationUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.main.consignments.ScreenTestWiring
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract.Effect
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract.Event
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel.MapsRusnheetVM
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel.handleFetchRouteResource
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource

/** The runsheet map: reorder, the time filters, the refresh and the route to a consignment. */
@RunWith(AndroidJUnit4::class)
class MapsRusnheetVMTest {
    private val w = ScreenTestWiring()
    private val sortedCons = SortedConsUseCase(SortedConsRepositoryImpl(w.db))
    private val routeUseCase = FetchRouteUseCase(FetchRouteRepositoryImpl(w.utilApis, w.safeApiCall))
    private val morning = TimeWindowModel(1, "morning", "09:00", "13:00", ConsignmentType.PICKUP_SHEET.id)
    private val evening = TimeWindowModel(2, "evening", "14:00", "18:00", ConsignmentType.PICKUP_SHEET.id)
    private val today = TimeDifferenceModel("today", 2)
    private val late = TimeDifferenceModel("late", 1)
    private val vm = vmOn(w)

    private fun vmOn(w: ScreenTestWiring) = MapsRusnheetVM(
        sortedCons,
        FetchLocationUseCase(FetchGpsLocationRepositoryImpl(lazy { LocationTracker(w.context) })),
        routeUseCase,
        FetchAndSortConsUseCase(GetConsignmentsListUseCase(ConsignmentsRepositoryImpl(w.consignmentsApis, w.userInfo, w.safeApiCall)), sortedCons),
        w.localData,
        FetchStringResource(w.context),
        ErrorMessageMapper(w.context)
    )

    @After
    fun close() = w.close()

    private fun start(vararg cons: ConModel, vm: MapsRusnheetVM = this.vm, type: ConsignmentType = ConsignmentType.PICKUP_SHEET) {
        runBlocking {
            w.insertLocal.insertTimeWindowList(TimeWindowListModel(arrayListOf(morning, evening)))
            w.insertLocal.insertTimeDifferenceList(TimeDifferenceListModel(arrayListOf(late, today)))
        }
        vm.setInitialData(cons.toList(), type.id, null, setOf(2), setOf(1, 2), setOf(1, 2))
        w.until { vm.viewState.value.filteredConsList.isNotEmpty() }
    }

    private fun con(no: String, window: Int, diff: Int, sorting: Int) =
        ConModel(consignmentNo = no, timeWindowId = window, timeDiffId = diff, sortingNumber = sorting)

    @Test
    fun reorderSwapsSortingNumbersAndFiltersKeepConsWithoutAWindow() {
        start(con("A", 1, 2, 1), con("B", 0, 2, 2), con("C", 2, 2, 3), con("D", 1, 1, 4))
        assertEquals(listOf("A", "B", "C"), vm.viewState.value.filteredConsList.map { it.consignmentNo })

        vm.setEvent(Event.OnConsignmentsOrderChange(0, 1))
        w.until { vm.viewState.value.filteredConsList[0].consignmentNo == "B" }
        assertEquals(listOf(1, 2), vm.viewState.value.filteredConsList.take(2).map { it.sortingNumber })
        val stored = { runBlocking(Dispatchers.IO) { sortedCons.fetchSortedCons(ConsignmentType.PICKUP_SHEET.id) } }
        w.until { ConSortingModel("B", 1) in stored() }

        vm.setEvent(Event.OnChangeTimeWindow(evening))
        w.until { vm.viewState.value.selectedTimeWindowModel == evening }
        assertEquals(listOf("B", "C"), vm.viewState.value.filteredConsList.map { it.consignmentNo })
        assertEquals("B", vm.viewState.value.selectedCon?.consignmentNo)

        vm.setEvent(Event.ToggleTimeDifference(today))
        w.until { vm.viewState.value.selectedTimeDiffs.isEmpty() }
        vm.setEvent(Event.ToggleTimeDifference(late))
        w.until { vm.viewState.value.selectedTimeDiffs == setOf(late) }
        assertEquals(emptyList<ConModel>(), vm.viewState.value.filteredConsList)
        assertEquals(null, vm.viewState.value.selectedCon)
    }

    @Test
    fun refreshReplacesTheListOrOffersARetry() {
        val effects = w.collect(vm.effect)
        start(con("X", 0, 2, 1))
        vm.setEvent(Event.OnRefreshCons)
        w.until { vm.viewState.value.filteredConsList.any { it.consignmentNo == "1000101" } }

        w.backend.stop()
        effects.clear()
        vm.setEvent(Event.OnRefreshCons)
        w.until { effects.any { it is Effect.ShowSnackBarMessage } }
        val failure = effects.first { it is Effect.ShowSnackBarMessage } as Effect.ShowSnackBarMessage
        assertEquals(w.context.getString(R.string.retry), failure.actionLabel)
    }

    @Test
    fun anEmptySheetSendsTheCourierBack() {
        val other = ScreenTestWiring("courier2", "654321")
        val vm = vmOn(other)
        val effects = other.collect(vm.effect)
        start(con("X", 0, 2, 1), vm = vm, type = ConsignmentType.RETURN_SHEET)
        vm.setEvent(Event.OnRefreshCons)
        other.until { Effect.NavigationEffect.NavigateBackToConsScreen in effects }
        other.close()
    }

    @Test
    fun aRouteIsDrawnOrMarkedNotFound() {
        val effects = w.collect(vm.effect)
        runBlocking { routeUseCase("35.70,51.39", "35.72,51.41").onEach { vm.handleFetchRouteResource(it) }.collect() }
        w.until { effects.any { it is Effect.ShowRoutePolyLine && it.routeModel != null } }
        val route = (effects.last { it is Effect.ShowRoutePolyLine } as Effect.ShowRoutePolyLine).routeModel!!
        assertTrue(route.stepsOverview.isNotEmpty() && route.distanceText.isNotEmpty() && route.durationText.isNotEmpty())
        assertFalse(vm.viewState.value.routeLoading || vm.viewState.value.routingError)

        runBlocking { routeUseCase("north", "51.41").onEach { vm.handleFetchRouteResource(it) }.collect() }
        w.until { vm.viewState.value.routingError }
        assertFalse(vm.viewState.value.routeLoading)
    }
}
