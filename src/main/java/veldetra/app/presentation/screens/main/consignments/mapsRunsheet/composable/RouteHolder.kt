package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable

/**
 * Holds the polylines of the route steps.
 */
data class RouteHolder(val stepsPolyline: List<String>)
