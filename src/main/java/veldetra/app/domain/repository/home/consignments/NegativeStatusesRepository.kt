/*
 * Keeps two separate lists of negative statuses, one for delivery and one for pickup; suspend save
 * calls write each list, and non-suspend getters expose each list as a Flow.
 */
package veldetra.app.domain.repository.home.consignments

import veldetra.app.domain.model.login.NegativeStatusesDomain
import kotlinx.coroutines.flow.Flow

interface NegativeStatusesRepository {

    suspend fun saveDeliveryStatuses(statuses: List<NegativeStatusesDomain>)

    suspend fun savePickupStatuses(statuses: List<NegativeStatusesDomain>)

    fun getDeliveryStatuses(): Flow<List<NegativeStatusesDomain>>

    fun getPickupStatuses(): Flow<List<NegativeStatusesDomain>>

}
