/*
 * Declares one suspend consignee search that takes a mobile string and an integer dir and returns
 * Resource.
 */
package veldetra.app.domain.repository.home.consignments

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignee.SearchConsigneeResponse

interface ISearchConsigneeRepository {
    suspend fun searchConsignee(mobile: String, dir: Int): Resource<SearchConsigneeResponse>
}
