/*
 * Maps the get-OTP answer to GetOtpModel, copying code, message and result unchanged.
 */
@file:JvmName("GetOtpResponseDtoKt")

package veldetra.app.data.remote.dto.response.login

import veldetra.app.domain.model.login.GetOtpModel

fun GetOtpResponseDto.toGetOtpModel(): GetOtpModel {
    return GetOtpModel(code = code, message = message, result = result)
}
