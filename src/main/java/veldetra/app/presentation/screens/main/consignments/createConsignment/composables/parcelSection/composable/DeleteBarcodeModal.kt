/*
 * Shows a modal confirmation that names one barcode and asks whether to delete it. Tapping "yes"
 * calls onAgreeBtnClick, while "no", a tap outside the dialog or the back action all call
 * onDismiss. The composable keeps no visibility state of its own, so the dialog stays on screen
 * until the caller stops composing it.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle

@Composable
fun DeleteBarcodeModal(
    deletingBarcode: String,
    onDismiss: () -> Unit,
    onAgreeBtnClick: () -> Unit
) {
    // onDismissRequest is wired to the same callback as the "no" button, so every way out other
    // than "yes" behaves alike.
    Dialog(onDismissRequest = onDismiss) {
        // The modifiers run in order: the white rounded background and border are drawn first, and
        // the 10dp padding then insets the content inside that shape.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(8.dp)
                )
                .border(1.dp, Color.White, RoundedCornerShape(8.dp)).padding(10.dp)

        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
            ) {
                // The barcode being deleted is centred as a heading above the generic message.
                VeldetraText(
                    text = deletingBarcode,
                    style = regularTextStyle.copy(color = MyColors.consignmentHeaderTextColor),
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )

                Spacer(modifier = Modifier.height(8.dp))

                VeldetraText(
                    text = stringResource(R.string.deleteBarcodeMessage),
                    modifier = Modifier.align(Alignment.Start)
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The row has no width or arrangement set, so both buttons sit packed at its
                // start, with "yes" on the left and 10dp between them.
                Row(verticalAlignment = Alignment.Top) {

                    // Only the callback runs here; the dialog does not close on "yes", so the
                    // caller must both delete the barcode and hide the dialog.
                    VeldetraButton(
                        text = stringResource(R.string.yes),
                        fontSize = 11.sp,
                        modifier = Modifier,
                        height = 35.dp,
                        onClick = onAgreeBtnClick
                    )

                    Spacer(modifier = Modifier.width(10.dp))

                    VeldetraButton(
                        text = stringResource(R.string.no),
                        fontSize = 11.sp,
                        modifier = Modifier,
                        height = 35.dp,
                        onClick = onDismiss
                    )
                }

            }
        }
    }
}
