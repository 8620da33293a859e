/*
 * Copies a password-change reply's message and result into ChangePasswordModel; Java sees it on
 * class ChangePassResponseDtoKt.
 */
@file:JvmName("ChangePassResponseDtoKt")

package veldetra.app.data.remote.dto.response.profile.changePassword

import veldetra.app.domain.model.profile.changePassword.ChangePasswordModel

fun ChangePassResponseDto.toDomainModel(): ChangePasswordModel {
    return ChangePasswordModel(
        message = this.message,
        result = this.result
    )
}
