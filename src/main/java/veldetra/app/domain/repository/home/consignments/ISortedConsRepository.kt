/*
 * Keeps consignments per integer typeId: insertCons stores ConModel items, deleteCons clears one
 * typeId, and fetchCons returns ConSortingModel items.
 */
package veldetra.app.domain.repository.home.consignments

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.util.conSorting.ConSortingModel

interface ISortedConsRepository {
    suspend fun insertCons(typeId:Int,cons: List<ConModel>)
    suspend fun deleteCons(typeId: Int)
    suspend fun fetchCons(typeId: Int):List<ConSortingModel>
}
