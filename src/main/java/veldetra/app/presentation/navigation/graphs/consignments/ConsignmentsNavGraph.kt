/*
 * Registers the consignment screens by calling three sub-graph builders in turn, handing each the
 * same navigation controller and snackbar helper; only the list graph also receives the
 * scanner-visibility callback.
 */
package veldetra.app.presentation.navigation.graphs.consignments

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import veldetra.app.presentation.components.SnackBar.SnackBarUtil

fun NavGraphBuilder.addConsignmentsNavGraph(
    navController: NavController,
    snackBarUtil: SnackBarUtil,
    onShowScanner: (Boolean) -> Unit
) {
    addConsignmentsListNavGraph(
        navController = navController,
        snackBarUtil = snackBarUtil,
        onShowScanner = onShowScanner
    )
    addCreateConsignmentNavGraph(
        navController = navController,
        snackBarUtil = snackBarUtil
    )
    addGroupDeliveryNavGraph(
        navController = navController,
        snackBarUtil = snackBarUtil
    )
}
