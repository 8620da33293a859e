package veldetra.app.domain.model.home.reports

/**
 * Counts of consignments in the chosen range, as the server sends them (strings).
 */
data class ReportModel(
    val total: String = "",
    val onTime: String = "",
    val returned: String = "",
    val delay: String = "",
    val cancelled: String = ""
)
