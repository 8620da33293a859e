/*
 * Maps a customer DTO to the domain CustomerModel, copying each field by name.
 */
package veldetra.app.data.remote.dto.response.util.customers

import veldetra.app.domain.model.util.customers.CustomerModel

fun CustomerModelDto.toDomainModel() : CustomerModel =
    CustomerModel(
        userNo = userNo,
        userName = userName,
        fullName = fullName ?: "",
        companyName = companyName ?: "",
        telephone = telephone ?: "",
        email = email ?: "",
        mobile = mobile ?: "",
        address = address ?: "",
        cityNo = cityNo,
        regionNo = regionNo,
        paymentMethod = paymentMethod
    )
