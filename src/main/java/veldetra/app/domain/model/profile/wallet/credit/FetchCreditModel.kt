/*
 * Carries a result flag, a message text and an amount held as a String rather than a number.
 */
package veldetra.app.domain.model.profile.wallet.credit

data class FetchCreditModel(
    val result: Boolean,
    val message: String,
    val amount: String
)
