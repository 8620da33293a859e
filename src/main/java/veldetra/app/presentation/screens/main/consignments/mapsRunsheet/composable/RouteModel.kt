package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable

/**
 * Route data.
 * time: formatted string of the duration
 * distance: formatted string of the distance
 * stepsOverview: list of step overviews
 */
data class RouteModel(
    val stepsOverview: List<String>,
    val stepNames: List<String>,
    val time: String,
    val distance: String
)
