/*
 * Declares the Room database that holds thirteen entity tables, with one DAO accessor for each.
 * Room generates the concrete class, which is built elsewhere with a Room builder. Code such as
 * SortedConsRepositoryImpl reaches a table only through the matching accessor, for example consDao
 * for sorted_cons.
 */
package veldetra.app.data.local.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import veldetra.app.data.local.room.dao.AgentDao
import veldetra.app.data.local.room.dao.BoxesDao
import veldetra.app.data.local.room.dao.CityDao
import veldetra.app.data.local.room.dao.ConsDao
import veldetra.app.data.local.room.dao.ContentDao
import veldetra.app.data.local.room.dao.CustomerDao
import veldetra.app.data.local.room.dao.DriversDao
import veldetra.app.data.local.room.dao.NegativeStatusesDao
import veldetra.app.data.local.room.dao.ServicesDao
import veldetra.app.data.local.room.dao.StateDao
import veldetra.app.data.local.room.dao.StatusDao
import veldetra.app.data.local.room.dao.TimeDifferenceDao
import veldetra.app.data.local.room.dao.TimeWindowDao
import veldetra.app.data.local.room.tables.Agent
import veldetra.app.data.local.room.tables.Box
import veldetra.app.data.local.room.tables.City
import veldetra.app.data.local.room.tables.ConDto
import veldetra.app.data.local.room.tables.Content
import veldetra.app.data.local.room.tables.Customer
import veldetra.app.data.local.room.tables.Driver
import veldetra.app.data.local.room.tables.NegativeStatuses
import veldetra.app.data.local.room.tables.Service
import veldetra.app.data.local.room.tables.State
import veldetra.app.data.local.room.tables.Status
import veldetra.app.data.local.room.tables.TimeDifferenceEntity
import veldetra.app.data.local.room.tables.TimeWindowEntity

/**
 * Room checks the stored schema against version 4 when it opens the database. A change to any
 * listed entity's columns therefore needs a higher version and a migration or fallback set on the
 * builder. With exportSchema false, no schema files are written for comparing versions.
 */
@Database(
    entities = [Content::class,
                Driver::class,
                Agent::class,
                Box::class,
                Status::class,
                State::class,
                City::class,
                Customer::class,
                Service::class,
                TimeDifferenceEntity::class,
                TimeWindowEntity::class,
                NegativeStatuses::class,
                ConDto::class,
               ],
    version = 4,
    exportSchema = false
)
/**
 * Abstract because Room generates the subclass and the bodies of every DAO accessor below.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun contentsDao(): ContentDao
    abstract fun driversDao(): DriversDao
    abstract fun agentsDao(): AgentDao
    abstract fun boxesDao(): BoxesDao
    abstract fun statusesDao(): StatusDao
    abstract fun stateDao(): StateDao
    abstract fun cityDao(): CityDao
    abstract fun customerDao():CustomerDao
    abstract fun servicesDao():ServicesDao
    abstract fun timeDifferenceDao(): TimeDifferenceDao
    abstract fun timeWindowDao(): TimeWindowDao
    abstract fun negativeStatusesDao(): NegativeStatusesDao
    /**
     * Returns the DAO that SortedConsRepositoryImpl uses for every read, insert and delete on
     * sorted_cons.
     */
    abstract fun  consDao(): ConsDao
}
