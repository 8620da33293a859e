/*
 * Maps the customers answer to CustomerListModel; a missing customer payload gives an empty list.
 */
package veldetra.app.data.remote.dto.response.util.customers

import veldetra.app.domain.model.util.customers.CustomerListModel

fun GetCustomersResponseDto.toDomainModel(): CustomerListModel =
    CustomerListModel(ArrayList((customerList?.list ?: emptyList()).map { it.toDomainModel() }))
