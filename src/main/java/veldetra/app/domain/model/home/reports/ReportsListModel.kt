/*
 * Pairs a result flag and message with reports, which defaults to a ReportModel built with no
 * arguments.
 */
package veldetra.app.domain.model.home.reports

data class ReportsListModel(
    val result : Boolean = false,
    val message : String = "",
    val reports : ReportModel = ReportModel()
)
