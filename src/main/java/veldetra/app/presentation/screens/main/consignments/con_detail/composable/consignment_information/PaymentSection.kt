/*
 * Renders the payment block of a consignment's detail screen as a column of DetailRow entries:
 * invoice value, payment terms, consignment number and reference, separated by 10dp spacers. Data
 * flows one way from the ConModel into each row. The invoice row is boxed and highlighted only
 * when an amount is due, and it carries a refresh icon wired to onIconClick when a vendor update
 * is needed. The only remembered state is the long-press handler that copies the reference and
 * confirms with a toast.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.consignment_information

import android.widget.Toast
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.util.string.formatWithThousandSeparator

@Composable
fun PaymentSection(
    consignment: ConModel,
    onIconClick: () -> Unit
) {
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current


    Column(
        modifier = Modifier
            .padding(horizontal = 17.dp)
            .fillMaxWidth()
    ) {

        // Any exception thrown while converting payable counts as no amount due, so the row falls
        // back to the plain style instead of failing composition; a payable of 0 also gives the
        // plain style.
        val hasPayable = try {
            consignment.payable.toInt() > 0
        } catch (e: Exception) {
            false
        }


        // Background and border are applied before padding, so both are drawn at the outer bounds
        // and the content sits 8dp inside the 1.5dp border.
        val consignmentInvoiceRow = if (hasPayable) {
            Modifier.Companion
                .fillMaxWidth()
                .background(
                    MyColors.signatureBackGround,
                    shape = RoundedCornerShape(8.dp)
                ) // Apply background
                .border(
                    1.5.dp,
                    MaterialTheme.colorScheme.primary,
                    shape = RoundedCornerShape(8.dp)
                ) // Apply border
                .padding(8.dp) // Add padding inside the border
        } else {
            Modifier.Companion
                .fillMaxWidth()
        }

        // Only consignments flagged for a vendor update get the refresh icon; null gives DetailRow
        // no icon resource.
        val refresh: Int? = if (consignment.needVendorUpdate) {
            R.drawable.ic_refresh
        } else {
            null
        }


        // The icon and onIconClick go to the same row, so the click handler belongs to the invoice
        // value row.
        DetailRow(
            R.string.consignmentInvoiceValue,
            formatWithThousandSeparator(consignment.payable),
            consignmentInvoiceRow, refresh, onIconClick
        )



        Spacer(modifier = Modifier.height(10.dp))

        // A termsOfPayment of 0 shows before delivery; every other value, including unexpected
        // codes, shows after delivery.
        DetailRow(
            R.string.paymentMethod,
            stringResource(
                if (consignment.termsOfPayment == 0) {
                    R.string.beforeDelivery
                } else {
                    R.string.afterDelivery
                }
            )
        )

        Spacer(modifier = Modifier.height(10.dp))

        DetailRow(
            R.string.consignmentNo,
            consignment.consignmentNo
        )

        Spacer(modifier = Modifier.height(10.dp))

        // Long press copies the reference number to the clipboard
        val onTapAction = remember(clipboardManager, consignment, context) {
            // The remember keys rebuild this handler when the consignment, clipboard or context
            // changes, so a long press never copies a previous consignment's reference.
            PointerInputEventHandler {
                detectTapGestures(onLongPress = {
                    clipboardManager.setText(AnnotatedString(consignment.reference))
                    Toast.makeText(
                        context,
                        context.getString(R.string.referenceNumberCopied),
                        Toast.LENGTH_SHORT
                    ).show()
                })
            }
        }


        // The full-width Row receives the gesture, so a long press anywhere across the reference
        // line triggers the copy.
        Row(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .pointerInput(Unit, onTapAction)
        ) {

            DetailRow(
                R.string.consignmentReference,
                consignment.reference
            )
        }

    }
}
