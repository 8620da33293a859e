/*
 * Shows a scaled-down switch with a label that asks for confirmation before reporting a new
 * enabled state to the caller. The switch renders the isEnable passed in, and a tap only raises a
 * local dialog flag. Confirming sends the opposite of the current value through onCheckedChange
 * and closes the dialog, so the shown state changes only once the caller supplies a new isEnable.
 * While isLoading is true nothing inside the row is drawn.
 */
package veldetra.app.presentation.screens.main.profile.profile.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.CloseScreenDialog
import veldetra.app.presentation.screens.main.consignments.consList.composable.SwitchText

@Composable
fun EnableSwitch(isLoading: Boolean, onCheckedChange: (Boolean) -> Unit, isEnable: Boolean) {
    // Dialog visibility lives only here; dismiss, cancel and submit each set it back to false, and
    // only submit calls the callback.
    val showEnableDisableDialog = remember { mutableStateOf(false) }
    // Keyed on isEnable, so a new value from the caller recreates this state; nothing here writes
    // it, so it always matches isEnable.
    val enable = remember(isEnable) { mutableStateOf(isEnable) }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (!isLoading) {
                // Toggling only opens the confirmation dialog; the change is applied on confirm.
                Switch(
                    checked = isEnable, onCheckedChange = {
                        showEnableDisableDialog.value = true
                    },
                    modifier = Modifier.scale(scaleX = 0.7f, scaleY = 0.6f)
                )
                if (showEnableDisableDialog.value) {
                    // With isEnable false the enable prompt shows and confirming calls
                    // onCheckedChange(true); with isEnable true it shows the disable prompt and
                    // sends false.
                    CloseScreenDialog(
                        messageResId = if (enable.value.not()) R.string.enableCheck else R.string.disableCheck,
                        onDialogDismiss = { showEnableDisableDialog.value = false },
                        onSubmitClick = {
                            onCheckedChange(enable.value.not())
                            showEnableDisableDialog.value = false
                        },
                        onCancelClick = { showEnableDisableDialog.value = false }
                    )
                }
                Spacer(modifier = Modifier.width(3.dp))
                SwitchText(isEnable)
            }
        }
    }
}
