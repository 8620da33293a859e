/*
 * Extension that converts a consignee DTO into ConsigneeModel, normalising only the contact field.
 */
package veldetra.app.data.remote.dto.response.home.consignments.searchConsignee

import veldetra.app.domain.model.home.consignments.consignee.ConsigneeModel

fun ConsigneeDto.toDomainModel(): ConsigneeModel {
    return ConsigneeModel(
        code = code,
        company = company,
        contact = contact?.takeIf { it.isNotEmpty() },
        address = address,
        telephone = telephone,
        email = email,
        postcode = postcode,
        mobile = mobile,
        city = city,
        cityName = cityName,
        region = region
    )
}
