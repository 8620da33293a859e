/*
 * A sorted_cons row keyed by con alone, so each consignment holds one typeId.
 */
package veldetra.app.data.local.room.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sorted_cons")
data class ConDto(
    @PrimaryKey
    val con: String,
    val sortingNumber: Int,
    val typeId: Int
)
