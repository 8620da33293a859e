/*
 * Draws one consignment card for the consignments list with Jetpack Compose. ConsignmentItem wraps
 * a Card around a coloured header and an address body, and both parts read selectedConsignmentType
 * from the view model's viewState to choose between sender and receiver data and which range to
 * show. No taps are handled here: tapping the card, the location icon or the phone icon only sends
 * a ConsignmentsListContract event through ConsignmentsListVm.setEvent, and the view model acts on
 * it. A long press on the header's reference column copies the reference to the clipboard. The
 * dragging flag changes only the elevation and background colours, never the content.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.consignment_information.isPhoneNumberValidForCall
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.TimeRemainingToEtaData

/**
 * Public entry for one list row. Tapping anywhere on the card sends OnConsignmentSelect with the
 * consignment number, so what selection does is decided by the view model. If no consignment is
 * passed, an empty ConModel() is drawn.
 */
@Composable
fun ConsignmentItem(
    consignmentsListVm: ConsignmentsListVm,
    consignment: ConModel = ConModel(),
    dragging: Boolean
) {
    // While being dragged, the card is raised to 8dp and greyed so it stands above its 2dp
    // neighbours.
    val elevation = if (dragging) 8.dp else 2.dp
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                consignmentsListVm.setEvent(
                    ConsignmentsListContract.Event.OnConsignmentSelect(
                        consignment.consignmentNo
                    )
                )
            }, // Add click listener here
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(if (dragging) MyColors.greyOutColor else Color.White),
        elevation = CardDefaults.cardElevation(elevation)
    ) {
        // The same dragging flag is passed down so the inner column can switch its background to
        // match the card.
        CardContent(consignmentsListVm, consignment, dragging)
    }
}

@Composable
private fun CardContent(
    consignmentsListVm: ConsignmentsListVm,
    consignment: ConModel,
    dragging: Boolean
) {
    // fillMaxHeight with 8dp vertical padding gives the header and body a fixed gap from the card
    // edges.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(if (dragging) MyColors.addressIconsBackgroundColor else Color.White)
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header is composed before the body, so the coloured strip always sits above the
        // address block.
        ConsignmentItemHeader(consignmentsListVm, consignment)
        ConsignmentItemBody(consignmentsListVm, consignment)
    }
}

@Composable
private fun ConsignmentItemBody(consignmentsListVm: ConsignmentsListVm, consignment: ConModel) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AddressesContent(consignment, consignmentsListVm)
    }
}

/**
 * When called without a consignment, the header falls back to a ConModel whose only set field is a
 * fixed reference string.
 */
