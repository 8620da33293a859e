/*
 * Room access to the drivers table: a non-suspending read of every row, and a suspending insert
 * that replaces on primary-key conflict.
 */
package veldetra.app.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import veldetra.app.data.local.room.tables.Driver

@Dao
interface DriversDao {

    @Query("SELECT * FROM drivers")
    fun getAllDrivers(): List<Driver>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDriver(driver: Driver)
}
