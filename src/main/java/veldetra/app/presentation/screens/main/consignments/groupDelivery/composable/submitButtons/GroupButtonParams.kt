/*
 * Holds how one group submit button looks and what status it is tied to; instances are built in
 * the fixed button states of GroupButtonsUiState.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery.composable.submitButtons

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm

/**
 * textId must be a string resource id, since it is marked with StringRes.
 */
data class GroupButtonParams(
    val visibility: Boolean,
    @StringRes val textId: Int,
    val btnTextColor: Color,
    val btnBackgroundColor: Color,
    val statusToSubmit: GroupDeliveryVm.StatusesToSubmit,
) {
}
