/*
 * Shows the address block of a consignment detail screen for either the sender or the receiver.
 * Each field comes from consignment.sender when customerType is SENDER and from
 * consignment.receiver otherwise. AddressContentSection stacks the address, name, phone and
 * national-code rows in a fixed order inside a padded column. The location and phone icons do not
 * act on their own: their click lambdas pick the geo or mobile value for the same side and pass it
 * to the view model through setEvent. Phone and national-code rows are hidden when their value is
 * blank, and DetailRow is a separate general row of title, dashed line and content.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.consignment_information

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm
import veldetra.app.presentation.screens.main.consignments.consList.composable.AddressRowIcon
import veldetra.app.presentation.screens.main.consignments.consList.composable.CustomerType

/**
 * Any customerType other than SENDER falls to the receiver. For example, a RECEIVER type sends
 * consignment.receiver.geo inside OnLocationIconClick.
 */
private val onConsignmentDetailLocationIconClick: (CustomerType, ConModel, ConsignmentDetailVm) -> Unit =
    { customerType, consignment, consignmentDetailVm ->
        val geo = if (customerType == CustomerType.SENDER) consignment.sender.geo else consignment.receiver.geo
        consignmentDetailVm.setEvent(
            ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnLocationIconClick(geo)
        )
    }

/**
 * Uses the same side selection as the location handler, but it sends the mobile field and not the
 * phone field that PhoneRow displays.
 */
private val onConsignmentDetailPhoneIconClick: (CustomerType, ConModel, ConsignmentDetailVm) -> Unit =
    { customerType, consignment, consignmentDetailVm ->
        val mobileNumber = if (customerType == CustomerType.SENDER) consignment.sender.mobile else consignment.receiver.mobile
        consignmentDetailVm.setEvent(
            ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnPhoneIconClick(
                mobileNumber
            )
        )
    }

@Composable
fun AddressContentSection(customerType: CustomerType, consignment:ConModel, consignmentDetailVm: ConsignmentDetailVm) {
    Column(
        modifier = Modifier.padding(horizontal = 17.dp)
    ) {
        // The address row with its location icon comes first, then the name row with its call
        // icon. The spacer separates only these two rows, because PhoneRow and NationalCodeRow add
        // their own 8.dp top padding.
        AddressRow(customerType, consignment, consignmentDetailVm)
        Spacer(Modifier.height(8.dp))
        TerminalAddress(customerType, consignment, consignmentDetailVm)
        PhoneRow(customerType, consignment)
        NationalCodeRow(customerType, consignment)
    }
}

@Composable
fun AddressRow(customerType: CustomerType, consignment:ConModel, consignmentDetailVm: ConsignmentDetailVm) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the address all the width the icon leaves over, so the icon stays at
        // the end of the row even for long addresses.
        VeldetraText(
            modifier = Modifier
                .padding(start = 2.dp)
                .weight(1f),
            text = if (customerType == CustomerType.SENDER) consignment.sender.address else consignment.receiver.address,
            style = titleTextStyle.copy(color = Color.Black),
            textAlign = TextAlign.Start)
        AddressRowIcon(
            onClick = { onConsignmentDetailLocationIconClick(customerType, consignment, consignmentDetailVm) },
            icon = Icons.Default.LocationOn
        )
    }
}

