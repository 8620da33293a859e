/*
 * Holds one status button's visibility, string resource id, text and background colors, and the
 * status value it carries.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitButtons

import androidx.compose.ui.graphics.Color
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm

data class ButtonParams(
    val visibility: Boolean,
    val textId: Int,
    val btnTextColor: Color,
    val btnBackgroundColor: Color,
    val statusToSubmit: ConsignmentDetailVm.StatusesToSubmit
)
