/*
 * Keeps the local ordering of consignments in the sorted_cons table and converts between domain
 * models and ConDto rows through ConsDao. Rows are grouped by typeId: fetchCons reads one group,
 * insertCons adds to it and deleteCons clears it. Because con alone is the primary key, saving a
 * consignment under another typeId replaces its earlier row.
 */
package veldetra.app.data.local.repository_impl.sortedCons

import android.util.Log
import veldetra.app.data.local.room.tables.ConDto
import veldetra.app.data.local.room.database.AppDatabase
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.util.conSorting.ConSortingModel
import veldetra.app.domain.repository.home.consignments.ISortedConsRepository

class SortedConsRepositoryImpl(
    private val appDatabase: AppDatabase
) : ISortedConsRepository {
    /**
     * The query has no ORDER BY, so the returned list is not sorted by sortingNumber here.
     */
    override suspend fun fetchCons(typeId: Int): List<ConSortingModel> {
        return appDatabase.consDao().getSortedCons(typeId).map {
            ConSortingModel(
                consignmentNumber = it.con,
                sortingNumber = it.sortingNumber,
            )
        }
    }

    /**
     * Each row is a separate REPLACE insert, so a consignment number listed twice keeps only its
     * last sortingNumber.
     */
    override suspend fun insertCons(typeId: Int, cons: List<ConModel>) {
        cons.forEach {
            appDatabase.consDao().insertCon(
                ConDto(
                    con = it.consignmentNo,
                    sortingNumber = it.sortingNumber,
                    typeId = typeId
                )
            )
        }
        Log.d("reordering", cons.map { "${it.consignmentNo} & ${it.sortingNumber}" }.toString())
    }

    override suspend fun deleteCons(typeId: Int) {
        appDatabase.consDao().deleteCons(typeId)
    }
}
