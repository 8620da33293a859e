/*
 * Draws the one-row label for a form field. It shows a bold black title, then an optional unit
 * caption taken from a string resource and wrapped in parentheses, then a red asterisk when the
 * field is mandatory. The row centres its children vertically, but the asterisk overrides that and
 * sits on the bottom edge.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle

@Composable
fun FieldTitle(
    title: String,
    isMandatory: Boolean = false,
    isFieldEnable: Boolean = true,
    unit: FieldsUnit? = null
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A disabled field shows its title and asterisk at 40% opacity, while the unit caption
        // stays fully opaque.
        val alpha = if (isFieldEnable) 1f else 0.4f
        VeldetraText(
            modifier = Modifier.alpha(alpha),
            text = title, style = boldTextStyle.copy(color = Color.Black, fontSize = 13.sp)
        )
        // A null unit adds nothing; a unit whose resource text is "kg" shows "(kg)" in smaller
        // grey text.
        unit?.let {
            VeldetraText(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(start = 5.dp, top = 0.dp),
                text = "(${stringResource(it.textStringResId)})",
                style = regularTextStyle.copy(color = MyColors.addressContent, fontSize = 9.sp),
                textAlign = TextAlign.Center
            )
        }
        if (isMandatory) {
            // The Bottom alignment applies to this child only.
            VeldetraText(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(start = 5.dp, top = 0.dp)
                    .align(Alignment.Bottom).alpha(alpha),
                text = "*", style = boldTextStyle.copy(color = Color.Red, fontSize = 16.sp),
                textAlign = TextAlign.Center
            )
        }
    }
}
