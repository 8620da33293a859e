/*
 * Draws a square tile as tall as its parent, with a rounded tinted background, that centres the
 * caller's icon and passes taps to onClick. When enabled is false, the icon is dimmed and taps do
 * nothing.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.screens.activity.ui.theme.MyColors

@Composable
fun RunsheetItemIcon(
    icon: @Composable () -> Unit,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
// alpha comes after background in the modifier chain, so only the icon is dimmed and the tile
// background keeps full colour.
val alpha = if (enabled) 1.0f else 0.4f
Box(
modifier = Modifier
.fillMaxHeight()
.aspectRatio(1f)
.background(
color = MyColors.addressIconsBackgroundColor,
shape = RoundedCornerShape(4.dp)

)
.padding(3.dp)
.alpha(alpha)
.clickable {
    // The tile stays clickable even when disabled, so this check is the only thing that keeps
    // onClick from running.
    if (enabled) {
        onClick()
    }
},
contentAlignment = Alignment.Center
) {
    icon()
}
}
