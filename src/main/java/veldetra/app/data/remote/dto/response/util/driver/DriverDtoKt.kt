/*
 * Converts a driver DTO to DriverModel, turning a null email into an empty string.
 */
package veldetra.app.data.remote.dto.response.util.driver

import veldetra.app.domain.model.util.driver.DriverModel

fun DriverDto.toDomainModel() : DriverModel =
    DriverModel(userNo, fullName, userName, email ?: "", status)
