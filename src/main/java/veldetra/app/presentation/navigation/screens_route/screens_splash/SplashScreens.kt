/*
 * Holds the splash destination's route string as a sealed singleton for navigation.
 */
package veldetra.app.presentation.navigation.screens_route.screens_splash

sealed class SplashScreens(val route: String) {
    data object SplashScreen: SplashScreens("splash-screen")
}
