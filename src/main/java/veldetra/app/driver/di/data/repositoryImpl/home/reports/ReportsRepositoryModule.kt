/*
 * Supplies the app-wide FetchReportRepository singleton, built by Dagger on first request from
 * ReportsApis, the user-info use case and SafeApiCall.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.reports

import veldetra.app.data.remote.api.home.reports.ReportsApis
import veldetra.app.data.remote.repository_impl.home.reports.FetchReportsRepositoryImpl
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.repository.home.reports.FetchReportRepository
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ReportsRepositoryModule {

    /**
     * The parameter name fetchReportsApis does not matter to Dagger, which matches by the type
     * ReportsApis; the impl takes its arguments in this order.
     */
    @Provides
    @Singleton
    fun provideReportsRepositoryImpl(
        fetchReportsApis: ReportsApis,
        fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
        safeApiCall: SafeApiCall
    ): FetchReportRepository =
        FetchReportsRepositoryImpl(fetchReportsApis, fetchUserMainInfoUseCase, safeApiCall)

}
