/*
 * Draws four corner brackets in the theme's primary colour on a canvas filling its container,
 * taking the scan window from boxRect.
 */
package veldetra.app.presentation.util.barcode

import android.graphics.Rect
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/**
 * Draws an L-shaped mark at each corner of the scan window. boxRect is in the pixels of the
 * container this fills.
 */
@Composable
fun ScannerCorners(boxRect: Rect) {
    val color = MaterialTheme.colorScheme.primary
    Canvas(modifier = Modifier.fillMaxSize()) {
        val stroke = 4.dp.toPx()
        // Each arm is 24 dp but never longer than half the box's side, so opposite arms can't
        // cross: a box 30 px wide gives 15 px arms.
        val arm = minOf(24.dp.toPx(), boxRect.width() / 2f, boxRect.height() / 2f)
        val left = boxRect.left.toFloat()
        val top = boxRect.top.toFloat()
        val right = boxRect.right.toFloat()
        val bottom = boxRect.bottom.toFloat()
        // The signs of dx and dy point each arm inward: right corners draw leftward and bottom
        // corners draw upward.
        listOf(
            Triple(Offset(left, top), arm, arm),
            Triple(Offset(right, top), -arm, arm),
            Triple(Offset(left, bottom), arm, -arm),
            Triple(Offset(right, bottom), -arm, -arm)
        ).forEach { (corner, dx, dy) ->
            drawLine(color, corner, corner + Offset(dx, 0f), stroke, StrokeCap.Round)
            drawLine(color, corner, corner + Offset(0f, dy), stroke, StrokeCap.Round)
        }
    }
}
