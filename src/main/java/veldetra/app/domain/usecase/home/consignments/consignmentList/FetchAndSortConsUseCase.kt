/*
 * Merges each consignment list fetched for a consignment type with the order stored for that type,
 * so a saved order survives refreshes. Loading and Error results from GetConsignmentsListUseCase
 * pass straight through. Each Success causes a read of the stored order, a renumbering of the
 * server list, a delete-then-insert of that order, and a re-emission with the reordered list. The
 * whole flow runs on Dispatchers.IO.
 */
package veldetra.app.domain.usecase.home.consignments.consignmentList

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConsignmentsListModel
import veldetra.app.domain.model.home.consignments.consignmentsList.Objects
import veldetra.app.domain.model.util.conSorting.ConSortingModel
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.domain.usecase.home.consignments.sortedCons.SortedConsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

class FetchAndSortConsUseCase @Inject constructor(
    private val getConsignmentsListUseCase: GetConsignmentsListUseCase,
    private val sortedConsUseCase: SortedConsUseCase
) {
     operator fun invoke(consignmentType: ConsignmentType): Flow<Resource<ConsignmentsListModel>> {
        return flow {
            // onEach followed by collect inside flow forwards every upstream value in order,
            // emitting from the same coroutine.
            getConsignmentsListUseCase(consignmentType).onEach { serverResultModel ->
                when (serverResultModel) {
                    is Resource.Loading -> emit(Resource.Loading)
                    is Resource.Success -> {
                        val serverResultModelData = serverResultModel.data
                        val serverCons = serverResultModelData.objects.cons
                        val timeDiff = serverResultModelData.objects.timeDiff
                        // The stored order is read before the empty check, so a failed or empty
                        // result still costs one read.
                        val sortedFromDb: List<ConSortingModel> = sortedConsUseCase.fetchSortedCons(consignmentType.id)
                        // A false result flag or an empty list emits an empty model and leaves the
                        // stored order untouched.
                        if (!serverResultModelData.result || serverCons.isEmpty()) {
                            emit(Resource.Success(ConsignmentsListModel()))
                            return@onEach
                        }
                        val final = when (sortedFromDb.isEmpty()) {
                            true -> {
                                // With no stored order, server order becomes 1-based numbers, e.g.
                                // A, B, C get 1, 2, 3.
                                serverCons.forEachIndexed { i, cons ->
                                    cons.sortingNumber = i + 1
                                }
                                serverCons
                            }
                            false -> {
                                // Keep the stored order for known consignments and append new ones after them
                                val fromServerSet = serverCons.map { it.consignmentNo }.toSet()
                                // Stored entries for consignments the server no longer returns are
                                // dropped.
                                val cleanedSortedFromDb =
                                    sortedFromDb.filter { it.consignmentNumber in fromServerSet }
                                val serverMap = serverCons.associateBy { it.consignmentNo }
                                val sortedCons = cleanedSortedFromDb.mapNotNull { entity ->
                                    serverMap[entity.consignmentNumber]?.apply {
                                        // This mutates the server objects in place, so serverCons
                                        // and sortedCons share the same instances.
                                        sortingNumber = entity.sortingNumber
                                    }
                                }
                                // Example: stored A=2, C=5 and server A, B, C, D give max 5, new
                                // B=6, D=7, so the final order is A, C, B, D; gaps in stored
                                // numbers are kept.
                                val maxSortingNumber =
                                    sortedCons.maxOfOrNull { it.sortingNumber } ?: 0
                                val sortedConsNos =
                                    cleanedSortedFromDb.map { it.consignmentNumber }.toSet()
                                val newCons =
                                    serverCons.filter { it.consignmentNo !in sortedConsNos }
                                newCons.forEachIndexed { i, cons ->
                                    cons.sortingNumber = maxSortingNumber + i + 1
                                }
                                (sortedCons + newCons)
                            }
                        }.sortedBy { it.sortingNumber }
                        println("the list is : ${final.map { "${it.consignmentNo} -> ${it.sortingNumber}" }}")
                        // Deleting first means the stored order then holds only the consignments
                        // in the current list.
                        sortedConsUseCase.deleteCons(consignmentType.id)
                        sortedConsUseCase.insertSortedCons(consignmentType.id, final)
                        // timeDiff is carried over unchanged; only the list is replaced.
                        val updatedResult = serverResultModelData.copy(objects = Objects(final, timeDiff))
                        emit(Resource.Success(updatedResult))
                    }
                    is Resource.Error -> emit(Resource.Error(serverResultModel.exception))
                }
            }.collect()
        }.flowOn(Dispatchers.IO)
    }
}
