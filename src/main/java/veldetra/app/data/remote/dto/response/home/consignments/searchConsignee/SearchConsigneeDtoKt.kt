/*
 * Extension that maps the search DTO onto SearchConsigneeResponse, converting each consignee with
 * its own mapper.
 */
package veldetra.app.data.remote.dto.response.home.consignments.searchConsignee

import veldetra.app.domain.model.home.consignments.consignee.SearchConsigneeResponse

fun SearchConsigneeDto.toDomainModel(): SearchConsigneeResponse {
    // A null objects or addressList gives emptyList(), so consignees is never null.
    val addressList = objects?.addressList?.map { it.toDomainModel() } ?: emptyList()
    return SearchConsigneeResponse(
        consignees = addressList,
        message = message,
        result = result
    )
}
