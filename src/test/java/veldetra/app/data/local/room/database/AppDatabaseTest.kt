/*
 * Runs the local repositories against the Room database built by the app's own module, each test
 * inside runBlocking on the IO dispatcher. One test checks that reference lists are upserted by
 * key and read back whole. The other checks that sorted consignments are stored under a type
 * number. It also checks that a consignment stays only under the type it was last stored in, and
 * that deleting one type leaves the rest.
 */
package veldetra.app.data.local.room.database

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import veldetra.app.data.local.repository_impl.infrastructureData.LocalFetchInfrastructureDataRepositoryImpl
import veldetra.app.data.local.repository_impl.infrastructureData.LocalInsertInfrastructureDataRepositoryImpl
import veldetra.app.data.local.repository_impl.sortedCons.SortedConsRepositoryImpl
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.util.conSorting.ConSortingModel
import veldetra.app.domain.model.util.states.CityListModel
import veldetra.app.domain.model.util.states.CityModel
import veldetra.app.domain.model.util.states.StateListModel
import veldetra.app.domain.model.util.states.StateModel
import veldetra.app.driver.di.local.room.RoomModule

@RunWith(AndroidJUnit4::class)
class AppDatabaseTest {
    /**
     * JUnit creates a new instance for each test, so each test has its own database object, closed
     * after it.
     */
    private val db = RoomModule.provideAppDatabase(ApplicationProvider.getApplicationContext())

    @After
    fun close() = db.close()

    @Test
    fun referenceListsAreUpsertedByKeyAndReadBackFieldByField() = runBlocking(Dispatchers.IO) {
        val insert = LocalInsertInfrastructureDataRepositoryImpl(db)
        val fetch = LocalFetchInfrastructureDataRepositoryImpl(db)

        // State 2 is still there after the second insert, so inserting adds or replaces rows
        // rather than clearing the table.
        insert.insertStateList(StateListModel(arrayListOf(StateModel("1", "Tehran"), StateModel("2", "Isfahan"))))
        // A second download of the same key rewrites the row instead of failing or adding one.
        insert.insertStateList(StateListModel(arrayListOf(StateModel("1", "Tehran province"))))
        val city = CityModel(stateNo = "1", no = "11", name = "Tehran", landTime = "24", airTime = "2")
        insert.insertCityList(CityListModel(arrayListOf(city)))

        // Sorted by number because the order of the read is not what is checked.
        assertEquals(
            listOf(StateModel("1", "Tehran province"), StateModel("2", "Isfahan")),
            fetch.fetchStateList().list.sortedBy { it.no }
        )
        assertEquals(listOf(city), fetch.fetchCityList().list)
    }

    @Test
    fun sortedConsAreKeptPerTypeAndAConMovesToTheLastTypeItWasSortedIn() = runBlocking(Dispatchers.IO) {
        val sortedCons = SortedConsRepositoryImpl(db)
        // A and B go under type 2; the next insert puts B under type 3 with sorting number 5, and
        // type 2 loses it.
        sortedCons.insertCons(2, listOf(ConModel(consignmentNo = "A", sortingNumber = 1), ConModel(consignmentNo = "B", sortingNumber = 2)))
        sortedCons.insertCons(3, listOf(ConModel(consignmentNo = "B", sortingNumber = 5)))

        assertEquals(listOf(ConSortingModel("A", 1)), sortedCons.fetchCons(2))
        assertEquals(listOf(ConSortingModel("B", 5)), sortedCons.fetchCons(3))

        // Deleting type 3 empties only that type, and type 2 keeps A.
        sortedCons.deleteCons(3)
        assertEquals(emptyList<ConSortingModel>(), sortedCons.fetchCons(3))
        assertEquals(listOf(ConSortingModel("A", 1)), sortedCons.fetchCons(2))
    }
}
