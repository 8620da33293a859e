/*
 * Holds one straight stroke segment between two Compose offsets, with a color and stroke width
 * that default to black and 3 dp.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Line(
    val start: Offset,
    val end: Offset,
    val color: Color = Color.Black,
    val strokeWidth: Dp = 3.dp
)
