/*
 * Room access to the content table: a non-suspending read of all rows, and an insert that replaces
 * any row with the same no.
 */
package veldetra.app.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import veldetra.app.data.local.room.tables.Content

@Dao
interface ContentDao {
    @Query("SELECT * FROM content")
    fun getContents(): List<Content>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertContent(content: Content)
}
