/*
 * Seeds a stored sort order for runsheet consignments, sends the list view model the event to
 * fetch sheet 1, then checks the merged order twice: once in the list the view model holds, and
 * once as read back from storage. The view model's sortedConsUseCase both writes the seed and
 * reads the result, so the test goes through the same store the fetch merges with. The seed must
 * be fully written before the fetch event is sent.
 */
package veldetra.app.domain.usecase.home.consignments.consignmentList

import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.presentation.screens.StartedApp
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract.Event
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm

/**
 * The runsheet from the server merged with the drag order kept in Room, as the list fetches it.
 */
@RunWith(AndroidJUnit4::class)
class FetchAndSortConsUseCaseTest {
    private val app = StartedApp().apply { logIn() }
    private val vm = app.viewModel<ConsignmentsListVm>()

    @After
    fun stop() = app.close()

    @Test
    fun theStoredOrderIsKeptAndNewConsignmentsGoAfterIt() {
        // Three stored entries. "1000999" with number 1 is absent from both expected lists.
        // "1000202", which was not stored, comes last with 6, one above the largest kept number,
        // 5.
        val stored = listOf("1000203" to 2, "1000201" to 5, "1000999" to 1)
            .map { (cn, n) -> ConModel(consignmentNo = cn).apply { sortingNumber = n } }
        // The insert runs inside runBlocking, so the seed is written before the event is set.
        runBlocking(Dispatchers.IO) { vm.sortedConsUseCase.insertSortedCons(ConsignmentType.RUNSHEET.id, stored) }

        vm.setEvent(Event.FetchConsList(1))
        awaitUntil { vm.currentSheetConsList.isNotEmpty() }
        assertEquals(
            listOf("1000203" to 2, "1000201" to 5, "1000202" to 6),
            vm.currentSheetConsList.map { it.consignmentNo to it.sortingNumber }
        )
        // The second check reads from storage, so the merged order must be persisted as well as
        // shown. It includes the dropped "1000999" and the added "1000202". The stored rows expose
        // consignmentNumber rather than consignmentNo.
        assertEquals(
            listOf("1000203" to 2, "1000201" to 5, "1000202" to 6),
            runBlocking(Dispatchers.IO) { vm.sortedConsUseCase.fetchSortedCons(ConsignmentType.RUNSHEET.id) }
                .map { it.consignmentNumber to it.sortingNumber }
        )
    }
}
