/*
 * Room entity that stores one driver row per userNo in the drivers table.
 */
package veldetra.app.data.local.room.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "drivers")
data class Driver(
    @PrimaryKey val userNo: String,
    val fullName: String,
    val userName: String,
    val email: String,
    val status: String
)
