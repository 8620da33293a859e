/*
 * Dagger module object that provides a FetchReportsUseCase built on a FetchReportRepository.
 */
package veldetra.app.driver.di.domain.useCase.home.reports

import veldetra.app.domain.repository.home.reports.FetchReportRepository
import veldetra.app.domain.usecase.home.reports.FetchReportsUseCase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object ReportsModule {

    @Singleton
    @Provides
    fun provideFetchReportsUseCase(
        fetchReportRepository: FetchReportRepository
    ) = FetchReportsUseCase(fetchReportRepository)

}
