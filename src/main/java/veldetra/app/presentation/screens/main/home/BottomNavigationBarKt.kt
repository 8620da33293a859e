/*
 * Draws the home bottom navigation bar from BottomNavItems and slides it in or out as
 * bottomBarState changes. Each tab observes the current back stack entry, so the bar recomposes
 * after every navigation and highlights the tab found in the current destination's hierarchy.
 * Tapping a tab navigates with back stack rules chosen per tab, then restores saved state and
 * avoids stacking a duplicate on top.
 */
@file:JvmName("BottomNavigationBarKt")

package veldetra.app.presentation.screens.main.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.currentBackStackEntryAsState
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.navigation.screens_route.screens_home.HomeScreen
import veldetra.app.presentation.navigation.screens_route.screens_home.consignmentsFlow.ConsignmentsScreensFlow
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle

@Composable
fun BottomNavigationBar(
    navController: NavController,
    bottomBarState: Boolean,
) {
    // When bottomBarState is false, the bar animates out and is then removed from composition, not
    // merely hidden.
    AnimatedVisibility(visible = bottomBarState) {
        NavigationBar(
            containerColor = MyColors.navigationBarBgColor
        ) {
            BottomNavItems.forEach { navItem ->
                val navBackStackEntry by navController.currentBackStackEntryAsState()
                val currentDestination = navBackStackEntry?.destination
                // hierarchy runs from the destination up through its parent graphs, so a screen
                // inside a tab's graph still selects that tab, and a null destination gives false.
                val selected = currentDestination?.hierarchy?.any { it.route == navItem.route } == true

                NavigationBarItem(
                    selected = selected,
                    onClick = remember(navController,navItem) {
                        {
                            // The options lambda runs before the navigation happens, so anything
                            // done inside it, including popBackStack, takes effect first.
                            navController.navigate(navItem.route) {
                                // Consignments tab drops the current entry; other tabs pop up to the consignments list and keep its state
                                if(navItem.route == HomeScreen.ConsignmentsNavItemFlow.route)
                                    // Pops the current top entry right away, so the consignments
                                    // destination replaces it rather than sitting above it.
                                    navController.popBackStack()
                                else
                                    popUpTo(ConsignmentsScreensFlow.ConsignmentsList.route){
                                        // Entries above the consignments list are popped but the
                                        // list itself stays, and their state is kept for a later
                                        // restoreState.
                                        this.saveState = true
                                    }

                                // Brings back any state saved for the tapped route by an earlier
                                // popUpTo with saveState.
                                restoreState = true
                                // Tapping the tab whose route is already on top does not push a
                                // second copy.
                                launchSingleTop = true
                            }
                        }
                    },
                    icon = {
                        Icon(
                            painter = painterResource(navItem.icon),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )
                    },
                    label = {
                        VeldetraText(
                            text = stringResource(id = navItem.labelId),
                            style = regularTextStyle.copy(
                                fontSize = 11.sp
                            )
                        )
                    },
                    alwaysShowLabel = true,
                    colors = NavigationBarItemDefaults.colors(
                        indicatorColor = MaterialTheme.colorScheme.primary
                    )
                )
            }
        }
    }
    }
