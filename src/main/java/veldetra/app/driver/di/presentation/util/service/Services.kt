/*
 * Binds the plain Context type to the application context, so any injection point asking for an
 * unqualified Context receives the app-wide one.
 */
package veldetra.app.driver.di.presentation.util.service

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object Services {

    @Provides
    fun provideContext(@ApplicationContext context: Context): Context = context
}
