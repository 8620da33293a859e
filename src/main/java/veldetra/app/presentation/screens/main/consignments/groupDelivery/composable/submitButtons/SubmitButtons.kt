/*
 * Renders a row of status-submit buttons for a group of consignments, reading the consignment list
 * and loading flag from GroupDeliveryVm's view state. The first consignment's negative flag and
 * the loading flag pick a GroupButtonsUiState, whose positive and negative button params supply
 * visibility, colors, text and the status each button submits. Clicks go back to the view model as
 * UpdateStaticStatus or UpdateNegativeStatus events, and the composable keeps no state of its own.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery.composable.submitButtons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.home.consignments.groupModel.GroupConModel
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryContract
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm

@Composable
fun GroupSubmitStatusButtons(groupDeliveryVm: GroupDeliveryVm) {

    val consList = groupDeliveryVm.viewState.value.consList
    val buttonsHeight = 44.dp
    val isListEmpty = consList.isEmpty()
    // The reduced alpha is applied only in the UnavailableToSubmitStatus branch, because the
    // Delivery branch passes no alpha modifier.
    val buttonAlpha = if (isListEmpty) 0.9f else 1.0f
    // Enabled needs both a non-empty list and no loading. For example, with two consignments and
    // isLoading true, this is false.
    val buttonEnabled = !isListEmpty && !groupDeliveryVm.viewState.value.isLoading

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // With an empty list a negative placeholder is used, so no status can be submitted
        val firstCon: GroupConModel = if (consList.isNotEmpty()) {
            // Only the first consignment's negative flag is checked. Any later entries in the list
            // do not affect which state is chosen.
            consList[0]
        } else {
            GroupConModel(con = ConModel(negative = true))
        }

        // Both a negative first consignment and loading lead to the same state. So with a
        // non-empty list, a negative first item and isLoading false, the unavailable state is
        // shown while buttonEnabled is still true.
        val buttonsUIState = if (firstCon.con.negative) {
            GroupButtonsUiState.UnavailableToSubmitStatus
        } else if (groupDeliveryVm.viewState.value.isLoading) {
            GroupButtonsUiState.UnavailableToSubmitStatus
        } else {
            GroupButtonsUiState.Delivery
        }

        when (buttonsUIState) {
            GroupButtonsUiState.UnavailableToSubmitStatus -> {
                // Each visible button gets weight 1f. When both buttons are shown, they split the
                // row width evenly, minus the 8dp spacing between them.
                if (buttonsUIState.positiveBtnParams.visibility) {
                    VeldetraButton(
                        modifier = Modifier
                            .weight(1f)
                            .alpha(buttonAlpha),
                        containerColor = buttonsUIState.positiveBtnParams.btnBackgroundColor,
                        text = stringResource(id = buttonsUIState.positiveBtnParams.textId),
                        textColor = buttonsUIState.positiveBtnParams.btnTextColor,
                        height = buttonsHeight,
                        onClick = {
                            if (buttonEnabled) {
                                // The click is checked against buttonEnabled as well as being
                                // passed as enabled. The view model only gets the event when the
                                // list is non-empty and nothing is loading.
                                groupDeliveryVm.setEvent(
                                    GroupDeliveryContract.Event.UpdateStaticStatus(
                                        buttonsUIState.positiveBtnParams.statusToSubmit
                                    )
                                )
                            }
                        },
                        enabled = buttonEnabled
                    )
                }
                // This button mirrors the positive one but takes its look and status from
                // negativeBtnParams.
                if (buttonsUIState.negativeBtnParams.visibility) {
                    VeldetraButton(
                        modifier = Modifier
                            .weight(1f)
                            .alpha(buttonAlpha),
                        containerColor = buttonsUIState.negativeBtnParams.btnBackgroundColor,
                        text = stringResource(id = buttonsUIState.negativeBtnParams.textId),
                        textColor = buttonsUIState.negativeBtnParams.btnTextColor,
                        height = buttonsHeight,
                        onClick = {
                            if (buttonEnabled) {
                                // Negative statuses go through a separate event type from the
                                // positive or static ones.
                                groupDeliveryVm.setEvent(
                                    GroupDeliveryContract.Event.UpdateNegativeStatus(
                                        buttonsUIState.negativeBtnParams.statusToSubmit)
                                )
                            }
                        },
                        enabled = buttonEnabled
                    )
                }

            }

            else -> {
                // Delivery is reached only when the first consignment is not negative and nothing
                // is loading. For that reason these buttons set no enabled flag or alpha, and
                // their clicks send events with no guard.
                if (buttonsUIState.positiveBtnParams.visibility) {
                    VeldetraButton(
                        modifier = Modifier.weight(1f),
                        containerColor = buttonsUIState.positiveBtnParams.btnBackgroundColor,
                        text = stringResource(id = buttonsUIState.positiveBtnParams.textId),
                        textColor = buttonsUIState.positiveBtnParams.btnTextColor,
                        height = buttonsHeight,
                        onClick = {
                            groupDeliveryVm.setEvent(
                                GroupDeliveryContract.Event.UpdateStaticStatus(
                                    buttonsUIState.positiveBtnParams.statusToSubmit
                                )
                            )
                        }
                    )
                }
                // The submitted status comes from the state's negativeBtnParams, so which status
                // is sent depends on GroupButtonsUiState and not on this composable.
                if (buttonsUIState.negativeBtnParams.visibility) {
                    VeldetraButton(
                        modifier = Modifier.weight(1f),
                        containerColor = buttonsUIState.negativeBtnParams.btnBackgroundColor,
                        text = stringResource(id = buttonsUIState.negativeBtnParams.textId),
                        textColor = buttonsUIState.negativeBtnParams.btnTextColor,
                        height = buttonsHeight,
                        onClick = {
                            groupDeliveryVm.setEvent(
                                GroupDeliveryContract.Event.UpdateNegativeStatus(
                                    buttonsUIState.negativeBtnParams.statusToSubmit)
                            )
                        })
                }
            }

        }
    }
}
