/*
 * Shows a compact summary of a manifest's chosen status, agent and driver, read from the view
 * model's current view state, with an optional edit icon beside it. BasicInfoSummary draws nothing
 * until all three selections exist. It then lays out one private BasicInfo column per selection.
 * Tapping the icon, which appears only while fields are editable, sends an edit event back to the
 * same view model, so the screen's state handling stays in ManifestVm.
 */
package veldetra.app.presentation.screens.main.consignments.manifest.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestVm

/**
 * Stacks a bold black title over a smaller value text, both centred horizontally within the
 * column.
 */
@Composable
private fun BasicInfo(title:String, content:String){
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        VeldetraText(text = title, style = boldTextStyle.copy(color = Color.Black, fontSize = 14.sp))
        Spacer(modifier = Modifier.width(4.dp))
        VeldetraText(text = content, style = mediumTextStyle.copy(color = MyColors.textFieldInputColor, fontSize = 12.sp))
    }
}
@Composable
fun BasicInfoSummary(manifestVm: ManifestVm) {
    // Takes one snapshot of the state, so the null checks and the reads below all see the same
    // values.
    val uiState = manifestVm.viewState.value
    // If any one of the three selections is null, the whole summary, icon included, is omitted.
    // The checks also let the reads below use these values without null handling.
    if (uiState.selectedStatus == null || uiState.selectedAgent==null || uiState.selectedDriver==null)
        return
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives this box all the width the icon leaves, while the icon keeps its 30dp
        // size.
        Row(
            Modifier
                .weight(1f)
                .background(
                    MyColors.signatureBackGround,
                    RoundedCornerShape(8.dp)
                )
                .padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The status shows its persianShort text, while the agent and driver show their
            // fullName.
            BasicInfo(stringResource(R.string.status), uiState.selectedStatus.persianShort)
            BasicInfo(stringResource(R.string.agent), uiState.selectedAgent.fullName)
            BasicInfo(stringResource(R.string.driver), uiState.selectedDriver.fullName)
        }
        // When editing is off, the icon is not drawn at all, so no edit event can be sent.
        if (uiState.areFieldsEditable) {
            VeldetraIcon(
                R.drawable.edit_ic,
                Modifier
                    .size(30.dp)
                    .padding(start = 4.dp)
                    .clickable { manifestVm.setEvent(ManifestContract.Event.OnEditBasicInfoBtnClick) },
                MaterialTheme.colorScheme.primary
            )
        }
    }
}
