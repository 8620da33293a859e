/*
 * Builds the consignments section of the navigation graph as a nested graph that opens on the
 * consignment list, and turns each screen's navigation effects into NavController calls. Route
 * arguments are made by appending a placeholder segment to a base route and then replacing the
 * placeholder text with the value. The matching composable declares that placeholder as a typed
 * argument. The runsheet map screen gets its inputs a different way: the list writes six keys into
 * its own entry's SavedStateHandle before navigating, and the map reads them back from the
 * previous entry. The OTP screen reuses the detail screen's view model by scoping it to the detail
 * back stack entry, so it has to be reached from the detail screen.
 */
package veldetra.app.presentation.navigation.graphs.consignments

import android.util.Log
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.navigation.screens_route.screens_home.HomeScreen
import veldetra.app.presentation.navigation.screens_route.screens_home.consignmentsFlow.ConsignmentsScreensFlow
import veldetra.app.presentation.navigation.screens_route.screens_home.consignmentsFlow.CreateConsignmentScreensFlow
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.ConsignmentsDetailScreen
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitCustomerOtp.SubmitStatusOtpScreen
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm
import veldetra.app.presentation.screens.main.consignments.consList.composable.ConsignmentsListScreen
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm
import veldetra.app.presentation.screens.main.consignments.groupDelivery.composable.GroupDeliveryScreen
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestVm
import veldetra.app.presentation.screens.main.consignments.manifest.composables.ManifestScreen
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable.MapsRunsheetScreen
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel.MapsRusnheetVM

/**
 * Called inside a NavHost builder. snackBarUtil is passed to every screen here, while
 * onShowScanner goes only to the list screen.
 */