@Composable
private fun ConsignmentItemHeader(
    consignmentsListVm: ConsignmentsListVm,
    consignment: ConModel = ConModel(
        reference = "845154413"
    ),
) {
    // Held in remember, so the starting value of a zero time in black survives recomposition of
    // this header.
    val timeRemainingToEtaData = remember {
        mutableStateOf(TimeRemainingToEtaData("00:00:00", Color.Black))
    }
    // Titles use the medium weight at 11sp and the values below them use the bold weight at 13sp,
    // so every column reads as a small label over a larger value.
    val headerTitlesTextStyle = mediumTextStyle.merge(
        TextStyle(
            color = MyColors.consignmentHeaderTextColor,
            fontSize = 11.sp
        )
    )
    val headerTitlesContentTextStyle = boldTextStyle.merge(
        TextStyle(
            color = MyColors.consignmentHeaderContentTextColor,
            fontSize = 13.sp
        )
    )
    // A Box is used so the sorting badge and the note icon can be laid over the corners of the
    // header row.
    Box(
        Modifier,
        contentAlignment = Alignment.Center
    ) {
        // The strip colour is built by putting "99" before the hex string of consignment.color and
        // parsing the result as base 16 ARGB. For example, a color of FF0000 gives 0x99FF0000,
        // which is red at about 60 percent opacity.
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .height(43.dp)
                .fillMaxWidth()
                .background(
                    Color(("99" + consignment.color.toString()).toLong(16)),
                    RoundedCornerShape(6.dp)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            //consignmentNo
            Column(
                Modifier
                    .fillMaxHeight()
                    .weight(1f), horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Left column: a fixed title with the consignment number beneath it.
                VeldetraText(
                    text = stringResource(R.string.consignmentNoTitle),
                    style = headerTitlesTextStyle
                )
                VeldetraText(
                    modifier = Modifier.padding(start = 6.dp),
                    text = consignment.consignmentNo,
                    style = headerTitlesContentTextStyle
                )
            }

            // A 1dp vertical rule inset by 11dp top and bottom separates the columns without
            // touching the strip's edges.
            Divider(
                modifier = Modifier
                    .padding(vertical = 11.dp, horizontal = 0.dp)
                    .fillMaxHeight()
                    .width(1.dp),
                color = MyColors.consignmentHeaderTextColor
            )

            //referenceNo
            val context = LocalContext.current
            // The context and clipboard manager are read here in composition, because the
            // pointerInput block is a suspend lambda that cannot read CompositionLocals itself.
            val clipboardManager = LocalClipboardManager.current
            // A long press on the reference column copies consignment.reference to the clipboard
            // and shows a short toast. Because the key is the reference, the gesture block restarts
            // whenever it changes, so it copies the reference currently shown.
            Column(
                Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .pointerInput(consignment.reference) {
                        // Only onLongPress is given, so the only action this column defines is
                        // copy and toast.
                        detectTapGestures(onLongPress = {
                            clipboardManager.setText(AnnotatedString(consignment.reference))
                            Toast.makeText(
                                context,
                                context.getString(R.string.referenceNumberCopied),
                                Toast.LENGTH_SHORT
                            ).show()
                        })
                    },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // In a pickup sheet the header shows the sender's name. For every other type it
                // shows the receiver's name.
                val name = if (consignmentsListVm.viewState.value.selectedConsignmentType == ConsignmentType.PICKUP_SHEET) consignment.sender.fullName else consignment.receiver.fullName
                // maxLines = 1 keeps a long name from pushing the reference out of the fixed 43dp
                // strip.
                VeldetraText(
                    text = name,
                    style = headerTitlesTextStyle,
                    maxLines = 1
                )
                // The reference is drawn at 11sp, smaller than the other header values, by
                // overriding the size of the shared content style.
                VeldetraText(
                    text = consignment.reference,
                    style = headerTitlesContentTextStyle.copy(fontSize = 11.sp)
                )
            }

            // Both vals are declared without a value and given one in each branch of the when,
            // which Kotlin checks so they are always set before use.
            val rangeTitle: String
            val rangeContent: String
            // PICKUP_SHEET shows the pickup range and RUNSHEET shows the delivery range. Any other
            // type leaves both strings empty.
            when (consignmentsListVm.viewState.value.selectedConsignmentType) {
                ConsignmentType.PICKUP_SHEET -> {
                    rangeTitle = stringResource(R.string.PickupRangeTitle)
                    rangeContent = consignment.pickupRange
                }

                ConsignmentType.RUNSHEET -> {
                    rangeTitle = stringResource(R.string.RunsheetRangeTitle)
                    rangeContent = consignment.deliveryRange
                }

                else -> {
                    rangeTitle = ""
                    rangeContent = ""
                }
            }
            // An empty title hides the divider and the third column. The two remaining weighted
            // columns then split the width in halves instead of thirds.
            if (rangeTitle.isNotEmpty()) {
                Divider(
                    modifier = Modifier
                        .padding(vertical = 11.dp, horizontal = 0.dp)
                        .fillMaxHeight()
                        .width(1.dp),
                    color = MyColors.consignmentHeaderTextColor
                )
                //time range
                Column(
                    Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title and value are inset 25dp and 24dp from the column start rather
                    // than centred like the other columns.
                    VeldetraText(
                        modifier = Modifier.padding(start = 25.dp),
                        text = rangeTitle,
                        style = headerTitlesTextStyle
                    )
                    VeldetraText(
                        modifier = Modifier.padding(start = 24.dp),
                        text = rangeContent,
                        style = headerTitlesContentTextStyle
                    )
                }
            }


        }
        // The sorting-number badge is a 30dp white circle with a primary-colour ring at the top
        // end, raised 8dp so it straddles the strip's top edge.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(y = (-8).dp)
                .size(30.dp)
                .background(Color.White, CircleShape)
                .border(2.dp, MaterialTheme.colorScheme.primary, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // The number is drawn with toString(), at 18sp bold so it can be read at a glance.
            VeldetraText(
                text = consignment.sortingNumber.toString(),
                style = boldTextStyle.copy(fontSize = 18.sp)
            )
        }

        // The note icon appears only when the note has five or more characters. For example, "ok"
        // shows nothing and "fragile" shows the icon, so very short notes are treated as absent.
        if (consignment.note.length >= 5)
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(x = (3).dp, y = (-5).dp)
                    .size(20.dp),
                contentAlignment = Alignment.Center
            ) {
                VeldetraIcon(resId = R.drawable.ic_comment_outline)
            }
    }
}

