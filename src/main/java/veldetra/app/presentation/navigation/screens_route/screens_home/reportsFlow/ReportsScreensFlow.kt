/*
 * Declares the two reports-section destinations as singleton objects, each holding its navigation
 * route string.
 */
package veldetra.app.presentation.navigation.screens_route.screens_home.reportsFlow

sealed class ReportsScreensFlow(val route: String) {
    data object ReportsScreen : ReportsScreensFlow("reports-screen")
    data object CalendarScreen : ReportsScreensFlow("calendar-screen")
}
