/*
 * Maps the enable or disable answer to its domain model; a null message becomes an empty string.
 */
@file:JvmName("DisableEnableResponseKt")

package veldetra.app.data.remote.dto.response.home.other

import veldetra.app.domain.model.home.other.DisableEnableResponseModel

fun DisableEnableResponse.toDomainModel(): DisableEnableResponseModel {
    return DisableEnableResponseModel(result = result, message = message ?: "")
}
