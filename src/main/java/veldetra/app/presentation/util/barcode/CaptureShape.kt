/*
 * Capture frame sizes in dp: a 250 dp square or a 250 by 100 dp band.
 */
package veldetra.app.presentation.util.barcode

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class CaptureShape(val widthDp: Dp, val heightDp: Dp) {
    SQUARE(250.dp, 250.dp),
    RECTANGLE(250.dp, 100.dp)
}
