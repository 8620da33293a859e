package veldetra.app.data.local.room.tables

/**
 * start and end are held as text; no format or ordering is enforced here.
 */
data class TimeWindowEntity(
    val id: Int,
    val type: Int,
    val name: String,
    val start: String,
    val end: String
)
