package veldetra.app.presentation.navigation.graphs.reports

import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.navigation.screens_route.screens_home.HomeScreen
import veldetra.app.presentation.navigation.screens_route.screens_home.reportsFlow.ReportsScreensFlow
import veldetra.app.presentation.screens.main.reports.ReportVm
import veldetra.app.presentation.screens.main.reports.ReportsContract
import veldetra.app.presentation.screens.main.reports.composable.ReportsScreen

fun NavGraphBuilder.addReportsNavGraph(
    navController: NavController,
    snackBarUtil: SnackBarUtil

) {
    // Navigating to the reports tab route opens ReportsScreen, since it is this nested graph's
    // start destination.
    navigation(
        route = HomeScreen.ReportsNavItemFlow.route,
        startDestination = ReportsScreensFlow.ReportsScreen.route
    ){
        composable(
            route= ReportsScreensFlow.ReportsScreen.route,
        ){
            // The ViewModel is scoped to this back-stack entry.
            val reportsVm = hiltViewModel<ReportVm>()
            // Remembered per navController, so ReportsScreen gets the same callback across
            // recompositions.
            val onNavigationEffect = remember(navController) {
                { effect: ReportsContract.ReportScreensEffects.ReportEffects.Navigation ->
                     when (effect) {
                        is ReportsContract.ReportScreensEffects.ReportEffects.Navigation.NavigateToCalendarScreen -> {
                            // A plain navigate pushes the calendar on top, so Back returns to the
                            // reports screen.
                            navController.navigate(ReportsScreensFlow.CalendarScreen.route)
                        }
                    }
                }
            }

            ReportsScreen(
                vm = reportsVm,
                onNavigationEffect = onNavigationEffect
            )
        }
    }

}
