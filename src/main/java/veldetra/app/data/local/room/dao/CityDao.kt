/*
 * Room access to the cities table: upsert one City by its `no` key, or read every row.
 */
package veldetra.app.data.local.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import veldetra.app.data.local.room.tables.City

@Dao
interface CityDao {
    @Upsert
    suspend fun insertCity(city: City)

    @Query("SELECT * FROM cities")
    fun getAllCities(): List<City>
}
