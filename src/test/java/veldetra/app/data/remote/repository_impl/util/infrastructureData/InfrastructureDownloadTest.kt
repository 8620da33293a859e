package veldetra.app.data.remote.repository_impl.util.infrastructureData

import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import veldetra.app.presentation.screens.StartedApp
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConVm

/**
 * The reference lists the courier app caches after a log-in: downloaded from the backend
 * stand-in and stored in Room, they read back as the seed data holds them.
 */
@RunWith(AndroidJUnit4::class)
class InfrastructureDownloadTest {
    private val app = StartedApp()

    @After
    fun stop() = app.close()

    @Test
    fun aLogInStoresTheReferenceListsInRoom() {
        app.logIn()
        val local = app.viewModel<CreateConVm>().fetchInfrastructureLocalDataUseCase
        // states, cities, services, time windows and differences, the manifest statuses (group 1),
        // agents, drivers, boxes and contents
        val sizes = {
            runBlocking(Dispatchers.IO) {
                with(local) {
                    listOf(
                        fetchStateList().list, fetchCityList().list, fetchServiceList().list, fetchTimeWindowList().list,
                        fetchTimeDifferenceList().list, fetchStatusList().list, fetchAgentList().list,
                        fetchDriversList().list, fetchBoxList().list, fetchContentList().list
                    ).map { it.size }
                }
            }
        }
        awaitUntil { sizes() == listOf(3, 5, 4, 7, 3, 6, 2, 2, 3, 5) }
        runBlocking(Dispatchers.IO) {
            assertEquals("24", local.fetchCityList().list.first { it.no == "1" }.landTime)
            assertTrue(local.fetchCustomerList().list.isNotEmpty())
        }
    }
}
