/*
 * Draws one consignment item as a full-width row, with the item's name on the left taking the free
 * width and its quantity in a rounded, tinted badge on the right.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.consignment_items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.domain.model.home.consignments.consignmentsList.ItemDetail
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle

@Composable
fun ContentItemRow(itemDetail: ItemDetail) {
    // Both styles copy the shared regular style and change only color and size, so the name (14sp)
    // reads larger than the count (12sp).
    val itemNameTextStyle = regularTextStyle.copy(
        color = MyColors.contentItemDetailTextColor,
        fontSize = 14.sp
    )
    val itemCountTextStyle = regularTextStyle.copy(
        color = MyColors.itemsCountTextColor,
        fontSize = 12.sp
    )
    // Padding comes before fillMaxWidth, so the row still spans the parent while its content is
    // inset 17dp on every side.
    Row(
        modifier = Modifier
            .padding(17.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The weight makes the name take whatever width the badge leaves. Together with the row's
        // padding, its start padding puts the name 34dp from the row's left edge.
        VeldetraText(
            modifier = Modifier
                .padding(start = 17.dp)
                .weight(1f),
            style = itemNameTextStyle,
            text = itemDetail.name
        )

        // The badge has no weight, so it keeps the width its text needs. Its padding is horizontal
        // only, so its height equals the text height.
        Box(
            modifier = Modifier
                .background(
                    color = MyColors.itemsCountBackgroundColor,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(horizontal = 7.dp),
            contentAlignment = Alignment.Center
        ) {
            VeldetraText(style = itemCountTextStyle, text = itemDetail.qty)
        }
    }
}
