/*
 * Carries a result flag, integer version, message text and URL string.
 */
package veldetra.app.domain.model.util.checkVersion

data class CheckVersionModel(
    val result: Boolean,
    val version: Int,
    val message: String,
    val url: String
)
