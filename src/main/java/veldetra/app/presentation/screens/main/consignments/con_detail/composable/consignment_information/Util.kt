/*
 * Holds two helpers for the consignment information view: a 1dp-high dashed divider drawn on a
 * Canvas, and a check on whether a phone string has a shape that can be called.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.consignment_information

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.screens.activity.ui.theme.MyColors

@Composable
fun DashedLine(modifier: Modifier) {
    // Each dash is 20 px drawn, then 10 px skipped, starting at phase 0; the line runs along the
    // top edge across the Canvas's full width.
    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(20f, 10f), 0f)
    Canvas(
        modifier = modifier.height(1.dp),
        onDraw = remember(pathEffect) {
            {
                drawLine(
                    color = MyColors.consignmentItemDividerColor,
                    start = Offset(0f, 0f),
                    end = Offset(size.width, 0f),
                    pathEffect = pathEffect
                )
            }
        })
}

fun isPhoneNumberValidForCall(phoneNumber: String?): Boolean {
    if (phoneNumber == null) return false
    // Only length and prefix are checked, not whether the rest are digits: "9123456789" passes,
    // while "0912345678" fails because a 10-character string must start with 9.
    val is10DigitNumberValid = phoneNumber.length == 10 && phoneNumber.startsWith("9")
    val is11DigitNumberValid = phoneNumber.length == 11 && phoneNumber.startsWith("09")
    return is10DigitNumberValid || is11DigitNumberValid
}
