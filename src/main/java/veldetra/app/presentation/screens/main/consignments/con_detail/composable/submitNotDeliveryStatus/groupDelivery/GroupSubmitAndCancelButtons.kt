/*
 * Shows the submit and cancel controls for choosing a non-delivery status across a group delivery,
 * or a loading animation in their place while the status update is in progress. Each time it
 * composes, it reads the current view state from GroupDeliveryVm and looks up the status chosen
 * through selectedStatusIdState. Submitting sends an UpdateDynamicStatus event carrying that
 * status's code, and cancelling sends OnCancelBtnClick; all state changes happen in the view
 * model.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus.groupDelivery

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraLottie
import veldetra.app.presentation.components.veldetraButtonShape
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryContract
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm

@Composable
fun GroupSubmitAndCancelButtons(
    groupDeliveryVm: GroupDeliveryVm,
    selectedStatusIdState: MutableState<String>,
) {
    val buttonsHeight = 44.dp
    // The buttons are shown only when this flag is false; while it is true, the loader branch is
    // drawn instead.
    val stateLoading = groupDeliveryVm.viewState.value.dynamicUpdateStatusState.isDialogLoading
    if (!stateLoading) {
        // This yields null when the held id matches no fetched status, for example before the
        // status list arrives.
        val selectedStatus = groupDeliveryVm.viewState.value.fetchStatusStateListState.statuses.firstOrNull {
            it.id == selectedStatusIdState.value
        }

        Row(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            VeldetraButton(
                modifier = Modifier.weight(1f),
                containerColor = Color.White,
                onClick = {
                    if (selectedStatus != null) {
                        // When no status matches, the click sends nothing, so the enabled button
                        // is inert rather than failing.
                        groupDeliveryVm.setEvent(
                            GroupDeliveryContract.Event.SubmitNotDeliveryStatusEvents.UpdateDynamicStatus(
                                statusCode = selectedStatus.code
                            )
                        )
                    }
                },
                text = stringResource(R.string.submitStatus),
                textColor = MyColors.consignmentHeaderTextColor,
                height = buttonsHeight,
                border = BorderStroke(1.dp, Color.Black),
                enabled = when {
                    // The submit button is disabled only when the chosen status needs an
                    // attachment and no picture is selected. A status with requireAttachment true
                    // and zero selected pictures gives false; adding one picture makes it true.
                    selectedStatus == null -> {
                        true
                    }
                    !selectedStatus.requireAttachment -> {
                        true
                    }
                    else -> {
                        groupDeliveryVm.viewState.value.selectedPictures.isNotEmpty()
                    }
                }
            )
            Spacer(modifier = Modifier.width(16.dp))
            VeldetraButton(
                modifier = Modifier.weight(1f),
                containerColor = Color.Black,
                onClick = {
                    groupDeliveryVm.setEvent(GroupDeliveryContract.Event.SubmitNotDeliveryStatusEvents.OnCancelBtnClick)
                },
                text = stringResource(R.string.cancelStatus),
                textColor = Color.White,
                height = buttonsHeight
            )
        }
    } else {
        // The placeholder uses the same height and button shape as the row it replaces.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(buttonsHeight)
                .background(
                    color = MaterialTheme.colorScheme.primary,
                    shape = veldetraButtonShape
                ),
            contentAlignment = Alignment.Center
        ) {
            VeldetraLottie(R.raw.loading_balls)
        }
    }
}
