/*
 * Room access to sorted_cons rows grouped by typeId. The reads are unordered, inserts replace any
 * row with the same con, and deletes clear one typeId's rows while leaving the others.
 */
package veldetra.app.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import veldetra.app.data.local.room.tables.ConDto

@Dao
interface ConsDao {
    @Query("SELECT * FROM sorted_cons WHERE typeId = :typeId")
    fun getSortedCons(typeId: Int): List<ConDto>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCon(con: ConDto)

    @Query("DELETE FROM sorted_cons WHERE typeId = :typeId")
    suspend fun deleteCons(typeId: Int)
}
