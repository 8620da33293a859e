/*
 * Room entity holding one statuses row per id, with its code and persianShort.
 */
package veldetra.app.data.local.room.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "statuses")
data class Status(
    @PrimaryKey val id: String,
    val code: String,
    val persianShort: String
)
