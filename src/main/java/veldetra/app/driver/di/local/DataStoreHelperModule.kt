/*
 * Binds DataStoreHelper into the application-wide singleton component, built from the application
 * context so the helper is not tied to any one activity.
 */
package veldetra.app.driver.di.local

import android.content.Context

import veldetra.app.data.local.dataStore.DataStoreHelper

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataStoreHelperModule {

    // One helper per process: DataStore allows one active instance per file.
    @Provides
    @Singleton
    fun provideDataStoreHelperModule(@ApplicationContext context: Context): DataStoreHelper {
        return DataStoreHelper(context)
    }
}
