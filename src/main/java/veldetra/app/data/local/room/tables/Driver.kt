package veldetra.app.data.local.room.tables

/**
 * All fields are non-null, and equality compares every field, including status.
 */
data class Driver(
    val userNo: String,
    val fullName: String,
    val userName: String,
    val email: String,
    val status: String
)
