package veldetra.app.data.local.room.tables

/**
 * Equal only when id, code and persianShort all match, as a data class.
 */
data class Status(
    val id: String,
    val code: String,
    val persianShort: String
)
