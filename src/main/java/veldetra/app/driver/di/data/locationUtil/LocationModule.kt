/*
 * Supplies LocationTracker objects built on the application context to the singleton component.
 */
package veldetra.app.driver.di.data.locationUtil

import android.content.Context

import veldetra.app.data.local.locationUtil.LocationTracker

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object LocationModule {

    /**
     * Not scoped, so each request for a LocationTracker builds a new one from the application
     * context.
     */
    @Provides
    fun provideLocationTracker(@ApplicationContext context: Context): LocationTracker {
        return LocationTracker(context)
    }
}
