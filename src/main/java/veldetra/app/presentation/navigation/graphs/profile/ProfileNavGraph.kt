/*
 * Registers the profile section of the app as a nested navigation graph, with the profile screen
 * as its entry point and five sub-screens beneath it. Each destination gets its view model from
 * Hilt and passes a navigation callback to its screen. The screen calls that callback with a
 * navigation effect, and the graph turns the effect into a NavController call. The profile screen
 * can open any sub-screen or leave the section for the login flow, while every sub-screen only
 * pops back. The caller's NavController and SnackBarUtil are shared by every destination here.
 */
package veldetra.app.presentation.navigation.graphs.profile

import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.navigation.screens_route.screens_auth.AuthScreen
import veldetra.app.presentation.navigation.screens_route.screens_home.HomeScreen
import veldetra.app.presentation.navigation.screens_route.screens_home.consignmentsFlow.ConsignmentsScreensFlow
import veldetra.app.presentation.navigation.screens_route.screens_home.profileFlow.ProfileScreensFlow
import veldetra.app.presentation.screens.main.profile.account.composable.AccountScreen
import veldetra.app.presentation.screens.main.profile.account.contract.AccountScreenContract
import veldetra.app.presentation.screens.main.profile.account.viewModel.AccountVm
import veldetra.app.presentation.screens.main.profile.changePassword.composable.ChangePasswordScreen
import veldetra.app.presentation.screens.main.profile.changePassword.contract.ChangePasswordContract
import veldetra.app.presentation.screens.main.profile.changePassword.viewmodel.ChangePasswordViewModel
import veldetra.app.presentation.screens.main.profile.messages.composable.MessagesScreen
import veldetra.app.presentation.screens.main.profile.messages.contract.MessagesScreenContract
import veldetra.app.presentation.screens.main.profile.messages.viewmodel.MessagesVm
import veldetra.app.presentation.screens.main.profile.profile.composable.ProfileScreen
import veldetra.app.presentation.screens.main.profile.profile.contract.ProfileScreenContract
import veldetra.app.presentation.screens.main.profile.profile.contract.ProfileScreenContract.Effect.Navigation
import veldetra.app.presentation.screens.main.profile.profile.viewModel.ProfileVm
import veldetra.app.presentation.screens.main.profile.support.composable.CustomerSupportScreen
import veldetra.app.presentation.screens.main.profile.support.contract.SupportScreenContract
import veldetra.app.presentation.screens.main.profile.support.viewModel.SupportVm
import veldetra.app.presentation.screens.main.profile.wallet.composable.WalletScreen
import veldetra.app.presentation.screens.main.profile.wallet.contract.WalletScreenContract
import veldetra.app.presentation.screens.main.profile.wallet.viewModel.WalletVm
import veldetra.app.presentation.screens.main.profile.account.contract.AccountScreenContract.Effect.Navigation as Account
import veldetra.app.presentation.screens.main.profile.wallet.contract.WalletScreenContract.Effect.Navigation as Wallet
import veldetra.app.presentation.screens.main.profile.changePassword.contract.ChangePasswordContract.Effect.Navigation as ChangePassword
import veldetra.app.presentation.screens.main.profile.messages.contract.MessagesScreenContract.Effect.Navigation as Messages
import veldetra.app.presentation.screens.main.profile.support.contract.SupportScreenContract.Effect.Navigation as CustomerSupport

/**
 * Extension on NavGraphBuilder, so it must be called inside the host's graph-building block.
 * navController must be the controller that owns that graph, because every route below is resolved
 * against it.
 */
