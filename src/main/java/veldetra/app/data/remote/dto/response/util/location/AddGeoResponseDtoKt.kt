/*
 * Maps AddGeoResponseDto to AddGeoResultModel, copying result and message unchanged.
 */
package veldetra.app.data.remote.dto.response.util.location

import veldetra.app.domain.model.util.location.AddGeoResultModel

fun AddGeoResponseDto.toDomainModel(): AddGeoResultModel = AddGeoResultModel(result = result, message = message)
