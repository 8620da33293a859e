/*
 * Room row in the agent table, keyed by userNo. Inserting an existing userNo replaces the whole
 * row.
 */
package veldetra.app.data.local.room.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "agent")
data class Agent(
    @PrimaryKey val userNo: String,
    val fullName: String,
    val userName: String,
    val email: String,
    val cityName: String,
    val cityNo : String
)
