/*
 * Registers the login flow as a nested navigation graph that starts at phone number entry. Each
 * screen gets its view model from Hilt, and the screen's navigation effects are turned into
 * NavController calls. Phone entry leads either to OTP verification, with the phone number carried
 * in the route, or to username login. Both of those end at the home consignments flow and clear
 * the login screens from the back stack.
 */
package veldetra.app.presentation.navigation.graphs.auth

import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.navigation.screens_route.screens_auth.AuthScreen
import veldetra.app.presentation.navigation.screens_route.screens_home.HomeScreen
import veldetra.app.presentation.screens.login.otp.PhoneNumberOTPScreen
import veldetra.app.presentation.screens.login.otp.VerifyOtpContract
import veldetra.app.presentation.screens.login.otp.VerifyOtpVM
import veldetra.app.presentation.screens.login.phoneNumber.PhoneNumberEntryContract
import veldetra.app.presentation.screens.login.phoneNumber.PhoneNumberEntryVM
import veldetra.app.presentation.screens.login.phoneNumber.PhoneNumberLoginEntryScreen
import veldetra.app.presentation.screens.login.username_password.UserNameLoginContract
import veldetra.app.presentation.screens.login.username_password.UserNameLoginScreen
import veldetra.app.presentation.screens.login.username_password.UserNameLoginVm

/**
 * Must be called inside a NavHost graph builder; the same snackBarUtil instance is passed to every
 * login screen.
 */
fun NavGraphBuilder.addAuthNavGraph(navController: NavController, snackBarUtil: SnackBarUtil) {
    navigation(
        startDestination = AuthScreen.PhoneNumberEntryScreen.route,
        route = AuthScreen.LoginFlow.route,
    ) {
        composable(route = AuthScreen.PhoneNumberEntryScreen.route) {
            // hiltViewModel scopes the instance to this destination's back stack entry, so it
            // survives recomposition and is not shared with the other login screens.
            val loginViewModel: PhoneNumberEntryVM = hiltViewModel()
            PhoneNumberLoginEntryScreen(
                phoneNumberEntryVm = loginViewModel,
                snackBarUtil = snackBarUtil,
                onNavigationRequested = {
                    when (it) {
                        is PhoneNumberEntryContract.Effect.Navigation.ToOtpScreen -> {
                            val phoneNumber = it.phoneNumber
                            // The phone number is appended as a path segment, so this string must
                            // keep matching the "/{phoneNumber}" pattern declared below.
                            navController.navigate(
                                route = AuthScreen.PhoneNumberOTPScreen.route + "/$phoneNumber"
                            )
                        }
                        is PhoneNumberEntryContract.Effect.Navigation.ToLoginWithUserNameScreen -> {
                            navController.navigate(route = AuthScreen.UserNameLoginScreen.route)
                        }
                    }
                })
        }
        composable(
            route = AuthScreen.PhoneNumberOTPScreen.route + "/{phoneNumber}",
            arguments = listOf(navArgument("phoneNumber") { type = NavType.StringType })
        ) {
            // The argument is declared as a non-nullable string in the route, so a matched route
            // always carries it; the !! below throws only if this lookup somehow returns null.
            val phoneNumber = it.arguments?.getString("phoneNumber")
            val verifyOtpViewModel: VerifyOtpVM = hiltViewModel()
            PhoneNumberOTPScreen(phoneNumber = phoneNumber!!,
                verifyOtpVM = verifyOtpViewModel, snackBarUtil = snackBarUtil, onNavigationRequested = {
                    when (it) {
                        is VerifyOtpContract.Effect.Navigation.ToMainScreen -> {
                            navController.navigate(HomeScreen.ConsignmentsNavItemFlow.route) {
                                // Popping up to the start destination inclusively removes phone
                                // entry and every login screen above it, so Back from home does
                                // not reopen login.
                                popUpTo(AuthScreen.PhoneNumberEntryScreen.route) { inclusive = true }
                            }
                        }
                    }
                })
        }
        composable(route = AuthScreen.UserNameLoginScreen.route) {
            val userNameLoginVm: UserNameLoginVm = hiltViewModel()
            UserNameLoginScreen(userNameLoginVm = userNameLoginVm, snackBarUtil = snackBarUtil,
                onNavigationRequested = {
                    when (it) {
                        is UserNameLoginContract.Effect.Navigation.ToMainScreen -> {
                            navController.navigate(HomeScreen.ConsignmentsNavItemFlow.route) {
                                // Uses the same pop as OTP success, so both login paths leave an
                                // identical back stack.
                                popUpTo(AuthScreen.PhoneNumberEntryScreen.route) { inclusive = true }
                            }
                        }
                    }
                })
        }
    }
}
