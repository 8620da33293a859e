package veldetra.app.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import veldetra.app.data.local.room.tables.NegativeStatuses
import kotlinx.coroutines.flow.Flow

@Dao
interface NegativeStatusesDao {
    /**
     * Room re-emits this Flow whenever the table changes. Type 1 rows count as delivery statuses.
     */
    @Query("SELECT * FROM negative_statuses WHERE type = 1")
    fun getDeliveryStatuses(): Flow<List<NegativeStatuses>>

    /**
     * Type 2 rows count as pickup statuses.
     */
    @Query("SELECT * FROM negative_statuses WHERE type = 2")
    fun getPickupStatuses(): Flow<List<NegativeStatuses>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllNegativeStatuses(statuses: List<NegativeStatuses>)
}
