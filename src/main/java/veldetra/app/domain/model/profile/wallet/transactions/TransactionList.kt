/*
 * Transaction items plus message, result and loading flags, all defaulting to empty or false.
 */
package veldetra.app.domain.model.profile.wallet.transactions

data class TransactionList(
    val items: List<TransactionModel> = emptyList(),
    val message: String = "",
    val result: Boolean = false,
    val loading: Boolean = false
)
