/*
 * Room entity for timeWindow rows keyed by Int id; start and end are stored as unparsed Strings.
 */
package veldetra.app.data.local.room.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "timeWindow")
data class TimeWindowEntity(
    @PrimaryKey val id: Int,
    val type: Int,
    val name: String,
    val start: String,
    val end: String
)
