/*
 * Forwards only navigation effects to the given callback and silently drops every other effect
 * type; nothing here actually suspends.
 */
package veldetra.app.presentation.screens.main.reports.composable

import veldetra.app.presentation.screens.main.reports.ReportsContract

suspend fun handleReportScreenEffect(
    effects: ReportsContract.ReportScreensEffects,
    onNavigationRequested: (ReportsContract.ReportScreensEffects.ReportEffects.Navigation) -> Unit,
) {
    if (effects is ReportsContract.ReportScreensEffects.ReportEffects.Navigation) {
        onNavigationRequested(effects)
    }
}
