/*
 * Room access to the services table: upsert one Service by its `no` key, or read every row.
 */
package veldetra.app.data.local.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import veldetra.app.data.local.room.tables.Service

@Dao
interface ServicesDao {
    @Upsert
    suspend fun insertService(service: Service)

    @Query("SELECT * FROM services")
    fun getAllServices(): List<Service>
}
