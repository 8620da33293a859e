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
     * Room re-emits this Flow whenever the table changes. Rows with is_pickup false count as
     * delivery statuses.
     */
    @Query("SELECT * FROM negative_statuses_table WHERE is_pickup = 0")
    fun getDeliveryStatuses(): Flow<List<NegativeStatuses>>

    /**
     * Rows with is_pickup true count as pickup statuses.
     */
    @Query("SELECT * FROM negative_statuses_table WHERE is_pickup = 1")
    fun getPickupStatuses(): Flow<List<NegativeStatuses>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllNegativeStatuses(statuses: List<NegativeStatuses>)
}
