/*
 * Renders the collapsible consignment information card on the detail screen from one ConModel. A
 * header row holds the title and an expand icon. When expanded, the card shows origin,
 * destination, time, payment and, for longer notes, description sections. The expansion flag is
 * saved across recreation and shared with ExpandIcon. The payment section's refresh action is sent
 * to the view model as an OnRefreshCnClick event.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.consignment_information

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.ExpandIcon
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.cardsModifier
import veldetra.app.presentation.screens.main.consignments.consList.composable.CustomerType

/**
 * Label style for section titles, in the address content colour.
 */
val titleTextStyle =
    mediumTextStyle.copy(color = MyColors.addressContent, fontSize = 12.sp)
/**
 * Larger bold value style in the same colour, used for the note text.
 */
val contentTextStyle =
    boldTextStyle.copy(color = MyColors.addressContent, fontSize = 14.sp)

@Composable
fun ConsignmentInformation(consignment: ConModel, consignmentDetailVm: ConsignmentDetailVm) {

    // Starts expanded; rememberSaveable keeps the flag through configuration changes and process
    // recreation.
    val isBoxExpanded = rememberSaveable { mutableStateOf(true) }

    Column(
        modifier = cardsModifier.clickable(enabled = !isBoxExpanded.value) {
            // Repeats the enabled condition, so this handler can only change the flag from false
            // to true.
            if (!isBoxExpanded.value) {
                isBoxExpanded.value = !isBoxExpanded.value
            }
        }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            VeldetraText(
                text = stringResource(id = R.string.consignmentInformation),
                style = mediumTextStyle,
                modifier = Modifier.padding(top = 18.dp, bottom = 18.dp, start = 17.dp),
                )
            // The weighted spacer takes the free width, pushing the icon to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            // Receives the state object rather than its value, so the icon can read and change the
            // expansion.
            ExpandIcon(isBoxExpanded)
        }

        if (isBoxExpanded.value) {
            Spacer(modifier = Modifier.height(18.dp))
            SectionsHeader(HeaderType.ORIGIN)
            AddressContentSection(CustomerType.SENDER, consignment, consignmentDetailVm)
            Spacer(modifier = Modifier.height(18.dp))
            SectionsHeader(HeaderType.DESTINATION)
            AddressContentSection(CustomerType.RECEIVER, consignment, consignmentDetailVm)
            Spacer(modifier = Modifier.height(18.dp))
            SectionsHeader(HeaderType.TIME)
            Spacer(modifier = Modifier.height(8.dp))
            TimeSection(consignment)
            Spacer(modifier = Modifier.height(18.dp))
            SectionsHeader(HeaderType.PAYMENT)
            Spacer(modifier = Modifier.height(8.dp))
            // Keyed on the view model, so the same lambda is reused across recompositions instead
            // of a new one being made each time.
            val onRefresh = remember(consignmentDetailVm) {
                { consignmentDetailVm.setEvent(ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnRefreshCnClick) }
            }
            PaymentSection(consignment, onRefresh)
            // Notes under five characters, including empty ones, hide the whole description block;
            // a four-character note shows no header and no text.
            if (consignment.note.length >= 5) {
                Spacer(modifier = Modifier.height(18.dp))
                SectionsHeader(HeaderType.DESCRIPTION)
                Spacer(modifier = Modifier.height(8.dp))
                NoteSection(consignment)
            }
            Spacer(modifier = Modifier.height(18.dp))
        }
    }
}

/**
 * The pickup and delivery time ranges of the consignment, one row each.
 */
@Composable
fun TimeSection(consignment: ConModel) {
    // spacedBy puts 8dp between the two rows without extra spacers.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        DetailRow(R.string.PickupRangeTitle, consignment.pickupRange)
        // The delivery range appears under the runsheet range title.
        DetailRow(R.string.RunsheetRangeTitle, consignment.deliveryRange)
    }
}

/**
 * The consignment's note as plain text.
 */
@Composable
fun NoteSection(consignment: ConModel) {
    VeldetraText(text = consignment.note, style = contentTextStyle)
}
