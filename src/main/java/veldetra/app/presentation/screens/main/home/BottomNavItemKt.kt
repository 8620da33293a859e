/*
 * Defines the fixed tabs of the home bottom bar, pairing each label and icon resource with a route
 * from HomeScreen.
 */
@file:JvmName("BottomNavItemKt")

package veldetra.app.presentation.screens.main.home

import veldetra.app.presentation.R
import veldetra.app.presentation.navigation.screens_route.screens_home.HomeScreen

/**
 * List order is the left-to-right order of the tabs, and each route should be distinct so only one
 * tab matches the current screen.
 */
val BottomNavItems = listOf(
    BottomNavItem(
        labelId = R.string.profile,
        icon = R.drawable.profile_ic ,

        route = HomeScreen.ProfileNavItemFlow.route
    ),
    BottomNavItem(
        labelId = R.string.consignments,
        icon = R.drawable.boxes_ic,

        route = HomeScreen.ConsignmentsNavItemFlow.route
    ),
    BottomNavItem(
        labelId = R.string.announcement_pickup,
        icon = R.drawable.announcement,

        route = HomeScreen.AnnouncementNavItemFlow.route
    ),
    BottomNavItem(
        labelId = R.string.reports,
        icon = R.drawable.reports_ic,

        route = HomeScreen.ReportsNavItemFlow.route
    )
)
