/*
 * Adds a nested navigation graph for group delivery whose single destination is also its start
 * destination. Navigating to the flow's route opens that screen, which receives a Hilt-provided
 * view model, the shared snackbar helper and a back callback that pops the back stack.
 */
package veldetra.app.presentation.navigation.graphs.consignments

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.navigation.screens_route.screens_home.consignmentsFlow.GroupDeliveryScreensFlow
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm
import veldetra.app.presentation.screens.main.consignments.groupDelivery.composable.GroupDeliveryScreen

fun NavGraphBuilder.addGroupDeliveryNavGraph(
    navController: NavController,
    snackBarUtil: SnackBarUtil
) {
    // Navigating to the flow route lands on the screen route because that route is the start
    // destination.
    navigation(
        startDestination = GroupDeliveryScreensFlow.GroupDeliveryScreen.route,
        route = GroupDeliveryScreensFlow.GroupDeliveryFlow.route
    ) {
        val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
            { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(500)) }
        val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
            { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(500)) }

        composable(route = GroupDeliveryScreensFlow.GroupDeliveryScreen.route) {

            // hiltViewModel scopes the view model to this back stack entry, so it survives
            // recomposition and is cleared once the entry is popped.
            val groupDeliveryVm = hiltViewModel<GroupDeliveryVm>()

            // Remembering the lambda keyed on navController keeps one instance across
            // recompositions, so the screen does not see a new callback each time; a new one is
            // built only when the controller changes.
            val onBack = remember<() -> Unit>(navController) { {
                navController.popBackStack()
            } }

            GroupDeliveryScreen(
                groupDeliveryVm = groupDeliveryVm,
                onBackButtonClicked = onBack,
                snackBarUtil = snackBarUtil
            )
        }
    }
}
