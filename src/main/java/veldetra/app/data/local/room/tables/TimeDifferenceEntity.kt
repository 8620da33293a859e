/*
 * Room table timeDifference, one named row per integer id key.
 */
package veldetra.app.data.local.room.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "timeDifference")
data class TimeDifferenceEntity(@PrimaryKey val id: Int, val name: String)
