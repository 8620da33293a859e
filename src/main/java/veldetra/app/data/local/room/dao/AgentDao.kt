/*
 * Room access to the agent table: a non-suspending read of every row, and an insert that replaces
 * any row with the same userNo.
 */
package veldetra.app.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import veldetra.app.data.local.room.tables.Agent

@Dao
interface AgentDao {
    @Query("SELECT * FROM agent")
    fun getAllAgents(): List<Agent>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAgent(agent: Agent)
}
