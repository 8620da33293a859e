/*
 * Registers the splash destination, the entry point that sends the user either to login or to the
 * main consignments flow. The splash view model emits navigation effects, and the remembered
 * handler turns each one into a NavController call. Both branches remove the splash screen from
 * the back stack, so pressing back from the next screen cannot return to it.
 */
package veldetra.app.presentation.navigation.graphs.splash

import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.navigation.screens_route.screens_auth.AuthScreen
import veldetra.app.presentation.navigation.screens_route.screens_home.HomeScreen
import veldetra.app.presentation.navigation.screens_route.screens_splash.SplashScreens
import veldetra.app.presentation.screens.login.splash.SplashScreen
import veldetra.app.presentation.screens.login.splash.SplashScreenContract
import veldetra.app.presentation.screens.login.splash.SplashScreenVM

fun NavGraphBuilder.addSplashNavGraph(
    navController: NavController,
    snackBarUtil: SnackBarUtil
) {
    composable(route = SplashScreens.SplashScreen.route) {
        val splashScreenVM = hiltViewModel<SplashScreenVM>()

        // Remembering the handler keyed on navController keeps one lambda instance across
        // recompositions of this destination.
        val onNavigationEffect = remember(navController) {
            { navigationEffect: SplashScreenContract.Effect.Navigation ->
                when (navigationEffect) {
                    is SplashScreenContract.Effect.Navigation.ToLoginScreen -> {
                        navController.navigate(AuthScreen.LoginFlow.route) {
                            // An inclusive popUpTo pops the splash route itself, together with
                            // anything above it, before the login flow is pushed.
                            popUpTo(SplashScreens.SplashScreen.route) {
                                inclusive = true
                            }
                        }
                    }

                    is SplashScreenContract.Effect.Navigation.ToMainScreen -> {
                        // For a user sent to the main flow, the consignments graph is opened
                        // first, with the same splash removal as the login branch.
                        navController.navigate(HomeScreen.ConsignmentsNavItemFlow.route) {
                            popUpTo(SplashScreens.SplashScreen.route) {
                                inclusive = true
                            }
                        }
                    }
                }
            }
        }

        SplashScreen(
            splashScreenVm = splashScreenVM,
            snackBarUtil = snackBarUtil,
            onNavigationRequested = onNavigationEffect
        )
    }
}
