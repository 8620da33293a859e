/*
 * Provides the Room AppDatabase as an application-wide singleton built from the application
 * context.
 */
package veldetra.app.driver.di.local.room

import android.content.Context

import androidx.room.Room

import veldetra.app.data.local.room.database.AppDatabase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RoomModule {

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase {
        // The name picks the on-disk database file, so changing it opens a new, empty database.
        return Room.databaseBuilder(context, AppDatabase::class.java, "app_database")
            .build()
    }
}
