/*
 * Maps a logout answer to LogOutModel, copying message and result unchanged.
 */
@file:JvmName("LogoutResponseDtoKt")

package veldetra.app.data.remote.dto.response.home.profile

import veldetra.app.domain.model.home.profile.LogOutModel

fun LogoutResponseDto.toDomainModel(): LogOutModel {
    return LogOutModel(message = message, result = result)
}
