/*
 * Maps a report answer to ReportsListModel, replacing a null message and any null count with an
 * empty string.
 */
@file:JvmName("FetchReportResponseDtoKt")

package veldetra.app.data.remote.dto.response.home.reports

import veldetra.app.domain.model.home.reports.ReportModel
import veldetra.app.domain.model.home.reports.ReportsListModel

/**
 * No report in the answer gives the empty ReportModel.
 */
fun FetchReportResponseDto.toDomainModel(): ReportsListModel {
    return ReportsListModel(
        result = result,
        message = message ?: "",
        reports = reportDto?.let {
            // A present report with total "12" and delay null maps to total "12" and an empty
            // delay; the counts stay strings and are never parsed here.
            ReportModel(
                total = it.total ?: "",
                onTime = it.onTime ?: "",
                returned = it.returned ?: "",
                delay = it.delay ?: "",
                cancelled = it.cancelled ?: ""
            )
        } ?: ReportModel()
    )
}