@Composable
fun TerminalAddress(customerType: CustomerType, consignment:ConModel, consignmentDetailVm: ConsignmentDetailVm) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Sender rows are labelled with the shop title string and receiver rows with the
        // receiver-name title.
        val titleTextId = if (customerType == CustomerType.SENDER) R.string.shopTitle else R.string.receiverNameTitle
        // The mobile value is read here only to set the enabled state of the call icon. The click
        // handler reads the same field again from the consignment, so the gate and the number it
        // sends stay in step.
        val mobileNumber = if (customerType == CustomerType.SENDER) consignment.sender.mobile else consignment.receiver.mobile
        VeldetraText(text = stringResource(titleTextId), style = titleTextStyle.copy(textAlign = TextAlign.Start), textAlign = TextAlign.Start)
        VeldetraText(
            modifier = Modifier
                .padding(start = 2.dp)
                .weight(1f),
            text = if (customerType == CustomerType.SENDER) consignment.sender.fullName else consignment.receiver.fullName,
            style = titleTextStyle.copy(color = Color.Black),
            textAlign = TextAlign.Start)
        // The icon's enabled flag is the result of isPhoneNumberValidForCall on the same mobile
        // value that the click would send.
        AddressRowIcon(
            onClick = { onConsignmentDetailPhoneIconClick(customerType, consignment, consignmentDetailVm) },
            icon = Icons.Default.Phone, enabled = isPhoneNumberValidForCall(mobileNumber)
        )
    }
}

@Composable
fun PhoneRow(customerType: CustomerType, consignment:ConModel) {
    // phone is a separate field from mobile. It is only displayed and has no click action.
    val phone = if (customerType == CustomerType.SENDER) consignment.sender.phone else consignment.receiver.phone
    // An empty or whitespace-only phone skips the whole row, including its top padding, so no lone
    // label appears.
    if (phone.isNotBlank()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The label is the resource text followed by " :".
            VeldetraText(
                text = "${stringResource(R.string.telephone)} :",
                style = titleTextStyle.copy(textAlign = TextAlign.Start),
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.width(8.dp))
            VeldetraText(
                text = phone,
                modifier = Modifier
                    .padding(start = 2.dp)
                    .weight(1f),
                style = titleTextStyle.copy(color = Color.Black),
                textAlign = TextAlign.Start
            )

        }
    }
}

@Composable
fun NationalCodeRow(customerType: CustomerType, consignment:ConModel) {
    val nationalCode = if (customerType == CustomerType.SENDER) consignment.sender.nationalCode else consignment.receiver.nationalCode
    val nationalCodeTitleResource = if (customerType == CustomerType.SENDER) R.string.senderNationalCode else R.string.receiverNationalCode
    // The title is resolved before the blank check, so it is looked up even when the row ends up
    // hidden.
    val nationalCodeTitle = stringResource(nationalCodeTitleResource)
    // Uses the same blank rule as PhoneRow. The row appears only when the selected side has a
    // non-blank national code.
    if (nationalCode.isNotBlank()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            verticalAlignment = Alignment.Top
        ) {
            VeldetraText(
                text = "$nationalCodeTitle :",
                style = titleTextStyle.copy(textAlign = TextAlign.Start),
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.width(8.dp))
            VeldetraText(
                text = nationalCode,
                modifier = Modifier
                    .padding(start = 2.dp)
                    .weight(1f),
                style = titleTextStyle.copy(color = Color.Black),
                textAlign = TextAlign.Start
            )
        }
    }
}

/**
 * Lays out a title taken from a string resource id, a dashed line that fills the gap, an optional
 * clickable icon and then the content text. The modifier defaults to full width.
 */
@Composable
fun DetailRow(
    titleStrSourceId: Int,
    content: String,
    modifier: Modifier = Modifier.fillMaxWidth(),
    icon: Int? = null,
    onIconClick: () -> Unit = {}
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        VeldetraText(
            text = stringResource(id = titleStrSourceId),
            style = titleTextStyle
        )
        // weight(1f) makes the dashed line take up the leftover space, which pushes the icon and
        // the content to the end of the row.
        DashedLine(
            Modifier
                .weight(1f)
                .padding(horizontal = 5.dp)
        )
        // When icon is null, nothing is drawn and onIconClick cannot fire. The default onIconClick
        // does nothing, so an icon passed without a handler is clickable but has no effect.
        icon?.run {
            VeldetraIcon(
                resId = this,
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(25.dp)
                    .clickable { onIconClick() },
                tint = MyColors.addressContent
            )
        }
        VeldetraText(text = content, style = contentTextStyle)
    }
}
