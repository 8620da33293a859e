/*
 * Flattens a credit reply into FetchCreditModel, unwrapping the nested ObjectDto.
 */
@file:JvmName("FetchCreditResponseDtoKt")

package veldetra.app.data.remote.dto.response.profile.fetchCredit

import veldetra.app.domain.model.profile.wallet.credit.FetchCreditModel

fun FetchCreditResponseDto.toDomainModel(): FetchCreditModel {
    // Arguments go by position; an amount of 1500 becomes the string "1500".
    return FetchCreditModel(
        this.result,
        this.message,
        this.objects.amount.toString()
    )
}
