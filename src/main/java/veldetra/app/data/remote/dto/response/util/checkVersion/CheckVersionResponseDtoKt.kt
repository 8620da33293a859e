package veldetra.app.data.remote.dto.response.util.checkVersion

import veldetra.app.domain.model.util.checkVersion.CheckVersionModel

fun CheckVersionResponseDto.toDomainModel(): CheckVersionModel {
    // A missing objects block yields versionCode 0 and an empty url.
    return CheckVersionModel(
        result = result,
        versionCode = objects?.version ?: 0,
        message = message,
        url = objects?.url ?: ""
    )
}
