/*
 * Room row in the boxes table, keyed by id. Every dimension is stored as text, not as a number.
 */
package veldetra.app.data.local.room.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "boxes")
data class Box(@PrimaryKey val id: String, val size: String, val title: String, val weight: String, val width:String,
               val length:String, val height:String)
