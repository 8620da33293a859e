/*
 * Room access to the states table: upsert one State by its `no` key, or read every row.
 */
package veldetra.app.data.local.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import veldetra.app.data.local.room.tables.State

@Dao
interface StateDao {
    @Upsert
    suspend fun insertState(state: State)

    @Query("SELECT * FROM states")
    fun getAllStates(): List<State>
}
