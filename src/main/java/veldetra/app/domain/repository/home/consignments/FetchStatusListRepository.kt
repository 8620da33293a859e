/*
 * Declares one suspend call that fetches a status list for a type string, wrapped in Resource.
 */
package veldetra.app.domain.repository.home.consignments

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.FetchStatusListResponseModel

interface FetchStatusListRepository {
    suspend fun fetchStatusList(type: String): Resource<FetchStatusListResponseModel>
}
