/*
 * Passes consignment lists and a typeId key straight through to ISortedConsRepository, adding no
 * logic of its own.
 */
package veldetra.app.domain.usecase.home.consignments.sortedCons

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.util.conSorting.ConSortingModel
import veldetra.app.domain.repository.home.consignments.ISortedConsRepository

class SortedConsUseCase(
    private val sortedConsRepo: ISortedConsRepository
) {

    suspend fun insertSortedCons(typeId: Int, cons: List<ConModel>) {
        sortedConsRepo.insertCons(typeId, cons)
    }

    /**
     * Takes ConModel items on insert but returns ConSortingModel items here, and the repository
     * supplies that form.
     */
    suspend fun fetchSortedCons(typeId: Int): List<ConSortingModel> {
        return sortedConsRepo.fetchCons(typeId)
    }

    suspend fun deleteCons(typeId: Int) {
        sortedConsRepo.deleteCons(typeId)
    }

}
