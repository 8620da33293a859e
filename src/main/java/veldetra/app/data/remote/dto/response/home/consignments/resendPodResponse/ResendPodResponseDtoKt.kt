/*
 * Extension that turns the resend-POD DTO into ResendPodModel, copying result and message field
 * for field.
 */
package veldetra.app.data.remote.dto.response.home.consignments.resendPodResponse

import veldetra.app.domain.model.home.consignments.resendPod.ResendPodModel

fun ResendPodResponseDto.toDomainModel(): ResendPodModel {
    return ResendPodModel(
        result = result,
        message = message
    )
}
