package veldetra.app.presentation.screens.main.consignments.createConsignment

// For Range
data class ConsignmentRangeData(
    val baseNumber: String,
    val startSuffix: String,
    val endSuffix: String
)
