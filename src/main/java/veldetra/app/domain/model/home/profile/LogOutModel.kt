/*
 * Holds a logout outcome as a message and a success flag, which default to empty and false.
 */
package veldetra.app.domain.model.home.profile

data class LogOutModel(
    val message: String = "",
    val result: Boolean = false
)
