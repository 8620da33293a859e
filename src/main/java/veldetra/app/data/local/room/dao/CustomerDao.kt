/*
 * Room access to the customers table: upsert one Customer by its userNo key, or read every row.
 */
package veldetra.app.data.local.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import veldetra.app.data.local.room.tables.Customer

@Dao
interface CustomerDao {
    @Upsert
    suspend fun insertCustomer(customer: Customer)

    @Query("SELECT * FROM customers")
    fun getAllCustomers(): List<Customer>
}
