/*
 * Pairs a password-change outcome flag with its message text.
 */
package veldetra.app.domain.model.profile.changePassword

data class ChangePasswordModel(
    val message: String,
    val result: Boolean
)
