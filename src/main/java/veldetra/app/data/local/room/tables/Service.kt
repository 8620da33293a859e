/*
 * Room table of services, one row per no string key.
 */
package veldetra.app.data.local.room.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "services")
data class Service(@PrimaryKey val no: String, val name: String)
