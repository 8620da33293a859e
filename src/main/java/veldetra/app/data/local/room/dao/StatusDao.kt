/*
 * Room access to the statuses table: a non-suspending read of every row, and a suspending insert
 * that replaces on primary-key conflict.
 */
package veldetra.app.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import veldetra.app.data.local.room.tables.Status

@Dao
interface StatusDao {

    @Query("SELECT * FROM statuses")
    fun getAllStatuses(): List<Status>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStatus(status: Status)
}
