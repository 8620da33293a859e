/*
 * Shows a dialog where the user enters the start and end of a consignment number range, either by
 * typing or by asking the caller to scan. The caller owns scanning: each scan tile passes
 * RangeField.START or RangeField.END to onScanRequest. The result comes back through
 * scannedStartNumber or scannedEndNumber, and the dialog copies it into its own local state. On
 * every recomposition the dialog derives length, digit, order and size checks from the two local
 * strings. Only the first failing check is shown as an error line, any failure disables submit,
 * and submit hands both raw strings to onSubmitRange.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraBasicTextField
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle
import veldetra.app.presentation.util.string.containsOnlyDigits

/**
 * Upper limit on the inclusive count of numbers in the range. For example, start 1000 and end 1100
 * gives 101, which is rejected.
 */
private const val MAX_RANGE_SIZE = 100

@Composable
fun AddConsignmentRangeDialog(
    onDismissRequest: () -> Unit,
    onSubmitRange: (start: String, end: String) -> Unit,
    scannedStartNumber: String,
    scannedEndNumber: String,
    onScanRequest: (RangeField) -> Unit
) {
    val context = LocalContext.current
    // If the resource lookup throws, the length falls back to 11. This one value caps typing,
    // drives the length error and is inserted into that error's message.
    val consignmentLength = try {
        context.resources.getInteger(R.integer.consignment_length)
    } catch (e: Exception) {
        11
    }

    // remember has no keys, so the scanned parameters seed these only on first composition; later
    // scans arrive through the two LaunchedEffects below.
    val startNumber = remember { mutableStateOf(scannedStartNumber) }
    val endNumber = remember { mutableStateOf(scannedEndNumber) }

    // Restarts only when scannedStartNumber changes. An empty incoming value never wipes typed
    // text, and the same scanned value arriving again does not restart the effect, so it will not
    // overwrite later edits.
    LaunchedEffect(scannedStartNumber) {
        if (scannedStartNumber.isNotEmpty() && startNumber.value != scannedStartNumber) {
            startNumber.value = scannedStartNumber
        }
    }

    // Mirrors the start effect for the end field.
    LaunchedEffect(scannedEndNumber) {
        if (scannedEndNumber.isNotEmpty() && endNumber.value != scannedEndNumber) {
            endNumber.value = scannedEndNumber
        }
    }

    val startLong = startNumber.value.toLongOrNull()
    val endLong = endNumber.value.toLongOrNull()
    // Inclusive count: start 100 and end 105 gives 105 - 100 + 1 = 6. The Long result is clamped
    // to Int.MAX_VALUE before toInt, so a huge span cannot wrap to a negative Int. Unparsable
    // input, or end not greater than start, yields 0.
    val rangeSize = if (startLong != null && endLong != null && endLong > startLong) {
        (endLong - startLong + 1).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
    } else {
        0 // Return 0 for invalid/incomplete ranges
    }

    // Invalid ranges report size 0, so this flag never fires together with the order error.
    val isRangeTooLargeError = rangeSize > MAX_RANGE_SIZE

    // Empty fields are excluded, so a blank field is not flagged. A partly typed number does raise
    // this error until it reaches consignmentLength digits.
    val isLengthError =
        (startNumber.value.isNotEmpty() && startNumber.value.length != consignmentLength) ||
                (endNumber.value.isNotEmpty() && endNumber.value.length != consignmentLength)

    // Typed input is already filtered to digits in onValueChange. Scanned values are copied in
    // without that filter, so this check and the length check are what catch bad scans.
    val isFormatError =
        (startNumber.value.isNotEmpty() && !startNumber.value.containsOnlyDigits()) ||
                (endNumber.value.isNotEmpty() && !endNumber.value.containsOnlyDigits())

    // Equal numbers count as an order error. If either value fails to parse this stays false, and
    // the format error covers that case.
    val isRangeOrderError = startLong != null && endLong != null && startLong >= endLong

    // Submit needs both fields filled and every check passing, which also means rangeSize is
    // between 2 and MAX_RANGE_SIZE.
    val isSubmitEnabled = startNumber.value.isNotEmpty() &&
            endNumber.value.isNotEmpty() &&
            !isLengthError &&
            !isFormatError &&
            !isRangeOrderError &&
            !isRangeTooLargeError

    // Turning off the platform default width lets the dialog span the window, minus the 16dp
    // horizontal padding below.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // Padding before background leaves an outer margin around the surface; padding after it
        // spaces the content inside the rounded surface.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VeldetraText(
                modifier = Modifier.padding(bottom = 16.dp),
                text = stringResource(id = R.string.add_consignment_range_title),
                textStyle = boldTextStyle.copy(
                    fontSize = 18.sp
                )
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                VeldetraText(
                    modifier = Modifier.padding(bottom = 4.dp),
                    text = stringResource(id = R.string.range_start)
                )
                // An edit that would exceed consignmentLength or contains a non-digit is dropped
                // whole, leaving the previous text rather than a truncated version.
                ConsignmentInputFieldWithScanner(
                    textState = startNumber.value,
                    onValueChange = {
                        if (it.length <= consignmentLength && it.containsOnlyDigits()) startNumber.value =
                            it
                    },
                    hint = stringResource(id = R.string.parcelNumber),
                    maxLength = consignmentLength,
                    onScanClick = { onScanRequest(RangeField.START) }
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                VeldetraText(
                    modifier = Modifier.padding(bottom = 4.dp),
                    text = stringResource(id = R.string.range_end)
                )
                // Same filtering as the start field; its scan tile requests RangeField.END.
                ConsignmentInputFieldWithScanner(
                    textState = endNumber.value,
                    onValueChange = {
                        if (it.length <= consignmentLength && it.containsOnlyDigits()) endNumber.value =
                            it
                    },
                    hint = stringResource(id = R.string.parcelNumber),
                    maxLength = consignmentLength,
                    onScanClick = { onScanRequest(RangeField.END) }
                )
            }

            // Errors are shown by priority: length, then format, then order, then size. For
            // example, a 5-digit start with a smaller end shows only the length message.
            if (isLengthError) {
                VeldetraText(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource(R.string.consignment_length_error, consignmentLength),
                    textStyle = regularTextStyle.copy(
                        color = MaterialTheme.colorScheme.error,
                        fontSize = 12.sp
                    )
                )
            } else if (isFormatError) {
                VeldetraText(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource(R.string.consignment_format_error),
                    textStyle = regularTextStyle.copy(
                        color = MaterialTheme.colorScheme.error,
                        fontSize = 12.sp
                    )
                )
            } else if (isRangeOrderError) {
                VeldetraText(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource(R.string.range_order_error),
                    textStyle = regularTextStyle.copy(
                        color = MaterialTheme.colorScheme.error,
                        fontSize = 12.sp
                    )
                )
            } else if (isRangeTooLargeError) {
                // The message receives MAX_RANGE_SIZE so the limit shown matches the limit
                // enforced.
                VeldetraText(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource(
                        R.string.range_too_large_error,
                        MAX_RANGE_SIZE
                    ),
                    textStyle = regularTextStyle.copy(
                        color = MaterialTheme.colorScheme.error,
                        fontSize = 12.sp
                    )
                )
            }

            Spacer(modifier = Modifier.height(24.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                TextButton(onClick = onDismissRequest) {
                    VeldetraText(
                        text = stringResource(id = R.string.cancel)
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                // Sends the unparsed strings, not the parsed Longs; the enabled flag is the only
                // gate, so onSubmitRange can only fire with values that passed every check.
                Button(
                    onClick = {
                        onSubmitRange(startNumber.value, endNumber.value)
                    },
                    enabled = isSubmitEnabled
                ) {
                    VeldetraText(
                        text = stringResource(id = R.string.submit)
                    )
                }
            }
        }
    }
}

/**
 * Lays out a text field that takes the remaining row width beside a fixed 40dp barcode tile. It
 * performs no validation itself; it forwards every edit to the caller's onValueChange and the tile
 * tap to onScanClick.
 */
@Composable
private fun ConsignmentInputFieldWithScanner(
    textState: String,
    onValueChange: (String) -> Unit,
    hint: String,
    maxLength: Int,
    onScanClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The number keyboard type only changes the suggested keyboard; it does not restrict
        // input, which is why filtering happens in the caller's onValueChange.
        VeldetraBasicTextField(
            modifier = Modifier
                .weight(1f)
                .height(42.dp)
                .background(
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    shape = RoundedCornerShape(4.dp)
                ),
            singleLine = true,
            value = textState,
            onValueChange = onValueChange,
            hint = hint,
            maxLength = maxLength,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )
        // clickable comes before padding, so the whole 40dp tile, padding included, responds to
        // taps.
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(
                    color = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
                    shape = RoundedCornerShape(4.dp)
                )
                .clickable(onClick = onScanClick)
                .padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            VeldetraIcon(
                icon = R.drawable.barcode_ic,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
