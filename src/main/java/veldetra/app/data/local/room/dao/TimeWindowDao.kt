/*
 * Room access to the timeWindow table: a non-suspending read of every row, and a suspending insert
 * where a row with a clashing primary key replaces the stored one.
 */
package veldetra.app.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import veldetra.app.data.local.room.tables.TimeWindowEntity

@Dao
interface TimeWindowDao {
    @Query("SELECT * FROM timeWindow")
    fun getTimeWindows(): List<TimeWindowEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTimeWindow(timeWindow: TimeWindowEntity)

}
