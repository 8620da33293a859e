/*
 * Declares a suspend report fetch over two Long dates, whose Resource may hold a null list.
 */
package veldetra.app.domain.repository.home.reports

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.reports.ReportsListModel

interface FetchReportRepository {
    /**
     * dateTo comes before dateFrom here, so positional callers must keep that order.
     */
    suspend fun fetchReports(
        dateTo: Long,
        dateFrom: Long
    ): Resource<ReportsListModel?>
}
