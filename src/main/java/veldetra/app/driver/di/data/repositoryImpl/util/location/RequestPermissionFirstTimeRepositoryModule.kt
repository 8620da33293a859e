/*
 * Hilt module installed in the application-wide singleton component; it binds
 * FirstRequestPermissionRepository to an implementation backed by DataStoreHelper.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.location

import veldetra.app.data.local.dataStore.DataStoreHelper
import veldetra.app.data.local.repository_impl.FirstRequestPermissionRepositoryImpl
import veldetra.app.domain.repository.util.permission.FirstRequestPermissionRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RequestPermissionFirstTimeRepositoryModule {

    @Provides
    @Singleton
    fun provideRequestPermissionFirstTimeRepository(dataStoreHelper: DataStoreHelper): FirstRequestPermissionRepository {
        return FirstRequestPermissionRepositoryImpl(dataStoreHelper)
    }
}
