package veldetra.app.domain.usecase.home.consignments.consignmentList

import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.presentation.screens.main.consignments.ConsignmentsTestGraph

/**
 * The runsheet from the server merged with the drag order kept in Room.
 */
@RunWith(AndroidJUnit4::class)
class FetchAndSortConsUseCaseTest {

    private val graph = ConsignmentsTestGraph()

    @After
    fun close() = graph.close()

    private fun fetchRunsheet() = runBlocking {
        (graph.fetchAndSortConsUseCase(ConsignmentType.RUNSHEET).last() as Resource.Success).data.objects.cons
            .map { it.consignmentNo to it.sortingNumber }
    }

    @Test
    fun theStoredOrderIsKeptAndNewConsignmentsGoAfterIt() = runBlocking(Dispatchers.IO) {
        val stored = listOf("1000203" to 2, "1000201" to 5, "1000999" to 1)
            .map { (cn, n) -> ConModel(consignmentNo = cn).apply { sortingNumber = n } }
        graph.sortedConsUseCase.insertSortedCons(ConsignmentType.RUNSHEET.id, stored)

        assertEquals(listOf("1000203" to 2, "1000201" to 5, "1000202" to 6), fetchRunsheet())
        assertEquals(
            listOf("1000203" to 2, "1000201" to 5, "1000202" to 6),
            graph.sortedConsUseCase.fetchSortedCons(ConsignmentType.RUNSHEET.id).map { it.consignmentNumber to it.sortingNumber }
        )
    }
}
