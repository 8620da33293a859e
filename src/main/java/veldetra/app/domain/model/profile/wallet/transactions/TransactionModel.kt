/*
 * One transaction: an integer type code, with its date, value and description held as strings.
 */
package veldetra.app.domain.model.profile.wallet.transactions

data class TransactionModel(
    val type: Int,
    val date: String,
    val value: String,
    val description: String
)
