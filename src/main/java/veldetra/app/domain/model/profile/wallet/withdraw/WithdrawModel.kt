/*
 * Withdraw message, result and loading state, defaulting to an empty message and both flags false.
 */
package veldetra.app.domain.model.profile.wallet.withdraw

data class WithdrawModel(
    val message: String = "",
    val result: Boolean = false,
    val loading: Boolean = false
)
