/*
 * Registers a nested navigation graph under the home announcement route, with the pickup
 * announcement screen as its start destination. That screen gets a Hilt view model scoped to its
 * back stack entry, the shared SnackBarUtil and a navigation callback. When the screen emits the
 * create-consignment effect, the callback saves the consignment in the current entry's saved state
 * and then opens the create-consignment flow.
 */
package veldetra.app.presentation.navigation.graphs.announcement

import android.util.Log
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.navigation.screens_route.screens_home.HomeScreen
import veldetra.app.presentation.navigation.screens_route.screens_home.announcemnetFlow.PickupAnnouncementScreensFlow
import veldetra.app.presentation.navigation.screens_route.screens_home.consignmentsFlow.CreateConsignmentScreensFlow
import veldetra.app.presentation.screens.main.announcement.main.composable.PickupAnnouncementScreen
import veldetra.app.presentation.screens.main.announcement.main.contract.PickupAnnouncementScreenContract
import veldetra.app.presentation.screens.main.announcement.main.viewmodel.PickupAnnouncementVm

fun NavGraphBuilder.addPickupAnnouncementNavGraph(
    navController: NavController,
    snackBarUtil: SnackBarUtil
) {

    navigation(
        startDestination = PickupAnnouncementScreensFlow.PickupAnnouncementScreen.route,
        route = HomeScreen.AnnouncementNavItemFlow.route
    ) {

        composable(PickupAnnouncementScreensFlow.PickupAnnouncementScreen.route) {

            val viewModel = hiltViewModel<PickupAnnouncementVm>()
            // Keyed on navController, so the same lambda instance survives recompositions and is
            // rebuilt only when the controller changes.
            val handleNavigationEffect = remember(navController) {
                { effect: PickupAnnouncementScreenContract.Effect.Navigation ->
                    when (effect) {
                        is PickupAnnouncementScreenContract.Effect.Navigation.NavigateToCreateConsignmentScreen -> {
                            // Runs before navigate so the value sits on the entry being left,
                            // under the key "CONSIGNMENT". A destination opened from here can read
                            // it through its previous back stack entry using the same key. If
                            // there is no current entry, nothing is stored, but navigation still
                            // happens.
                            navController.currentBackStackEntry?.savedStateHandle?.set(
                                "CONSIGNMENT",
                                effect.consignment
                            )
                            Log.d("conTest", "origin : " + effect.consignment)
                            navController.navigate(CreateConsignmentScreensFlow.CreateConsignmentFlow.route)
                        }
                    }
                }
            }


            PickupAnnouncementScreen(
                viewModel = viewModel,
                snackBarUtil = snackBarUtil,
                onNavigationRequest = handleNavigationEffect,
            )
        }

    }

}
