package veldetra.app.data.remote.dto.response.profile.fetchTransactions

import veldetra.app.domain.model.profile.wallet.transactions.TransactionList

/**
 * Maps each row in server order; an empty "objects" array gives an empty list.
 */
fun FetchTransactionsDto.toDomainModel(): TransactionList {
    return TransactionList(
        items = objects.map { transaction -> transaction.toDomainModel() },
        message = message,
        result = result
    )
}
