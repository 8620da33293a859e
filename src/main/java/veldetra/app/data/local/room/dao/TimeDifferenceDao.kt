/*
 * Room access to the timeDifference table: a non-suspending read of every row, and a suspending
 * insert where a row with a clashing primary key replaces the stored one.
 */
package veldetra.app.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import veldetra.app.data.local.room.tables.TimeDifferenceEntity

@Dao
interface TimeDifferenceDao {
    @Query("SELECT * FROM timeDifference")
    fun getTimeDifferences(): List<TimeDifferenceEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTimeDifference(timeDifference: TimeDifferenceEntity)

}
