/*
 * Binds LocalUserMainInfoRepository to LocalUserMainInfoRepositoryImpl, which is built on the
 * shared DataStoreHelper.
 */
package veldetra.app.driver.di.data.repositoryImpl.login

import veldetra.app.data.local.dataStore.DataStoreHelper
import veldetra.app.data.local.repository_impl.LocalUserMainInfoRepositoryImpl
import veldetra.app.domain.repository.login.LocalUserMainInfoRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LocalAuthModule {

    @Provides
    @Singleton
    fun provideLocalAuthTokenRepositoryImpl(dataStoreHelper: DataStoreHelper): LocalUserMainInfoRepository {
        return LocalUserMainInfoRepositoryImpl(dataStoreHelper)
    }
}
