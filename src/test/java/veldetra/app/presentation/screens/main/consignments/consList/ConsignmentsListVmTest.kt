package veldetra.app.presentation.screens.main.consignments.consList

import android.content.ComponentName
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import veldetra.app.data.local.dataStore.DataStoreHelper
import veldetra.app.data.local.repository_impl.FirstRequestPermissionRepositoryImpl
import veldetra.app.domain.model.util.timeDifference.TimeDifferenceModel
import veldetra.app.domain.model.util.timeWindow.TimeWindowModel
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase
import veldetra.app.domain.usecase.util.permission.RequestPermissionFirstTimeUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.main.consignments.ConsignmentsTestGraph
import veldetra.app.presentation.screens.main.consignments.ConsignmentsTestGraph.Companion.awaitUntil
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract.Effect
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract.Event
import veldetra.app.presentation.util.service.SyncLocationService

/**
 * The consignments list: a sheet fetched from the backend stand-in, its filters, the dragged
 * order, finding a consignment by number and the enable switch with the location service.
 */
@RunWith(AndroidJUnit4::class)
class ConsignmentsListVmTest {

    private val graph = ConsignmentsTestGraph()
    private val vm = with(graph) {
        ConsignmentsListVm(
            context, fetchUser, fetchLocalData, UpdateUserMainInfoUseCase(userRepository), refreshTokenUseCase,
            fetchAndSortConsUseCase, fetchCnUseCase,
            RequestPermissionFirstTimeUseCase(FirstRequestPermissionRepositoryImpl(DataStoreHelper(context))),
            disableEnableUserUseCase, fetchLocationUseCase, sortedConsUseCase, errorMessageMapper, fetchStringResource
        )
    }
    private val effects = ConsignmentsTestGraph.collect(vm.effect)

    @After
    fun close() = graph.close()

    private fun shown() = vm.viewState.value.consListState.map { it.consignmentNo }

    private fun shows(vararg cns: String) = awaitUntil("list ${cns.toList()}") { shown() == cns.toList() }

    private fun fetchRunsheet(vararg expected: String) {
        vm.setEvent(Event.FetchConsList(1))
        shows(*expected)
    }

    @Test
    fun theRunsheetIsFilteredByTextTimeDifferenceAndTimeWindow() {
        // Server order (by due time) numbered 1..n, as nothing is stored yet.
        fetchRunsheet("1000203", "1000201", "1000202")

        vm.setEvent(Event.OnSearchConQueryChange("ORD-7781"))
        shows("1000202")
        vm.setEvent(Event.OnSearchConQueryChange(""))
        // 1000203 is due a day before today: the overdue difference.
        val overdue = TimeDifferenceModel("معوق", 1)
        vm.setEvent(Event.ToggleTimeDifference(overdue))
        shows("1000203")
        vm.setEvent(Event.ToggleTimeDifference(overdue))
        shows("1000203", "1000201", "1000202")
        vm.setEvent(Event.OnChangeTimeWindow(TimeWindowModel(3, "", "08:00", "12:00", 1)))
        shows("1000201")
    }

    @Test
    fun aDraggedOrderIsKeptOnTheNextFetchAndAFailedFetchOffersARetry() {
        fetchRunsheet("1000203", "1000201", "1000202")
        val dragged = vm.viewState.value.consListState.reversed().onEachIndexed { i, con -> con.sortingNumber = i + 1 }
        vm.setEvent(Event.OnConsignmentsOrderChange(dragged))
        awaitUntil("order stored") { runBlocking(Dispatchers.IO) { graph.sortedConsUseCase.fetchSortedCons(1).sortedBy { it.sortingNumber }.map { it.consignmentNumber } == dragged.map { it.consignmentNo } } }
        fetchRunsheet("1000202", "1000201", "1000203")

        graph.backend.stop()
        vm.setEvent(Event.FetchConsList(1))
        awaitUntil("error") { effects.isNotEmpty() }
        val snackBar = effects.single() as Effect.ShowSnackBar
        assertEquals(graph.context.getString(R.string.retry), snackBar.actionText)
        assertEquals(emptyList<String>(), shown())
        assertFalse(vm.viewState.value.showFilterMenu)
    }

    @Test
    fun aTypedNumberOpensItsDetailAndAnUnknownOneIsNotFound() {
        vm.setEvent(Event.OnSearchConQueryChange("1009999"))
        vm.setEvent(Event.OnSearchBarcodeIcon)
        awaitUntil("not found") { effects.isNotEmpty() }
        assertEquals("مرسوله ای یافت نشد", (effects.single() as Effect.ShowSnackBar).message)

        vm.setEvent(Event.OnSearchConQueryChange("ORD-7781"))
        vm.setEvent(Event.OnSearchBarcodeIcon)
        awaitUntil("detail") { effects.size == 2 }
        assertEquals(Effect.NavigationEffect.NavigateToConsignmentDetailScreen("1000202"), effects.last())
    }

    @Test
    fun theSwitchDisablesTheCourierAndTheLocationServiceStartsAndStops() {
        val service = ComponentName(graph.context, SyncLocationService::class.java)
        val app = shadowOf(graph.context)
        vm.setEvent(Event.StartLocationService)
        awaitUntil("service started") { app.peekNextStartedService() != null }
        assertEquals(service, app.nextStartedService.component)

        vm.setEvent(Event.OnSwitchEnableDisable(false))
        awaitUntil("switch off") { !vm.viewState.value.userEnableSwitchState.let { it.isLoading || it.isSwitchValue } && !graph.fetchUser().isUserEnable }
        vm.setEvent(Event.StopLocationService)
        var stopped: android.content.Intent? = null
        awaitUntil("service stopped") { app.nextStoppedService.also { stopped = it } != null }
        assertEquals(service, stopped!!.component)
    }
}