/**
 * The body shows one party. RUNSHEET shows the receiver and every other type shows the sender. The
 * header names the receiver for every type except PICKUP_SHEET, so for types other than those two
 * the header and body name different parties.
 */
@Composable
private fun AddressesContent(
    consignment: ConModel,
    consignmentsListVm: ConsignmentsListVm
) {
    Column(
        Modifier
            .padding(start = 16.dp, end = 16.dp, top = 3.5.dp)
    ) {
        if (consignmentsListVm.viewState.value.selectedConsignmentType == ConsignmentType.RUNSHEET)
            CustomerAddressSection(customerType = CustomerType.RECEIVER, consignment, consignmentsListVm)
        else
            CustomerAddressSection(customerType = CustomerType.SENDER, consignment, consignmentsListVm)
    }
}

/**
 * One row with a bold sender label, followed by the sender's full name taking the remaining width.
 */
@Composable
private fun SenderCompany(consignment: ConModel) {
    val titleTextStyle = TextStyle(
        color = MyColors.addressTitle,
        fontSize = 14.sp
    )
    val contentTextStyle = TextStyle(
        color = MyColors.addressContent,
        fontSize = 14.sp
    )
    Row(
        Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        VeldetraText(
            text = stringResource(R.string.sender) + " : ",
            style = boldTextStyle.merge(titleTextStyle)
        )
        VeldetraText(
            Modifier
                .padding(end = 5.dp)
                .weight(1f),
            text = consignment.sender.fullName,
            style = mediumTextStyle.merge(contentTextStyle),
            textAlign = TextAlign.Start
        )
    }

}

/**
 * Forwards unchanged to AddressRow. customerType decides which party's fields are read.
 */
@Composable
private fun CustomerAddressSection(
    customerType: CustomerType,
    consignment: ConModel,
    consignmentsListVm: ConsignmentsListVm
) {
    //customerType : Sender / Receiver

    AddressRow(customerType, consignment, consignmentsListVm)
}

/**
 * The address, name and mobile are all taken from the same party chosen by customerType, so the
 * icons act on the party whose text is shown.
 */
@Composable
private fun AddressRow(
    customerType: CustomerType,
    consignment: ConModel,
    consignmentsListVm: ConsignmentsListVm
) {
    // One 13sp colour style is used for both the address and the name line.
    val contentTextStyle = TextStyle(
        color = MyColors.addressContent,
        fontSize = 13.sp
    )

    // The full-width column lets the address wrap over as many lines as it needs, while the name
    // row below stays on one line.
    Column(Modifier.fillMaxWidth(),) {
        val address =
            if (customerType == CustomerType.SENDER) consignment.sender.address else consignment.receiver.address
        val customerName =
            if (customerType == CustomerType.SENDER) consignment.sender.fullName else consignment.receiver.fullName
        val mobileNo =
            if (customerType == CustomerType.SENDER) consignment.sender.mobile else consignment.receiver.mobile

        //address
        VeldetraText(
            Modifier.fillMaxWidth(1f),
            text = address,
            style = mediumTextStyle.merge(contentTextStyle),
            textAlign = TextAlign.Start
        )
        // The name has weight 1f and one line, so the two icons keep their 32dp size and a long
        // name is cut off instead of pushing them out.
        Row(verticalAlignment = Alignment.CenterVertically) {
            VeldetraText(
                Modifier
                    .padding(end = 5.dp)
                    .weight(1f),
                text = customerName,
                style = mediumTextStyle.merge(contentTextStyle),
                textAlign = TextAlign.Start,
                maxLines = 1
            )
            //Location Icon
            AddressRowIcon({
                // The location icon is always enabled. The handler reads the same party's geo and
                // sends it to the view model.
                onConsignmentItemLocationIconClick(customerType, consignment, consignmentsListVm)
            }, Icons.Filled.LocationOn)

            // The 16dp spacer keeps the location and phone targets apart so a tap does not land on
            // the wrong one.
            Spacer(Modifier.width(16.dp))
            //Call Icon
            AddressRowIcon(
                {
                    // The phone icon is enabled only when isPhoneNumberValidForCall accepts
                    // mobileNo, the same number the handler then sends.
                    onConsignmentItemPhoneIconClick(
                        customerType,
                        consignment,
                        consignmentsListVm
                    )
                },
                Icons.Filled.Phone, isPhoneNumberValidForCall(mobileNo)
            )
        }
    }
}

