/*
 * Renders one consignment of a group delivery as a shadowed card with a header, a divider and the
 * sender and receiver address blocks stacked below. GroupDeliveryItem builds the card frame.
 * CardContent picks the background, then passes the whole GroupConModel to the header and only its
 * con field to the body. AddressesSection calls AddressBlock once per CustomerType, each time with
 * the same consignment and view model. The hasError flag is passed down from the top call and
 * changes both the border and the fill.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery.composable.itemRow

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DrawerDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.home.consignments.groupModel.GroupConModel
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm

/**
 * When the caller passes no consignment, a default-constructed GroupConModel is used, so the card
 * still renders.
 */
@Composable
fun GroupDeliveryItem(
    groupDeliveryVm: GroupDeliveryVm,
    consignment: GroupConModel = GroupConModel(),
    onRemoveItem: (String) -> Unit,
    hasError: Boolean = false
) {
    val elevation = 2.dp
    val containerColor = Color.White

    val shape = RoundedCornerShape(4.dp)

    // Two shadows apply here: the modifier draws a 10.dp shadow with dark ambient and spot colors,
    // and the card also uses its own 2.dp elevation.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(
                10.dp,
                shape = shape,
                ambientColor = Color.Black.copy(alpha = 0.9f),
                spotColor = Color.Black.copy(alpha = 0.9f)
            )
            .then(
                if (hasError) {
                    // The border uses the same shape as the card, so its outline follows the
                    // rounded corners. Without an error, the plain Modifier leaves the chain
                    // unchanged.
                    Modifier.border(
                        width = 1.dp,
                        color = MyColors.errorColor,
                        shape = shape
                    )
                } else Modifier
            ),
        colors = CardDefaults.cardColors(containerColor),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation),
        shape = shape
    ) {
        CardContent(groupDeliveryVm, consignment, onRemoveItem, hasError)
    }

}

@Composable
private fun CardContent(
    groupDeliveryVm: GroupDeliveryVm,
    consignment: GroupConModel = GroupConModel(),
    onRemoveItem: (String) -> Unit,
    hasError: Boolean
) {
    // With an error, the error tint at 10% alpha is composited over the drawer background to give
    // an opaque color. Otherwise the fill is white, matching the card container.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(
                if (hasError) Color(0xFFB7040D).copy(0.10f)
                    .compositeOver(DrawerDefaults.backgroundColor)
                else Color.White
            )
            .padding(top = 8.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header receives onRemoveItem and the full model, so removal is triggered from there,
        // not from the body.
        ConsignmentItemHeader(consignment, onRemoveItem)
        // Only con reaches the body, so the address blocks never see group-level fields.
        ConsignmentItemBody(groupDeliveryVm, consignment.con)
    }
}


@Composable
private fun ConsignmentItemBody(
    groupDeliveryVm: GroupDeliveryVm,
    consignment: ConModel
) {
    Column {
        Divider(
            modifier = Modifier.padding(start = 8.5.dp, top = 8.dp, end = 8.5.dp),
            thickness = 1.dp,
            color = MyColors.consignmentItemDividerColor
        )
        AddressesSection(consignment, groupDeliveryVm)
    }
}

@Composable
private fun AddressesSection(
    consignment: ConModel,
    groupDeliveryVm: GroupDeliveryVm
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 9.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AddressBlock(
            customerType = CustomerType.SENDER,
            consignment = consignment,
            groupDeliveryVm = groupDeliveryVm
        )
        // Fixed 16.dp gap between the sender block and the receiver block.
        Spacer(Modifier.height(16.dp))
        AddressBlock(
            customerType = CustomerType.RECEIVER,
            consignment = consignment,
            groupDeliveryVm = groupDeliveryVm
        )
    }
}


/**
 * Both text styles share the addressContent color and differ only in size: 14.sp for content and
 * 16.sp for titles.
 */
val contentTextStyle = TextStyle(
    color = MyColors.addressContent,
    fontSize = 14.sp
)
val titleTextStyle = TextStyle(
    color = MyColors.addressContent,
    fontSize = 16.sp
)
