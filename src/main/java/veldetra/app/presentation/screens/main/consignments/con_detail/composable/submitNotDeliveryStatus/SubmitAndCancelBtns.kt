/*
 * Draws the action row for a status update: a submit and a cancel button side by side, or a
 * loading animation in their place while stateLoading is true. The caller owns the selected status
 * id and the picked pictures, and this composable only reads them. It resolves the selected id
 * against statusModel and passes the matching StatusModel to onUpdateDynamicStatus. Cancel goes
 * straight to onCancelClicked.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.StatusModel
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraLottie
import veldetra.app.presentation.components.veldetraButtonShape
import veldetra.app.presentation.screens.activity.ui.theme.MyColors

@Composable
fun SubmitAndCancelButtons(
    selectedStatusIdState: MutableState<String>,
    stateLoading: Boolean,
    statusModel:List<StatusModel>,
    onUpdateDynamicStatus: (StatusModel)->Unit,
    onCancelClicked:()->Unit,
    selectedPictures:List<Bitmap>,
) {
    // Shared by both branches, so the loading box takes the same height as the buttons and the
    // layout does not jump when stateLoading changes.
    val buttonsHeight = 44.dp
    if (!stateLoading) {
        // If no entry matches the id, for example a stale id, selectedStatus is null: submit stays
        // enabled but tapping it does nothing.
        val selectedStatus = statusModel.firstOrNull{it.id==selectedStatusIdState.value}
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Submitting is blocked only while a status that needs an attachment has no pictures
            val enable = selectedStatus == null || !selectedStatus.requireAttachment || selectedPictures.isNotEmpty()
            VeldetraButton(
                modifier = Modifier
                    .weight(1f),
                containerColor = Color.White,
                onClick = {
                    selectedStatus?.let { onUpdateDynamicStatus(it) }
                },
                text = stringResource(R.string.submitStatus),
                textColor = MyColors.consignmentHeaderTextColor,
                height = buttonsHeight,
                border = BorderStroke(1.dp,Color.Black),
                enabled = enable
                )
            // Both buttons use weight(1f), so they split the width left after this gap equally; on
            // a 360dp row each gets 172dp.
            Spacer(modifier = Modifier.width(16.dp))
            // Cancel has no enabled condition, so it stays tappable whatever is selected or
            // attached.
            VeldetraButton(
                modifier = Modifier.weight(1f),
                containerColor = Color.Black,
                onClick = onCancelClicked ,
                text = stringResource(R.string.cancelStatus),
                textColor = Color.White,
                height = buttonsHeight
            )
        }
    } else {
        // While loading, both buttons are replaced, so neither submit nor cancel can be tapped
        // until stateLoading is false again.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(buttonsHeight)
                .background(
                    MaterialTheme.colorScheme.primary,
                    veldetraButtonShape
                ),
            contentAlignment = Alignment.Center
        ) {
            VeldetraLottie(rawJson = R.raw.loading_balls)
        }
    }
}
