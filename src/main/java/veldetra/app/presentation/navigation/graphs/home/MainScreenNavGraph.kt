/*
 * Attaches the home area's nested navigation graphs (profile, consignments, reports and pickup
 * announcement) to the caller's NavGraphBuilder. Each graph receives the same NavController and
 * SnackBarUtil.
 */
package veldetra.app.presentation.navigation.graphs.home

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.navigation.graphs.announcement.addPickupAnnouncementNavGraph
import veldetra.app.presentation.navigation.graphs.consignments.addConsignmentsNavGraph
import veldetra.app.presentation.navigation.graphs.profile.addProfileNavGraph
import veldetra.app.presentation.navigation.graphs.reports.addReportsNavGraph

fun NavGraphBuilder.addHomeScreenNavGraph(
    navController: NavController,
    snackBarUtil: SnackBarUtil,
    onShowScanner: (Boolean) -> Unit
) {
    addProfileNavGraph(navController,snackBarUtil)
    // Only the consignments graph receives the scanner visibility callback.
    addConsignmentsNavGraph(navController, snackBarUtil, onShowScanner)
  addReportsNavGraph(navController,snackBarUtil)
    addPickupAnnouncementNavGraph(navController,snackBarUtil)
}
