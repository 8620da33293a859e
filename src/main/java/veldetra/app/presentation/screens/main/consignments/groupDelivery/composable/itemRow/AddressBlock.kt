/*
 * Renders one party's part of a group-delivery item row and turns its icon taps into view-model
 * events. AddressBlock branches on CustomerType: for SENDER it shows a shop title and the sender's
 * full name, and for any other type it shows a destination title, the receiver's address, and
 * location and phone icons. The two function values resolve the matching party's geo point or
 * mobile number and pass it to GroupDeliveryVm through setEvent. Because the icons appear only in
 * the non-SENDER branch, taps from this composable always resolve the receiver's fields.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery.composable.itemRow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.consignment_information.isPhoneNumberValidForCall
import veldetra.app.presentation.screens.main.consignments.consList.composable.AddressRowIcon
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryContract
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm

/**
 * Any CustomerType other than SENDER falls through to the receiver, so every non-sender value
 * reads consignment.receiver.geo.
 */
val onConsignmentItemLocationIconClick:
        (customerType: CustomerType, consignment: ConModel, groupDeliveryVm: GroupDeliveryVm) -> Unit
    = { customerType, consignment, groupDeliveryVm ->
    // Decide whether to use sender or receiver geo based on customer type
    val geoPoint = if (customerType == CustomerType.SENDER) {
        consignment.sender.geo
    } else {
        consignment.receiver.geo
    }

    // Trigger the event to handle the clicked location icon for the item
    groupDeliveryVm.setEvent(
        GroupDeliveryContract.Event.OnLocationIconClick(geoPoint)
    )
}

/**
 * Uses the same SENDER-or-else rule as the location handler, but forwards the mobile string
 * unchanged. No check happens here, so any filtering of unusable numbers depends on the caller.
 */
val onConsignmentItemPhoneIconClick:
        (customerType: CustomerType, consignment: ConModel, groupDeliveryVm: GroupDeliveryVm) -> Unit
    = { customerType, consignment, groupDeliveryVm ->

    val phoneNumber = if (customerType == CustomerType.SENDER) {
        consignment.sender.mobile
    } else {
        consignment.receiver.mobile
    }

    // Trigger an event in the ViewModel for handling the phone icon click
    groupDeliveryVm.setEvent(
        GroupDeliveryContract.Event.OnPhoneIconClick(phoneNumber)
    )
}

@Composable
fun AddressBlock(
    customerType: CustomerType,
    consignment: ConModel,
    groupDeliveryVm : GroupDeliveryVm,) {

    // Resolved before the layout because the phone icon's enabled flag needs it. It repeats the
    // handler's lookup, so for a given customerType both read the same number.
    val contactNumber = if (customerType == CustomerType.SENDER) {
        consignment.sender.mobile
    } else {
        consignment.receiver.mobile
    }

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The SENDER branch is display-only: it has no icons, so no events can be raised from it.
        if (customerType == CustomerType.SENDER) {
            val titleText = stringResource(R.string.shopTitle)
            val mainText = consignment.sender.fullName

            VeldetraText(
                text = titleText,
                style = boldTextStyle.merge(titleTextStyle),
                textAlign = TextAlign.Start
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Indents the sender name by 4dp relative to the title; the destination branch has
                // no such spacer.
                Spacer(modifier = Modifier.width(4.dp))
                VeldetraText(
                    text = mainText,
                    style = mediumTextStyle.merge(contentTextStyle),
                    textAlign = TextAlign.Start,
                    modifier = Modifier.weight(1f),
                )

            }
        } else {

            // Only the receiver's address is shown here; the sender branch shows a name instead of
            // an address.
            val title = stringResource(R.string.destination)
            val address = consignment.receiver.address

            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                VeldetraText(
                    text = title,
                    style = boldTextStyle.merge(titleTextStyle),
                    textAlign = TextAlign.Start
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the address take the width left after the two icons and the
                    // 16dp gap, so a long address wraps instead of pushing the icons out of the
                    // row.
                    VeldetraText(
                        text = address,
                        style = mediumTextStyle.merge(contentTextStyle),
                        textAlign = TextAlign.Start,
                        modifier = Modifier.weight(1f)
                    )

                    // customerType is never SENDER in this branch, so the handler always sends the
                    // receiver's geo point.
                    AddressRowIcon(
                        onClick = {
                            onConsignmentItemLocationIconClick(
                                customerType,
                                consignment,
                                groupDeliveryVm
                            )
                        },
                        icon = Icons.Default.LocationOn
                    )

                    Spacer(modifier = Modifier.width(16.dp))

                    // The enabled flag comes from isPhoneNumberValidForCall(contactNumber), the
                    // same number the click handler would send, so the icon's state matches what a
                    // tap would dispatch.
                    AddressRowIcon(
                        onClick = {
                            onConsignmentItemPhoneIconClick(
                                customerType,
                                consignment,
                                groupDeliveryVm
                            )
                        },
                        icon = Icons.Default.Phone,
                        enabled = isPhoneNumberValidForCall(contactNumber)
                    )
                }
            }
        }
    }
}
