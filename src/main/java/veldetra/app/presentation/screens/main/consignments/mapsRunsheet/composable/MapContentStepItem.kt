/*
 * Draws one chip of the route strip: the name on a rounded, header-coloured background and kept to
 * one line, then a left arrow tinted with the theme's primary colour for every step except the
 * last.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle

/**
 * One street name of the route's step strip, followed by an arrow unless it is the last step.
 */
@Composable
fun MapContentStepItem(stepNames: List<String>, stepName: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Background comes before padding in the modifier chain, so the colour also fills the 8 by
        // 4 dp padding around the text.
        VeldetraText(
            modifier = Modifier
                .background(MyColors.consignmentHeaderColor, RoundedCornerShape(8.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp),
            text = stepName,
            style = regularTextStyle.copy(fontSize = 12.sp),
            maxLines = 1
        )
        // The comparison is by text, so any step whose name equals the last one's also gets no
        // arrow, and last() throws NoSuchElementException when stepNames is empty.
        if (stepName != stepNames.last()) {
            VeldetraIcon(
                modifier = Modifier.size(20.dp),
                imageVector = Icons.Filled.KeyboardArrowLeft,
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
