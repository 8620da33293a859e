/*
 * Describes one time window by id, name, start and end strings, and typeId.
 */
package veldetra.app.domain.model.util.timeWindow

data class TimeWindowModel(
    val id: Int,
    val name: String,
    val start: String,
    val end: String,
    val typeId: Int
)