fun NavGraphBuilder.addConsignmentsListNavGraph(
    navController: NavController,
    snackBarUtil: SnackBarUtil,
    onShowScanner: (Boolean) -> Unit
) {
    // Navigating to HomeScreen.ConsignmentsNavItemFlow.route lands on ConsignmentsList, because
    // that is the start destination.
    navigation(
        startDestination = ConsignmentsScreensFlow.ConsignmentsList.route,
        route = HomeScreen.ConsignmentsNavItemFlow.route
    ) {
        composable(ConsignmentsScreensFlow.ConsignmentsList.route) {
            // The view model is scoped to this back stack entry, so it keeps its state while the
            // list stays on the stack under the screens opened from it.
            val vm = hiltViewModel<ConsignmentsListVm>()
            ConsignmentsListScreen(
                vm,
                snackBarUtil,
                onShowScanner
            ) { effect ->
                when (effect) {
                    is ConsignmentsListContract.Effect.NavigationEffect.NavigateToConsignmentDetailScreen -> {
                        // Builds the detail route with the consignment number as its last segment,
                        // to match the "/{cn}" pattern declared on the detail composable. For
                        // example, cn "ABC123" gives "<detail route>/ABC123".
                        navController.navigate(
                            (ConsignmentsScreensFlow.ConsignmentDetail.route + "/cn")
                                .replace("cn", effect.cn)
                        ) {}
                    }

                    // This target route is not registered in this graph, so it must be declared
                    // elsewhere in the same NavHost.
                    ConsignmentsListContract.Effect.NavigationEffect.NavigateToCreateConsignmentScreen -> {
                        navController.navigate(CreateConsignmentScreensFlow.CreateConsignmentFlow.route)
                    }

                    is ConsignmentsListContract.Effect.NavigationEffect.NavigateToManifestScreen -> {
                        // The Boolean is written as the text "true" or "false", and
                        // NavType.BoolType parses it back in the Manifest composable.
                        navController.navigate(
                            (ConsignmentsScreensFlow.Manifest.route + "/isNavigatedFromScanner")
                                .replace("isNavigatedFromScanner", effect.selectedFromScanner.toString())
                        )
                    }

                    is ConsignmentsListContract.Effect.NavigationEffect.NavigateToRunsheetMapScreen -> {
                        // The values are stored on the list's current entry before navigating.
                        // Once the map screen is pushed, that entry becomes its
                        // previousBackStackEntry, which is where the map screen reads them.
                        navController.currentBackStackEntry?.savedStateHandle?.set(
                            "RUNSHEET",
                            effect.runsheetList
                        )
                        navController.currentBackStackEntry?.savedStateHandle?.set(
                            "CONSIGNMENT_TYPE_ID",
                            effect.consignmentTypeId
                        )
                        navController.currentBackStackEntry?.savedStateHandle?.set(
                            "SELECTED_TIME_WINDOW",
                            effect.selectedTimeWindowId
                        )
                        // The keys must match the ones the map screen reads. CONSIGNMENT_TYPE_ID
                        // and SELECTED_TIME_DIFF are read there with !!, so these two must not be
                        // null.
                        navController.currentBackStackEntry?.savedStateHandle?.set(
                            "SELECTED_TIME_DIFF",
                            effect.selectedTimeDiffIds
                        )
                        navController.currentBackStackEntry?.savedStateHandle?.set(
                            "AVAILABLE_TIME_WINDOW",
                            effect.currentSheetTimeWindowIds
                        )
                        navController.currentBackStackEntry?.savedStateHandle?.set(
                            "AVAILABLE_TIME_DIFF",
                            effect.currentSheetTimeDiffIds
                        )

                        // Navigation happens only after all six keys are set, so the map screen
                        // finds them on its first composition.
                        navController.navigate(
                            ConsignmentsScreensFlow.mapsRunsheet.route,
                        )
                    }

                    is ConsignmentsListContract.Effect.NavigationEffect.NavigateToGroupDeliveryScreen -> {
                        // The trailing lambda is empty, so this uses default navigation options.
                        navController.navigate(ConsignmentsScreensFlow.GroupDelivery.route) {}

                    }
                }
            }
        }
        composable(ConsignmentsScreensFlow.mapsRunsheet.route) {
            // The previous entry is normally the consignment list, which stored the runsheet keys.
            val previousBackStackEntry = navController.previousBackStackEntry

            // The runsheet is null when there is no previous entry. The other reads use safe
            // calls, so in that case they come out null as well.
            val runsheet =
                if (previousBackStackEntry != null) {
                    navController.previousBackStackEntry?.savedStateHandle?.get<List<ConModel>>("RUNSHEET")
                } else {
                    null
                }
            val consignmentTypeId =
                navController.previousBackStackEntry?.savedStateHandle?.get<Int>("CONSIGNMENT_TYPE_ID")
            val selectedTimeWindowId =
                navController.previousBackStackEntry?.savedStateHandle?.get<Int>("SELECTED_TIME_WINDOW")
            val selectedTimeDiffs =
                navController.previousBackStackEntry?.savedStateHandle?.get<Set<Int>>("SELECTED_TIME_DIFF")
            val availableTimeWindowId =
                navController.previousBackStackEntry?.savedStateHandle?.get<Set<Int>>("AVAILABLE_TIME_WINDOW")
            val availableTimeDiffsId =
                navController.previousBackStackEntry?.savedStateHandle?.get<Set<Int>>("AVAILABLE_TIME_DIFF")

            // Scoped to the map entry, so the same instance is kept while the detail screen sits
            // above it.
            val mapsRusnheetVM = hiltViewModel<MapsRusnheetVM>()
            // Keyed on Unit, so this runs each time the destination enters composition, not on
            // recompositions. After returning from the detail screen it runs again with runsheet
            // null, because navigating to detail clears RUNSHEET.
            LaunchedEffect(Unit) {
                Log.d("passing_data", "RUNSHEET : ${runsheet?.size}")
                Log.d("passing_data", "consignmentTypeId : $consignmentTypeId")
                Log.d("passing_data", "selectedTimeWindowId : $selectedTimeWindowId")
                Log.d("passing_data", "selectedTimeDiffIdSet : $selectedTimeDiffs")
                Log.d("passing_data", "availableTimeWindows : $availableTimeWindowId")
                Log.d("passing_data", "availableTimeDiffs : $availableTimeDiffsId")

                Log.d(
                    "map init test",
                    "setInitialData calling with runsheet size:${runsheet?.size ?: "null"} consignmentTypeId: $consignmentTypeId"
                )
                // The !! calls throw if the type id or selected time differences are missing. The
                // available sets fall back to empty, while runsheet and selectedTimeWindowId may
                // be passed as null.
                mapsRusnheetVM.setInitialData(
                    runsheet = runsheet,
                    consignmentTypeId = consignmentTypeId!!,
                    selectedTimeWindowId = selectedTimeWindowId,
                    selectedTimeDiffs = selectedTimeDiffs!!,
                    availableTimeWindowsId = availableTimeWindowId ?: emptySet(),
                    availableTimeDiffsId = availableTimeDiffsId ?: emptySet()
                )
            }

            MapsRunsheetScreen(mapsRusnheetVM, snackBarUtil) {
                when (it) {
                    is MapsRunshhetContract.Effect.NavigationEffect.NavigateToConsignmentDetailScreen -> {
                        // Only RUNSHEET is cleared on the list entry; the other five keys stay
                        // there.
                        navController.previousBackStackEntry?.savedStateHandle?.set(
                            "RUNSHEET",
                            null
                        )
                        navController.navigate(
                            (ConsignmentsScreensFlow.ConsignmentDetail.route + "/cn")
                                .replace(
                                    "cn",
                                    it.consignmentId
                                )
                        )
                    }

                    MapsRunshhetContract.Effect.NavigationEffect.NavigateBackToConsScreen -> {
                        // Pops the map entry, which returns to the consignment list.
                        navController.popBackStack()

                    }
                }
            }
        }
        composable(ConsignmentsScreensFlow.GroupDelivery.route) {
            val vm = hiltViewModel<GroupDeliveryVm>()
            // The back callback just pops, so the screen before it (the list) is shown again.
            GroupDeliveryScreen(vm, { navController.popBackStack() }, snackBarUtil)
        }
        composable(
            route = ConsignmentsScreensFlow.Manifest.route + "/{isNavigatedFromScanner}",
            arguments = listOf(navArgument("isNavigatedFromScanner") { type = NavType.BoolType })
        ) { backStackEntry ->
            val vm = hiltViewModel<ManifestVm>()
            // The argument is declared as a non-null BoolType, so it is present whenever this
            // route is reached through its pattern.
            val isNavigatedFromScanner = backStackEntry.arguments?.getBoolean("isNavigatedFromScanner")!!
            ManifestScreen(isNavigatedFromScanner, vm, snackBarUtil) {
                when (it) {
                    is ManifestContract.Effect.NavigationEffect.NavigateBackToConsScreen -> {
                        navController.popBackStack()
                    }
                }
            }
        }
        composable(
            route = ConsignmentsScreensFlow.ConsignmentDetail.route + "/{cn}",
            arguments = listOf(
                navArgument("cn") { type = NavType.StringType }
            )
        ) { entry ->
            val vm = hiltViewModel<ConsignmentDetailVm>()
            // Logs the view model's identity hash, so it can be compared with the one logged on
            // the OTP screen to check that both get the same instance.
            Log.d("testViewModel", vm.hashCode().toString())
            // The cn argument is a required path segment, so reaching this route always supplies
            // it.
            val cn = entry.arguments?.getString("cn")!!
            ConsignmentsDetailScreen(vm, cn, snackBarUtil) {
                when (it) {
                    is ConsignmentDetailContract.Effect.ConsignmentDetailEffects.Navigation.BackToMainScreen -> {
                        navController.popBackStack()
                    }

                    is ConsignmentDetailContract.Effect.ConsignmentDetailEffects.Navigation.ToSubmitCustomerOtp -> {
                        // The status code becomes the last segment, for example "OK" or "RO",
                        // which the OTP composable maps to a submission type.
                        navController.navigate(
                            (ConsignmentsScreensFlow.CustomerOtp.route + "/status").replace(
                                "status",
                                it.statusCode
                            )
                        )
                    }

                    is ConsignmentDetailContract.Effect.ConsignmentDetailEffects.Navigation.ToSubmitNotDeliveryStatus -> {
                    }
                }
            }
        }
        composable(
            route = ConsignmentsScreensFlow.CustomerOtp.route + "/{status}",
            arguments = listOf(navArgument("status") { type = NavType.StringType })
        ) { entry ->
            // Shares the detail screen's view model through its back stack entry
            val parentEntry = remember(entry) {
                // The lookup uses the route pattern, not the filled-in route. getBackStackEntry
                // throws if no detail entry is on the stack, and remember(entry) performs the
                // lookup only once per OTP entry.
                navController.getBackStackEntry(ConsignmentsScreensFlow.ConsignmentDetail.route + "/{cn}")
            }
            val status = entry.arguments?.getString("status")!!
            // Because it is scoped to parentEntry, this returns the same ConsignmentDetailVm
            // instance the detail screen uses.
            val vm = hiltViewModel<ConsignmentDetailVm>(parentEntry)
            Log.d("testViewModel", vm.hashCode().toString())
            // "OK" maps to Delivery and "RO" maps to ReturnOrigin. Any other code also falls back
            // to Delivery.
            val statusType = when (status) {
                "OK" -> {
                    ConsignmentDetailVm.StatusesToSubmit.Delivery
                }

                "RO" -> {
                    ConsignmentDetailVm.StatusesToSubmit.ReturnOrigin
                }

                else -> {
                    ConsignmentDetailVm.StatusesToSubmit.Delivery
                }
            }
            SubmitStatusOtpScreen(vm, snackBarUtil, statusType) {
                when (it) {
                    is ConsignmentDetailContract.Effect.SubmitCustomerOtpEffects.Navigation.BackToConsignmentDetailScreen -> {
                        // Pops only the OTP entry, which returns to the same detail entry and its
                        // shared view model.
                        navController.popBackStack()
                    }

                    is ConsignmentDetailContract.Effect.SubmitCustomerOtpEffects.Navigation.NavigateBack -> {
                        // Pops down to the map entry and keeps it (inclusive false). If no map
                        // entry is on the stack, for example when the detail screen was opened
                        // from the list, this returns false and the list is used instead.
                        val popped = navController.popBackStack(ConsignmentsScreensFlow.mapsRunsheet.route, false)
                        if (!popped) {
                            navController.popBackStack(ConsignmentsScreensFlow.ConsignmentsList.route, false)
                        }
                    }

                    ConsignmentDetailContract.Effect.SubmitCustomerOtpEffects.Navigation.BackToConsignmentListScreen -> {
                        // Removes the existing list entry and everything above it, then pushes a
                        // new list entry. The new entry gets a fresh ConsignmentsListVm.
                        navController.navigate(ConsignmentsScreensFlow.ConsignmentsList.route) {
                            popUpTo(ConsignmentsScreensFlow.ConsignmentsList.route) {
                                inclusive = true
                            }
                        }
                    }
                }
            }
        }
    }
}
