/*
 * Draws the tappable section rows of the create-consignment screen: SectionBox lays out a bordered
 * full-width row with the title on the left and, on the right, an optional incomplete label
 * followed by ArrowIcon's circular arrow. The caller supplies the completion flag and click
 * handler, and accessible both dims the row to half opacity and is passed as the click modifier's
 * enabled value.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.debounceClickable
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle

@Composable
fun SectionBox(title : String, isSectionComplete : Boolean,onSectionClick: () -> Unit, accessible : Boolean = true) {
    // Modifier order matters: alpha covers border and content, clip precedes the click modifier so
    // its touch feedback stays inside the rounded corners, and padding comes last so the padded
    // area is part of the click target.
    Row (
       modifier = Modifier
           .fillMaxWidth()
           .alpha(alpha = if (accessible) 1f else .5f)
           .border(width = 1.dp, color = MyColors.consignmentHeaderTextColor, shape = RoundedCornerShape(4.dp))
           .clip(shape = RoundedCornerShape(4.dp))
           .debounceClickable (enabled = accessible ,onClick = onSectionClick)
           .padding(horizontal = 20.dp, vertical = 15.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ){
        VeldetraText(modifier = Modifier, text = title, style = boldTextStyle.copy(fontSize = 14.sp))
        // SpaceBetween on the outer row pushes this group to the right edge, opposite the title.
        Row (horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
            // The label appears only while the section is incomplete; the spacer renders either
            // way, so a completed row shows 20 dp of empty space before the arrow.
            if (!isSectionComplete) VeldetraText(text = stringResource(R.string.uncompletedSection), style = mediumTextStyle.copy(color = MyColors.textFieldInputColor, fontSize = 13.sp))
            Spacer(Modifier.width(20.dp))
            ArrowIcon()
        }
    }
}


@Composable
fun ArrowIcon() {
    // A 25 dp filled circle that centres the left-pointing arrow, tinted with the theme's primary
    // colour.
    Box(
        modifier = Modifier
            .size(25.dp)
            .background(MyColors.expandIconBackgroundColor, shape = CircleShape),
        contentAlignment = Alignment.Center
    ) {
        VeldetraIcon(icon = Icons.Filled.KeyboardArrowLeft, tint = MaterialTheme.colorScheme.primary)
    }
}
