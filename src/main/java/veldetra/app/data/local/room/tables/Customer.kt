/*
 * Room table of customers keyed by userNo; cityNo and regionNo are plain strings, with no foreign
 * key declared to other tables.
 */
package veldetra.app.data.local.room.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "customers")
data class Customer(
    @PrimaryKey val userNo: String,
    val userName: String,
    val fullName: String,
    val companyName: String,
    val telephone: String,
    val email: String,
    val mobile: String,
    val address: String,
    val cityNo: String,
    val regionNo: String,
    val paymentMethod: String
)
