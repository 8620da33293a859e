/*
 * Converts negative-status records between the domain model and database rows, keeping pickup and
 * delivery statuses in one table told apart by an isPickup flag. The save methods map each domain
 * item to a row, set isPickup by which method was called, and pass the whole list to the DAO in
 * one insert. The read methods turn each list the DAO's Flow emits back into domain objects,
 * copying isPickup from the stored row. The class keeps no state of its own beyond the DAO.
 */
package veldetra.app.data.local.repository_impl.infrastructureData

import veldetra.app.data.local.room.dao.NegativeStatusesDao
import veldetra.app.data.local.room.tables.NegativeStatuses
import veldetra.app.domain.model.login.NegativeStatusesDomain
import veldetra.app.domain.repository.home.consignments.NegativeStatusesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a singleton, so every injection site gets the same instance and the same DAO.
 */
@Singleton
class NegativeStatusesRepositoryImpl @Inject constructor(
    private val negativeStatusesDao: NegativeStatusesDao
) : NegativeStatusesRepository {

    override suspend fun savePickupStatuses(statuses: List<NegativeStatusesDomain>) {
        // The domain item's own isPickup is ignored and replaced with true, so an item marked
        // false becomes a pickup row here.
        val entitiesToInsert = statuses.map { domainModel ->
            NegativeStatuses(
                id = domainModel.id,
                code = domainModel.code,
                persianNote = domainModel.persianNote,
                is_final = domainModel.is_final,
                englishNote = domainModel.englishNote,
                persianShort = domainModel.persianShort,
                requireAttachment = domainModel.requireAttachment,
                isPickup = true
            )
        }
        // The whole mapped list goes to the DAO in one call, and an empty input list is passed
        // through as an empty list.
        negativeStatusesDao.insertAllNegativeStatuses(entitiesToInsert)
    }

    override suspend fun saveDeliveryStatuses(statuses: List<NegativeStatusesDomain>) {
        // The same mapping as savePickupStatuses, except isPickup is forced to false.
        val entitiesToInsert = statuses.map { domainModel ->
            NegativeStatuses(
                id = domainModel.id,
                code = domainModel.code,
                persianNote = domainModel.persianNote,
                is_final = domainModel.is_final,
                englishNote = domainModel.englishNote,
                persianShort = domainModel.persianShort,
                requireAttachment = domainModel.requireAttachment,
                isPickup = false
            )
        }
        negativeStatusesDao.insertAllNegativeStatuses(entitiesToInsert)
    }

    override fun getPickupStatuses(): Flow<List<NegativeStatusesDomain>> {
        // The outer map is Flow.map and runs on each emission, while the inner map converts every
        // row in that emitted list.
        return negativeStatusesDao.getPickupStatuses().map { entities ->
            entities.map { entity ->
                NegativeStatusesDomain(
                    id = entity.id,
                    persianShort = entity.persianShort,
                    persianNote = entity.persianNote,
                    englishNote = entity.englishNote,
                    code = entity.code,
                    is_final = entity.is_final,
                    requireAttachment = entity.requireAttachment,
                    isPickup = entity.isPickup
                )
            }
        }
    }

    override fun getDeliveryStatuses(): Flow<List<NegativeStatusesDomain>> {
        // The mapping matches getPickupStatuses, and only the DAO query used as the source
        // differs.
        return negativeStatusesDao.getDeliveryStatuses().map { entities ->
            entities.map { entity ->
                NegativeStatusesDomain(
                    id = entity.id,
                    persianShort = entity.persianShort,
                    persianNote = entity.persianNote,
                    englishNote = entity.englishNote,
                    code = entity.code,
                    is_final = entity.is_final,
                    requireAttachment = entity.requireAttachment,
                    isPickup = entity.isPickup
                )
            }
        }
    }
}
