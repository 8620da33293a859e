/*
 * Draws a fixed-height header row for one consignment in a group delivery list. The wider left
 * panel is tinted with the consignment's own colour and shows its consignment number and reference
 * in two equal columns with a divider between them. The narrower right panel holds a close icon,
 * and tapping it passes the consignment number up through onRemoveItem. The caller decides what
 * removal means; this function only reports the tap.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery.composable.itemRow

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.home.consignments.groupModel.GroupConModel
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.TimeRemainingToEtaData

/**
 * Both parameters have defaults, a GroupConModel wrapping an empty ConModel and a no-op remover,
 * so the row can be composed without real data or a handler.
 */
@Composable
fun ConsignmentItemHeader(
    consignment:GroupConModel = GroupConModel(ConModel()), onRemoveItem: (String) -> Unit = {},
) {

    // Blending 10% of the icon's red over white gives an opaque pale red, so the panel looks the
    // same whatever is drawn behind it.
    val transparentLightRed = Color(0xFFB7040D).copy(alpha = 0.1f).compositeOver(Color.White)

    val etaData = remember { mutableStateOf(TimeRemainingToEtaData("00:00:00", Color.Black)) }

    // Title and content styles carry only colour and size; they are merged over the medium and
    // bold base styles, so these values win where both set them.
    val titlesTextStyle = TextStyle(
        color = MyColors.consignmentHeaderTextColor,
        fontSize = 12.sp
    )

    val contentTextStyle = TextStyle(
        color = MyColors.consignmentHeaderContentTextColor,
        fontSize = 16.sp
    )

    // The outer row fixes the height at 50dp, and both panels use fillMaxHeight so they line up at
    // that height.
    Row(
        Modifier
            .fillMaxWidth()
            .height(50.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // With weights 1f and 0.27f, this panel gets about 1/1.27 ≈ 79% of the width and the close
        // panel about 21%. The colour string gets the prefix "99" and is parsed as hex, so a
        // colour of "1E88E5" becomes 0x991E88E5, which is ARGB at alpha 0x99 (about 60%). An empty
        // or non-hex colour makes toLong throw a NumberFormatException.
        Row(
            Modifier
                .weight(1f)
                .padding(horizontal = 8.dp)
                .fillMaxHeight()
                .background(Color("99${consignment.con.color}".toLong(16)), RoundedCornerShape(6.dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically

        ) {

            // This column and the reference column both have weight 1f, so they split the tinted
            // panel evenly.
            Column(
                Modifier
                    .fillMaxHeight()
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                VeldetraText(
                    modifier = Modifier,
                    text = stringResource(R.string.consignmentNoTitle),
                    style = mediumTextStyle.merge(titlesTextStyle)
                )

                VeldetraText(
                    text = consignment.con.consignmentNo,
                    modifier = Modifier
                        .padding(start = 6.dp),
                    style = boldTextStyle.merge(contentTextStyle)
                )
            }

            // The 11dp vertical padding keeps the divider shorter than the panel.
            Divider(
                Modifier
                    .padding(vertical = 11.dp)
                    .fillMaxHeight()
                    .width(1.dp),
                color = MyColors.consignmentHeaderTextColor
            )
            Column(
                Modifier
                    .fillMaxHeight()
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                VeldetraText(
                    text = stringResource(R.string.referenceNo),
                    style = mediumTextStyle.merge(titlesTextStyle)
                )

                // The copy runs after the merge, so 15sp replaces the 16sp from contentTextStyle,
                // which helps longer references fit.
                VeldetraText(
                    modifier = Modifier,
                    text = consignment.con.reference, style = boldTextStyle.merge(contentTextStyle)
                        .copy(fontSize = 15.sp)
                )
            }

        }

        Row(
            Modifier
                .weight(0.27f)
                .fillMaxHeight()
                .padding(end = 8.dp)
                .background(
                    transparentLightRed,
                    RoundedCornerShape(6.dp)
                ), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the 30dp icon is clickable, not the whole red panel.
            VeldetraIcon(
                Modifier
                    .size(30.dp)
                    .clickable {

                        // The consignment number is the only value sent back, so the caller must
                        // find the item to remove by that number.
                        onRemoveItem(consignment.con.consignmentNo)

                    },
                Icons.Default.Close, Color(0xFFB7040D)
            )
        }

    }

}
