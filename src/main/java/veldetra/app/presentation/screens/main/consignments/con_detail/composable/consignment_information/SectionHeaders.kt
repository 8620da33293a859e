/*
 * Draws a header chip for a consignment information section: a rounded, tinted row holding an
 * icon, a short vertical rule and a label, all tinted with the header text colour. The icon and
 * the label both come from the HeaderType passed in, through its iconResId and textResId.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.consignment_information

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle

@Composable
fun SectionsHeader(headerType: HeaderType) {
    // Modifier order matters here: the first 9dp start padding sits outside the background and
    // acts as a margin, while the 8dp/4dp padding after it lies inside the 12dp rounded fill.
    Row(
        modifier = Modifier
            .padding(start = 9.dp)
            .background(
                MyColors.consignmentHeaderColor, RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        VeldetraIcon(
            resId = headerType.iconResId,
            modifier = Modifier.padding(start = 4.dp),
            tint = MyColors.consignmentHeaderTextColor
        )

        // The 12dp height and 1dp width turn the divider into a thin vertical bar; because width
        // comes after the horizontal padding, an 8dp gap sits on each side of the 1dp line.
        Divider(
            modifier = Modifier
                .height(12.dp)
                .padding(horizontal = 8.dp)
                .width(1.dp), color = MyColors.consignmentHeaderTextColor
        )

        // Copies mediumTextStyle so that only the colour and the 12sp size change, keeping its
        // other properties.
        VeldetraText(
            text = stringResource(headerType.textResId),
            style = mediumTextStyle.copy(
                color = MyColors.consignmentHeaderTextColor,
                fontSize = 12.sp
            )
        )
    }
}
