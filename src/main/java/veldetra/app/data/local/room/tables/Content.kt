/*
 * Room row in the content table, keyed by no, holding one name.
 */
package veldetra.app.data.local.room.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "content")
data class Content(@PrimaryKey val no: String, val name: String)
