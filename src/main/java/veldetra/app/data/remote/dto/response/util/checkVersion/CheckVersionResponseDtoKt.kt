package veldetra.app.data.remote.dto.response.util.checkVersion

import veldetra.app.domain.model.util.checkVersion.CheckVersionModel

fun CheckVersionResponseDto.toDomainModel(): CheckVersionModel {
    // A missing objects block yields version 0 and an empty url.
    return CheckVersionModel(
        result = result,
        version = objects?.version ?: 0,
        message = message,
        url = objects?.url ?: ""
    )
}