/**
 * A 32dp tile holding one vector icon. When disabled it is drawn at 60 percent alpha.
 */
@Composable
fun AddressRowIcon(onClick: () -> Unit, icon: ImageVector, enabled: Boolean = true) {
    // Dimming is the only visible sign of the disabled state.
    val alpha = if (enabled) 1f else 0.6f
    return Box(
        Modifier
            .size(32.dp)
            .alpha(alpha)
            .background(MyColors.addressIconsBackgroundColor, RoundedCornerShape(4.dp))
            .padding(horizontal = 4.dp, vertical = 2.dp),
        Alignment.Center
    ) {
        // The clickable stays attached even when disabled, and the check inside it turns a tap
        // into a no-op.
        VeldetraIcon(
            Modifier
                .fillMaxSize()
                .clickable {
                    if (enabled) {
                        onClick()
                    }
                }, icon, MyColors.addressIconsColor
        )
    }
}

/**
 * Held as a private top-level function value rather than a function. It picks the sender's or
 * receiver's geo by customerType and sends OnLocationIconClick.
 */
private val onConsignmentItemLocationIconClick: (CustomerType, ConModel, ConsignmentsListVm) -> Unit =
    { customerType, consignment, consignmentsListVm ->
        val geo =
            if (customerType == CustomerType.SENDER) consignment.sender.geo else consignment.receiver.geo
        consignmentsListVm.setEvent(ConsignmentsListContract.Event.OnLocationIconClick(geo))
    }

/**
 * Works the same way for the phone icon, sending the chosen party's mobile in OnPhoneIconClick.
 * AddressRowIcon calls it only when the number passed the validity check.
 */
private val onConsignmentItemPhoneIconClick = { customerType: CustomerType, consignment: ConModel, consignmentsListVm: ConsignmentsListVm ->
    val mobileNumber =
        if (customerType == CustomerType.SENDER) consignment.sender.mobile else consignment.receiver.mobile
    consignmentsListVm.setEvent(ConsignmentsListContract.Event.OnPhoneIconClick(mobileNumber))
}

/**
 * A full-width row with primary-coloured text and an arrow icon. Tapping it sends the same
 * OnConsignmentSelect event as tapping the whole card.
 */
@Composable
private fun ConsignmentDetailButton(
    consignmentsListVm: ConsignmentsListVm,
    consignment: ConModel
) {
    // The padding sits before clickable in the modifier chain, so the 16dp side margins and the
    // 12dp top margin are not part of the tap area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 12.dp)
            .clickable {
                consignmentsListVm.setEvent(
                    ConsignmentsListContract.Event.OnConsignmentSelect(
                        consignment.consignmentNo
                    )
                )
            }, // Make the row clickable
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The inner row keeps the text and arrow together at the start, while the outer row's
        // SpaceBetween arrangement sets where this group sits.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            VeldetraText(
                text = stringResource(R.string.consignmentDetail),
                style = mediumTextStyle.copy(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp
                )
            )
            // The arrow is tinted with the primary colour to match the text and sized at 18dp to
            // line up with the 14sp label.
            VeldetraIcon(
                Modifier.size(18.dp),
                Icons.Filled.KeyboardArrowLeft,
                MaterialTheme.colorScheme.primary
            )
        }
    }
}
