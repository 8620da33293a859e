/*
 * Maps the manifest-save reply to SaveManifestModel by position, copying result, message and
 * runsheet, and replacing missing success or error lists with empty lists.
 */
@file:JvmName("SaveManifestResponseDtoKt")

package veldetra.app.data.remote.dto.response.home.manifest.saveManifest

import veldetra.app.domain.model.home.manifest.SaveManifestModel

fun SaveManifestResponseDto.toDomainModel(): SaveManifestModel {
    return SaveManifestModel(
        this.result,
        this.message,
        this.objectsDto.success ?: emptyList(),
        this.objectsDto.errors ?: emptyList(),
        this.objectsDto.runsheet
    )
}
