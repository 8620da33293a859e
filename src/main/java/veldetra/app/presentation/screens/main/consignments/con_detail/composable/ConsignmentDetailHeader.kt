/*
 * Draws the top row of the consignment detail screen: a close icon, a localized title and the
 * consignment number taken from the given ConModel, left to right. Tapping the icon does not
 * navigate by itself. It sends OnCloseBtnClick to the view model, which decides what happens next.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm

@Composable
fun ConsignmentDetailHeader(
    con: ConModel,
    consignmentDetailVm: ConsignmentDetailVm
) {
    // This is the base style for both texts. Each text copies it again with fontSize 16 sp, so the
    // title and the number share the same color and size.
    val headerTextStyle = mediumTextStyle.copy(color = MyColors.consignmentHeaderTextColor)
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        VeldetraIcon(
            modifier = Modifier
                .size(24.dp)
                .clickable {
                    consignmentDetailVm.setEvent(ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnCloseBtnClick)
                },
            imageVector = Icons.Default.Close,
            tint = MyColors.consignmentDetailHeaderTextColor
        )
        VeldetraText(
            modifier = Modifier.padding(start = 16.dp),
            text = stringResource(R.string.consignmentDetail),
            textStyle = headerTextStyle.copy(
                fontSize = 16.sp
            )
        )
        // The padding puts 16 dp between the icon and the title and 8 dp between the title and the
        // number. Because the Row uses Alignment.Top, items of different heights line up along
        // their top edges.
        VeldetraText(
            modifier = Modifier.padding(start = 8.dp),
            text = con.consignmentNo,
            textStyle = headerTextStyle.copy(fontSize = 16.sp)
        )
    }
}
