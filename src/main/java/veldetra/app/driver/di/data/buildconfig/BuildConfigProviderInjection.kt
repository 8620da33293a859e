/*
 * Binds IBuildConfigProvider to a BuildConfigProviderImpl that takes no inputs. Because the method
 * is scoped @Singleton, the singleton component holds one instance.
 */
package veldetra.app.driver.di.data.buildconfig

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import veldetra.app.domain.repository.util.IBuildConfigProvider
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object BuildConfigProviderInjection {
    @Provides
    @Singleton
    fun provideBuildConfigProvider(): IBuildConfigProvider = BuildConfigProviderImpl()
}
