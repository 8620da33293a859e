/*
 * Registers a nested navigation graph for creating or editing a consignment. It has a main screen
 * and four section screens: sender, receiver, parcel and service. The main screen's back stack
 * entry owns one CreateConVm. Each section screen looks up that entry and asks Hilt for the view
 * model scoped to it, so every section reads and writes the same shared state. Each screen reports
 * navigation effects through a callback, and a `when` turns them into navigate or popBackStack
 * calls. The main screen must stay on the back stack while any section is open, because sections
 * resolve the view model from it.
 */
package veldetra.app.presentation.navigation.graphs.consignments

import android.util.Log
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.navigation.screens_route.screens_home.consignmentsFlow.CreateConsignmentScreensFlow
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConVm
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.CreateConsignmentScreen
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.contract.CreateConMainScreenContract
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.composable.ParcelSectionScreen
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.contract.ParcelScreenContract
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.receiverSection.composable.ReceiverSectionScreen
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.receiverSection.contract.ReceiverSectionScreenContract
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.senderSection.composable.SenderSectionScreen
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.senderSection.contract.SenderSectionScreenContract
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.serviceDetailSection.composable.ServiceSectionScreen
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.serviceDetailSection.contract.ServiceSectionScreenContract

/**
 * The same snackBarUtil is passed only to the main, sender and service screens; the receiver and
 * parcel screens are built without it.
 */
