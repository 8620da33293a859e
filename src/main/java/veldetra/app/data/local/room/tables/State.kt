/*
 * Room table of states, one row per no string key.
 */
package veldetra.app.data.local.room.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "states")
data class State(@PrimaryKey val no: String, val name: String)
