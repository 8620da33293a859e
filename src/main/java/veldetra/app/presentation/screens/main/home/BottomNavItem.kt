/*
 * Describes one bottom bar tab: its label string, icon drawable and destination route.
 */
package veldetra.app.presentation.screens.main.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class BottomNavItem(
    @StringRes val labelId: Int,
    @DrawableRes val icon: Int,
    val route : String
)
