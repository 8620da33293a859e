/*
 * Copies the support reply's result and message into SupportMessageModel without any change or
 * validation.
 */
package veldetra.app.data.remote.dto.response.profile.supportMessage

import veldetra.app.domain.model.profile.supportMessgae.SupportMessageModel

fun SupportMessageResponseDto.toDomainModel(): SupportMessageModel {
    return SupportMessageModel(
        result = this.result,
        message = this.message,
    )
}
