/*
 * Holds five user profile strings, each defaulting to empty, so a default instance shows blank
 * fields.
 */
package veldetra.app.domain.model.home.profile

data class UserProfileStateModel(
    val fullName : String = "",
    val nationalCode : String = "",
    val mobile : String = "",
    val userCode : String = "",
    val userName : String = ""
)
