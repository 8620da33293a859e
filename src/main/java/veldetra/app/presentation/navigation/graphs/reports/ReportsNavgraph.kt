/*
 * Defines the reports nested graph, which starts at the reports screen and can push a calendar
 * screen. Navigation requests from the reports screen arrive as effect objects and are mapped to
 * NavController calls. Both destinations use one ReportVm instance, the one scoped to the reports
 * back stack entry.
 */
package veldetra.app.presentation.navigation.graphs.reports

import veldetra.app.presentation.screens.main.reports.composable.calender.CalenderScreen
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
    // Navigating to the reports nav item route opens this graph at its start destination, the
    // reports screen.
    navigation(
        route = HomeScreen.ReportsNavItemFlow.route,
        startDestination = ReportsScreensFlow.ReportsScreen.route
    ){
        composable(
            route= ReportsScreensFlow.ReportsScreen.route,
        ){
            val reportsVm = hiltViewModel<ReportVm>()
            // The lambda is rebuilt only when navController changes, so ReportsScreen gets the
            // same callback instance across recompositions.
            val onNavigationEffect = remember(navController) {
                { effect: ReportsContract.ReportScreensEffects.ReportEffects.Navigation ->
                     when (effect) {
                        is ReportsContract.ReportScreensEffects.ReportEffects.Navigation.NavigateToCalendarScreen -> {
                            navController.navigate(ReportsScreensFlow.CalendarScreen.route)
                        }
                    }
                }
            }

            ReportsScreen(
                reportVm = reportsVm,
                onNavigationRequested = onNavigationEffect
            )
        }
        // The calendar shares the reports entry's ReportVm, so a submitted range reloads the reports.
        composable(route = ReportsScreensFlow.CalendarScreen.route) {
            // getBackStackEntry throws if the route is not on the back stack. The reports entry is
            // present whenever the calendar was pushed from it. Keying remember on the calendar's
            // own entry runs the lookup once for each calendar visit.
            val reportsEntry = remember(it) { navController.getBackStackEntry(ReportsScreensFlow.ReportsScreen.route) }
            val reportsVm = hiltViewModel<ReportVm>(reportsEntry)
            // The calendar opens with the view model's current interval. The first lambda closes
            // it without changes, and the trailing lambda receives the chosen range as a pair.
            CalenderScreen(reportsVm.intervalTime.value, { navController.popBackStack() }) { interval ->
                reportsVm.setIntervalTime(interval.first, interval.second)
                // The interval is stored before the submit event is sent, and the calendar is
                // popped afterwards, which returns to the reports screen.
                reportsVm.setEvent(ReportsContract.ReportScreensEvents.CalendarEvents.OnSubmitBtnClick)
                navController.popBackStack()
            }
        }
    }

}
