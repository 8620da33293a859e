/*
 * A full-width row with 12 dp above and below, its children packed at the start and centred
 * vertically. The caller gives the title and the action for a tap on the arrow, as MessagesScreen
 * does with its back event.
 */
package veldetra.app.presentation.screens.main.profile.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.debounceClickable
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle

/**
 * The title row of the profile sub-screens, with a back arrow before the title.
 */
@Composable
fun ProfileScreensHeader(title: String, onBack: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The click modifier follows the 36 by 24 dp size, so that whole area takes the tap; the
        // extra width also spaces the title from the row's start.
        VeldetraIcon(
            modifier = Modifier
                .height(24.dp)
                .width(36.dp)
                .debounceClickable(onClick = onBack),
            imageVector = Icons.Default.ArrowForward,
            tint = MyColors.consignmentDetailHeaderTextColor
        )
        // The title is medium 16 sp in the header text colour, a different colour from the arrow's
        // tint.
        VeldetraText(
            text = title,
            style = mediumTextStyle.copy(color = MyColors.consignmentHeaderTextColor, fontSize = 16.sp)
        )
    }
}
