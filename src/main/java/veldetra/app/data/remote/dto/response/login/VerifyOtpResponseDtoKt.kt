/*
 * Maps the OTP check answer to LoginStateModel. user stays null when objects or its user is
 * missing, so callers must check it before use.
 */
@file:JvmName("VerifyOtpResponseDtoKt")

package veldetra.app.data.remote.dto.response.login

import veldetra.app.domain.model.login.LoginStateModel

fun VerifyOtpResponseDto.toVerifyOtpModel(): LoginStateModel {
    return LoginStateModel(
        message = message,
        user = objects?.user?.toUserModel(),
        result = result,
        code = code
    )
}
