/*
 * Fetches reports for a date range as a cold flow that emits Loading first, then the repository's
 * own Resource, and emits a network exception as Error.
 */
package veldetra.app.domain.usecase.home.reports

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.reports.ReportsListModel
import veldetra.app.domain.repository.home.reports.FetchReportRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchReportsUseCase @Inject constructor(private val fetchReportsRepository: FetchReportRepository) {
    operator fun invoke(dateFrom: Long, dateTo: Long): Flow<Resource<ReportsListModel?>> = flow {
        emit(Resource.Loading)
        try {
            // Named arguments keep the two range ends from being swapped; any exception other than
            // the network one reaches the collector.
            emit(fetchReportsRepository.fetchReports(dateTo = dateTo, dateFrom = dateFrom))
        } catch (networkException: VeldetraException.NetworkException) {
            emit(Resource.Error(networkException))
        }
    }
}