fun NavGraphBuilder.addProfileNavGraph(
    navController: NavController, snackBarUtil: SnackBarUtil
) {
    // Groups the destinations under HomeScreen.ProfileNavItemFlow.route. Navigating to that route
    // opens startDestination, so ProfileScreen is always the first screen shown when the section
    // is entered this way.
    navigation(
        startDestination = ProfileScreensFlow.ProfileScreen.route,
        route = HomeScreen.ProfileNavItemFlow.route

    ) {
        // Root of the section: the only destination here that navigates forward to other screens.
        composable(ProfileScreensFlow.ProfileScreen.route) {
            // hiltViewModel scopes the instance to this back stack entry. The same ProfileVm
            // survives recomposition and returns while the entry stays on the stack; a new entry
            // gets a new instance.
            val vm = hiltViewModel<ProfileVm>()
            // Keyed on navController, so the lambda keeps its identity across recompositions and
            // is rebuilt only if a different controller is passed in.
            val onNavigationRequested: (navigationEffect: ProfileScreenContract.Effect.Navigation) -> Unit =
                remember(navController) {
                    { effect ->
                        when (effect) {
                            is Navigation.ToAccountScreen -> navController.navigate(
                                ProfileScreensFlow.AccountScreen.route
                            )

                            // Branches without "is" compare the effect by equality, so each one
                            // matches only that exact value.
                            Navigation.ToWalletScreen -> navController.navigate(ProfileScreensFlow.WalletScreen.route)

                            Navigation.ToChangePasswordScreen -> navController.navigate(ProfileScreensFlow.ChangePasswordScreen.route)
                            Navigation.ToMessagesScreen -> navController.navigate(ProfileScreensFlow.MessagesScreen.route)
                            Navigation.ToCustomerSupportScreen -> navController.navigate(ProfileScreensFlow.CustomerSupportScreen.route)
                            is Navigation.BackToHomeScreen -> {
                                // Leaves the profile section for the login flow. popUpTo removes
                                // the back stack entries above the consignments list, and because
                                // inclusive is true it removes that list too, so Back from login
                                // does not reopen those screens.
                                navController.navigate(AuthScreen.LoginFlow.route) {
                                    popUpTo(ConsignmentsScreensFlow.ConsignmentsList.route) {
                                        inclusive = true
                                    }
                                }
                            }

                        }
                    }
                }

            // The screen gets the callback rather than the controller, so all routing decisions
            // for this entry stay in this file.
            ProfileScreen(vm, snackBarUtil, onNavigationRequested)
        }

        // Each sub-screen below follows the same pattern and can only go back.
        composable(ProfileScreensFlow.AccountScreen.route) {
            val vm = hiltViewModel<AccountVm>()
            val onNavigationRequested: (navigationEffect: AccountScreenContract.Effect.Navigation) -> Unit =
                remember(navController) {
                    { effect ->
                        when (effect) {
                            is Account.BackToProfileScreen -> navController.popBackStack()

                        }
                    }
                }
            // Shares the same SnackBarUtil as the other destinations, so messages from every
            // screen go through one snackbar helper.
            AccountScreen(vm, snackBarUtil, onNavigationRequested)
        }

        // Wallet destination: same scoping and remembered-callback setup as the account screen.
        composable(ProfileScreensFlow.WalletScreen.route) {
            val vm = hiltViewModel<WalletVm>()
            val onNavigationRequested: (navigationEffect: WalletScreenContract.Effect.Navigation) -> Unit =
                remember(navController) {
                    { effect ->
                        when (effect) {
                            is Wallet.BackToProfileScreen -> navController.popBackStack()

                        }
                    }
                }
            WalletScreen(vm, snackBarUtil, onNavigationRequested)
        }

        // The password screen's only exit is popping back; any result it produces must reach the
        // profile screen some other way than navigation arguments.
        composable(ProfileScreensFlow.ChangePasswordScreen.route) {
            val vm = hiltViewModel<ChangePasswordViewModel>()
            val onNavigationRequested: (navigationEffect: ChangePasswordContract.Effect.Navigation) -> Unit =
                remember(navController) {
                    { effect ->
                        when (effect) {
                            is ChangePassword.BackToProfileScreen -> navController.popBackStack()

                        }
                    }
                }
            ChangePasswordScreen(vm, snackBarUtil, onNavigationRequested)
        }

        // Messages destination: one effect, handled by popping the back stack.
        composable(ProfileScreensFlow.MessagesScreen.route) {
            val vm = hiltViewModel<MessagesVm>()
            val onNavigationRequested: (navigationEffect: MessagesScreenContract.Effect.Navigation) -> Unit =
                remember(navController) {
                    { effect ->
                        when (effect) {
                            is Messages.BackToProfileScreen -> navController.popBackStack()

                        }
                    }
                }
            MessagesScreen(vm, snackBarUtil, onNavigationRequested)
        }

        // Support screen uses SupportVm and the CustomerSupport alias for its effect type. Its
        // single back effect is handled by popping the back stack like the others.
        composable(ProfileScreensFlow.CustomerSupportScreen.route) {
            val vm = hiltViewModel<SupportVm>()
            val onNavigationRequested: (navigationEffect: SupportScreenContract.Effect.Navigation) -> Unit =
                remember(navController) {
                    { effect ->
                        when (effect) {
                            is CustomerSupport.BackToProfileScreen -> navController.popBackStack()

                        }
                    }
                }
            // Last destination in the nested graph; adding a sub-screen means a route in
            // ProfileScreensFlow, a block here and a branch in the profile callback above.
            CustomerSupportScreen(vm, snackBarUtil, onNavigationRequested)
        }

    }
}
