/*
 * Holds a login outcome; user defaults to null, so readers must handle a missing user.
 */
package veldetra.app.domain.model.login

data class LoginStateModel(
    val message: String = "",
    val user: User? = null,
    val result: Boolean = false,
    val code: String = ""
)
