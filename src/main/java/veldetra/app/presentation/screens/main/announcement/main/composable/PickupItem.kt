/*
 * Shows one consignment's sender as a clickable card in the pickup announcement list. It does not
 * act on taps itself: it sends each one to the view model as a contract event that carries the
 * consignment. The card body, the location icon and the phone icon each send a different event.
 * The two icon events also carry the current Android context. The phone icon's enabled state
 * depends on a validity check of the sender's mobile number.
 */
package veldetra.app.presentation.screens.main.announcement.main.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.main.announcement.main.contract.PickupAnnouncementScreenContract
import veldetra.app.presentation.screens.main.announcement.main.viewmodel.PickupAnnouncementVm
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.consignment_information.isPhoneNumberValidForCall
import veldetra.app.presentation.screens.main.consignments.consList.composable.AddressRowIcon

/**
 * Takes the view model instead of callbacks, so every tap goes through setEvent, with this item's
 * consignment captured in the lambda.
 */
@Composable
fun PickupItem(
    consignment: ConModel, viewModel: PickupAnnouncementVm
) {
    // Merged over mediumTextStyle for the address line, so this color and the 14 sp size replace
    // the base style's values while its other attributes stay.
    val contentTextStyle = TextStyle(color = MyColors.addressContent, fontSize = 14.sp)
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { viewModel.setEvent(PickupAnnouncementScreenContract.Event.OnConsignmentItemClick(consignment)) },
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val text = consignment.sender.address
            val mobileNumber = consignment.sender.mobile
            // Read here during composition because a CompositionLocal cannot be read inside the
            // onClick lambdas; the icon events capture this value.
            val context = LocalContext.current

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 5.dp),
            ) {
                // When the name is an empty string, the name line is skipped and the address
                // becomes the first line; a name of only spaces still renders.
                if (consignment.sender.fullName.isNotEmpty()) {
                    VeldetraText(
                        modifier = Modifier,
                        text = consignment.sender.fullName,
                        style = boldTextStyle.merge(
                            color = MaterialTheme.colorScheme.primary, fontSize = 14.sp
                        ),
                        textAlign = TextAlign.Start
                    )
                }

                VeldetraText(
                    modifier = Modifier,
                    text = text, style = mediumTextStyle.merge(contentTextStyle),
                    textAlign = TextAlign.Start
                )
            }

            AddressRowIcon(
                onClick = { viewModel.setEvent(PickupAnnouncementScreenContract.Event.OnLocationIconClick(consignment, context)) },
                icon = Icons.Filled.LocationOn
            )

            Spacer(modifier = Modifier.width(16.dp))

            AddressRowIcon(
                onClick = { viewModel.setEvent(PickupAnnouncementScreenContract.Event.OnPhoneIconClick(consignment, context)) },
                icon = Icons.Filled.Phone,
                enabled = isPhoneNumberValidForCall(mobileNumber)
            )
        }
    }
}
