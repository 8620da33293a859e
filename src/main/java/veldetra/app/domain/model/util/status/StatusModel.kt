/*
 * Holds one status entry: an id, a code and a short label.
 */
package veldetra.app.domain.model.util.status

data class StatusModel(
    val id: String,
    val code: String,
    val persianShort: String
)
