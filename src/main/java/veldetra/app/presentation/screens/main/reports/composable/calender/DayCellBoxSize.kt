/*
 * Groups a width and height in Dp into one value.
 */
package veldetra.app.presentation.screens.main.reports.composable.calender

import androidx.compose.ui.unit.Dp

data class DayCellBoxSize(
    val width : Dp,
    val height : Dp
)
