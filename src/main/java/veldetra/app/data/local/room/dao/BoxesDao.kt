/*
 * Room access to the boxes table: a non-suspending read of every row, and an insert that replaces
 * any row with the same id.
 */
package veldetra.app.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import veldetra.app.data.local.room.tables.Box

@Dao
interface BoxesDao {

    @Query("SELECT * FROM boxes")
    fun getAllBoxes(): List<Box>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBox(box: Box)
}