fun NavGraphBuilder.addCreateConsignmentNavGraph(
    navController: NavController,
    snackBarUtil: SnackBarUtil,
) {
    // The incoming screen slides toward the start edge over 500 ms, so in a left-to-right layout
    // it enters from the right. Every destination below uses this value. The composable pop
    // transitions default to the enter and exit transitions, so back navigation uses these same
    // animations.
    val enterTransitionAnimation:AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        slideIntoContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Start,
            animationSpec = tween(500)
        )
    }

    // The outgoing screen slides toward the end edge over 500 ms, the opposite direction of the
    // enter animation.
    val exitTransitionAnimation:AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
        slideOutOfContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.End,
            animationSpec =  tween(500)
        )
    }
    // Navigating to the flow route lands on the start destination, the main screen. All section
    // routes are nested under this graph.
    navigation(
        startDestination = CreateConsignmentScreensFlow.CreateConsignmentScreen.route,
        route = CreateConsignmentScreensFlow.CreateConsignmentFlow.route
    ) {
        composable(route = CreateConsignmentScreensFlow.CreateConsignmentScreen.route,
            enterTransition = enterTransitionAnimation,
            exitTransition = exitTransitionAnimation) {
           // This view model is scoped to the main screen's own back stack entry. It lives as long
           // as that entry does, and it is the instance every section screen below retrieves.
           val createConVm = hiltViewModel<CreateConVm>()

            // Callers pass a consignment to edit by putting a ConModel under the key "CONSIGNMENT"
            // in their own savedStateHandle before navigating here. If nothing was stored, the
            // value is null and the view model is not initialised from a model.
            val parcelableCon = navController.previousBackStackEntry?.savedStateHandle?.get<ConModel>("CONSIGNMENT")

            // Keyed on the retrieved model, the effect runs when this destination enters
            // composition and again only if the model reference changes.
            LaunchedEffect(key1 = parcelableCon) {
                parcelableCon?.let {
                    createConVm.initializeWithConsignment(it)
                }
                Log.d("conTest",parcelableCon.toString())

            }

            // Back pops the main entry and leaves the flow. Each other effect pushes one section
            // on top of the main entry, which keeps the main entry available for the sections'
            // lookup.
            CreateConsignmentScreen(
                createConVm = createConVm,
                snackBarUtil = snackBarUtil
            ) { navigationEffect ->
                when (navigationEffect) {
                    is CreateConMainScreenContract.Effect.NavigationEffect.BackToConsListScreen -> navController.popBackStack()
                    CreateConMainScreenContract.Effect.NavigationEffect.NavigateToSenderInformationScreen -> {
                        navController.navigate(CreateConsignmentScreensFlow.CreateConsignmentSenderSection.route)
                    }
                    CreateConMainScreenContract.Effect.NavigationEffect.NavigateToReceiverInformationScreen ->{
                        navController.navigate(CreateConsignmentScreensFlow.CreateConsignmentReceiverSection.route)
                    }
                    CreateConMainScreenContract.Effect.NavigationEffect.NavigateToConsignmentInformationScreen ->{
                        navController.navigate(CreateConsignmentScreensFlow.CreateConsignmentParcelSection.route) {

                        }
                    }
                    CreateConMainScreenContract.Effect.NavigationEffect.NavigateToConsignmentServiceScreen -> {
                        navController.navigate(CreateConsignmentScreensFlow.CreateConsignmentServiceSection.route)
                    }
                }
            }
        }

        composable(
            route = CreateConsignmentScreensFlow.CreateConsignmentSenderSection.route,
            enterTransition = enterTransitionAnimation,
            exitTransition = exitTransitionAnimation) { backStackEntry ->
            // Get the parent entry first
            val parentEntry = remember(backStackEntry) {
                // getBackStackEntry throws IllegalArgumentException if the main screen route is
                // not on the back stack. A section therefore can only be opened from inside this
                // flow. The remember keyed on backStackEntry limits the lookup to once per section
                // entry.
                navController.getBackStackEntry(CreateConsignmentScreensFlow.CreateConsignmentScreen.route)
            }

            // Use the parent entry for hiltViewModel
            val createConVm: CreateConVm = hiltViewModel(parentEntry)

            // Moving on to the receiver uses popUpTo the main route, which is not inclusive. That
            // replaces this section instead of stacking on it. Example: the stack [..., Main,
            // Sender] becomes [..., Main, Receiver], so back from the receiver returns straight to
            // the main screen.
            SenderSectionScreen(createConVm = createConVm, snackbarUtil = snackBarUtil) { navigationEffect ->
                when (navigationEffect) {
                    is SenderSectionScreenContract.Effect.NavigationEffect.NavigateBackToCreateConsignmentScreen -> navController.popBackStack()
                    is SenderSectionScreenContract.Effect.NavigationEffect.NavigateToReceiverSectionScreen -> {
                        navController.navigate(CreateConsignmentScreensFlow.CreateConsignmentReceiverSection.route) {
                            popUpTo(CreateConsignmentScreensFlow.CreateConsignmentScreen.route)
                        }
                    }
                }
            }
        }

        composable(
            route = CreateConsignmentScreensFlow.CreateConsignmentReceiverSection.route,
            enterTransition = enterTransitionAnimation,
            exitTransition = exitTransitionAnimation) { backStackEntry ->
            // Get the parent entry first
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry(CreateConsignmentScreensFlow.CreateConsignmentScreen.route)
            }

            // Use the parent entry for hiltViewModel
            val createConVm: CreateConVm = hiltViewModel(parentEntry)
            // The receiver screen gets the shared view model but no snackbar. Its forward step
            // replaces it with the service section, using the same popUpTo rule: [..., Main,
            // Receiver] becomes [..., Main, Service].
            ReceiverSectionScreen(createConVm = createConVm, ){ navigationEffect ->
                when (navigationEffect) {
                    is ReceiverSectionScreenContract.Effect.NavigationEffect.NavigateBackToCreateConsignmentScreen ->   navController.popBackStack()
                    is ReceiverSectionScreenContract.Effect.NavigationEffect.NavigateToServiceDetailSectionScreen ->    navController.navigate(CreateConsignmentScreensFlow.CreateConsignmentServiceSection.route) {
                        popUpTo(CreateConsignmentScreensFlow.CreateConsignmentScreen.route)
                    }
                }
            }
        }

        composable(
            route = CreateConsignmentScreensFlow.CreateConsignmentParcelSection.route,
            enterTransition = enterTransitionAnimation,
            exitTransition = exitTransitionAnimation) { backStackEntry ->
            // Get the parent entry first
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry(CreateConsignmentScreensFlow.CreateConsignmentScreen.route)
            }

            // Use the parent entry for hiltViewModel
            val createConVm: CreateConVm = hiltViewModel(parentEntry)
            // The parcel section's forward step goes to the sender section, again popping up to
            // the main screen. Following every forward effect gives the chain parcel, then sender,
            // then receiver, then service, with only one section ever above the main entry.
            ParcelSectionScreen(createConVm = createConVm){ navigationEffect ->
                when (navigationEffect) {
                    is ParcelScreenContract.Effect.NavigationEffect.NavigateBackToCreateConsignmentScreen ->   navController.popBackStack()
                    is ParcelScreenContract.Effect.NavigationEffect.NavigateToSenderSectionScreen ->    navController.navigate(CreateConsignmentScreensFlow.CreateConsignmentSenderSection.route) {
                        popUpTo(CreateConsignmentScreensFlow.CreateConsignmentScreen.route)
                    }
                }
            }
        }

        composable(
            route = CreateConsignmentScreensFlow.CreateConsignmentServiceSection.route,
            enterTransition = enterTransitionAnimation,
            exitTransition = exitTransitionAnimation) { backStackEntry ->
            // Get the parent entry first
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry(CreateConsignmentScreensFlow.CreateConsignmentScreen.route)
            }

            // Use the parent entry for hiltViewModel
            val createConVm: CreateConVm = hiltViewModel(parentEntry)
            // The service section has a single navigation effect, which pops back to the main
            // screen. It ends the chain of sections and exposes the main screen again with the
            // shared view model's accumulated state.
            ServiceSectionScreen(createConVm = createConVm, snackBarUtil = snackBarUtil){ navigationEffect ->
                when (navigationEffect) {
                    is ServiceSectionScreenContract.Effect.NavigationEffect.NavigateToCreateConMainScreen ->   navController.popBackStack()
                }
            }
        }

    }
}
