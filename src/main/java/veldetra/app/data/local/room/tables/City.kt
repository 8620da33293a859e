/*
 * Room table of cities, keyed by no, each row linked to a state through stateNo.
 */
package veldetra.app.data.local.room.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cities")
data class City(
    @PrimaryKey val no: String,
    val stateNo: String,
    val name: String,
    val landTime: String,
    val airTime: String
)
