/*
 * Shows a modal dialog with a localized message above a Submit and a Cancel button, and forwards
 * each user action to the caller's callbacks. It holds no state of its own. It stays on screen
 * while the caller keeps composing it, so closing it after any callback is up to the caller.
 */
package veldetra.app.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import veldetra.app.presentation.R

/**
 * messageResId must be a valid string resource ID, because stringResource resolves it during
 * composition.
 */
@Composable
fun CloseScreenDialog(
    messageResId : Int,
    onDialogDismiss : () -> Unit,
    onSubmitClick : () -> Unit,
    onCancelClick : () -> Unit

){
    // The dialog raises a dismiss request on back press or an outside tap. That goes to
    // onDialogDismiss, separate from onCancelClick, so the caller can treat the two differently.
    Dialog(onDismissRequest = { onDialogDismiss.invoke() }) {
        // White surface with 8dp rounded corners, stretched to the full width the dialog window
        // allows.
        Surface(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = Color.White
        ) {
            Column(
                modifier = Modifier.padding(15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                VeldetraText(
                    text = stringResource(messageResId),
                    textAlign = TextAlign.Start
                )

                Spacer(modifier = Modifier.height(20.dp))

                // The buttons sit side by side, aligned to the start with a 10dp gap, rather than
                // spread across the row.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ){

                    // Submit only invokes onSubmitClick and does not hide the dialog itself.
                    VeldetraButton(
                        modifier = Modifier,
                        text = stringResource(R.string.submit),
                        onClick = { onSubmitClick.invoke() },
                        height = 35.dp,
                        fontSize = 11.sp
                    )

                    Spacer(modifier = Modifier.width(10.dp))

                    VeldetraButton(
                        modifier = Modifier,
                        text = stringResource(R.string.cancel),
                        onClick = { onCancelClick.invoke() },
                        height = 35.dp,
                        fontSize = 11.sp
                    )

                }

            }
        }
    }

}
