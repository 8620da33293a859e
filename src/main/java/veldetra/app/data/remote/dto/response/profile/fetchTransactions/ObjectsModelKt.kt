/*
 * Maps one transaction entry to TransactionModel, turning the Long value into a decimal string, so
 * 1500 becomes "1500".
 */
package veldetra.app.data.remote.dto.response.profile.fetchTransactions

import veldetra.app.domain.model.profile.wallet.transactions.TransactionModel

fun TransactionDto.toDomainModel(): TransactionModel {
    return TransactionModel(
        type = type,
        date = date,
        value = value.toString(),
        description = description
    )
}
