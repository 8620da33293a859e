/*
 * Lists four home flows as a sealed set whose singletons each hold one fixed route string, so a
 * when over HomeScreen can be exhaustive.
 */
package veldetra.app.presentation.navigation.screens_route.screens_home

sealed class HomeScreen(val route:String) {
    data object ConsignmentsNavItemFlow : HomeScreen("consignments-navItem-screens")
    data object ReportsNavItemFlow :HomeScreen("reports-navItem-screens")
    data object AnnouncementNavItemFlow :HomeScreen("announcement-navItem-screens")
    data object ProfileNavItemFlow :HomeScreen("profile-navItem-screens")

}
