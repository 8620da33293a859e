package veldetra.app.presentation.screens.main.consignments.consList.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm

// Asks the view model to hide the scanner.
private fun sendToggleScanner(consignmentsVm: ConsignmentsListVm, scannerShow: (Boolean) -> Unit) {
    // scannerShow is never invoked here; it travels inside the event, so whether the caller hears
    // of the change depends on how the view model handles ToggleScanner.
    consignmentsVm.setEvent(ConsignmentsListContract.Event.ToggleScanner(false, scannerShow))
}

// ──────────────────────────────────────────────────────────
//   Disable Driver Warning Composable
// ──────────────────────────────────────────────────────────
@Composable
private fun DisableDriverWarning() {
    // fillMaxSize with centred arrangement keeps the icon and text together in the middle of
    // whatever space the parent gives.
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // The icon and text share greyOutColor so the warning reads as one dimmed block.
        VeldetraIcon(iconId = R.drawable.disable_runsheet_ic, modifier = Modifier.size(135.dp), tint = MyColors.greyOutColor)
        VeldetraText(text = stringResource(R.string.inactiveWarning), style = regularTextStyle.copy(color = MyColors.greyOutColor))
    }

}
