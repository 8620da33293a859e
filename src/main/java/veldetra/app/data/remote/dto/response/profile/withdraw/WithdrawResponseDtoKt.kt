/*
 * Turns a withdraw reply into WithdrawModel, passing message and result through exactly as they
 * arrive.
 */
package veldetra.app.data.remote.dto.response.profile.withdraw

import veldetra.app.domain.model.profile.wallet.withdraw.WithdrawModel

fun WithdrawResponseDto.toDomainModel(): WithdrawModel {
    return WithdrawModel(
        message = message,
        result = result
    )
}
