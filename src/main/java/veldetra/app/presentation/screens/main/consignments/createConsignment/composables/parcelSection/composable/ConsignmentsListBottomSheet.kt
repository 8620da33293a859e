/*
 * Builds a modal bottom sheet where the user collects physical parcel consignment numbers for the
 * consignment being created, and a row composable that shows one collected number with a delete
 * button. Numbers come from three inputs: a text field that adds a value on its own once it has
 * the full length and only digits, a camera barcode scanner, and a range dialog that expands a
 * start and end number into every value between them. Each input hands its number to CreateConVm,
 * which holds the list, the text field contents and the scanned range ends. The sheet reads them
 * back to draw the count, the list or an empty notice. Visibility of the sheet and the range
 * dialog is owned by the caller through the show and dismiss callbacks.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraBasicTextField
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConVm
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.FieldTitle
import veldetra.app.presentation.util.barcode.isBarcodeFormatCorrect
import veldetra.app.presentation.util.barcode.ComposableCam
import veldetra.app.presentation.util.string.containsOnlyDigits

/**
 * The sheet never closes itself: closing goes through onDismissConsBottomSheet and the range
 * dialog's flag through onDismissRangeDialog, so the caller must reset its own state in those
 * callbacks. onScanRequest is passed to the range dialog, which uses it to ask for a scan of one
 * range field.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ConsignmentsListBottomSheet(
    createConVm: CreateConVm,
    onShowRangeDialog: () -> Unit,
    onDismissRangeDialog: () -> Unit,
    onShowConsBottomSheet: () -> Unit,
    onDismissConsBottomSheet:() -> Unit, // to handle when user tries Hide
    showRangeDialog: Boolean,
    onScanRequest: (RangeField) -> Unit
) {

/// Swipe-to-hide behaviour

    val scope = rememberCoroutineScope()

    var maxOffset by remember { mutableStateOf(1f) }

    // State to track the current sheet offset
    var currentOffset by remember { mutableStateOf(0f) }

    // Calculate 0.5 screen height in pixels
    val density = LocalDensity.current
    // The threshold is derived from the configured screen height, so it is recomputed after
    // rotation or a resize.
    val configuration = LocalConfiguration.current
    val screenHeightPx = with(density) { configuration.screenHeightDp.dp.toPx() }
    // Example: an 800 dp screen at density 2.75 gives 2200 px, so the threshold is 1100 px.
    val hideThresholdPx = remember(screenHeightPx) { screenHeightPx * 0.5f }

    // skipPartiallyExpanded means the sheet only moves between fully expanded and hidden.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { newValue ->
            // Prevent hiding unless the sheet is dragged at least 0.5 screen height
            if (newValue == SheetValue.Hidden) {
                // A request to hide is only accepted when the last observed offset is at least
                // half the screen height. A shorter drag is refused, so the sheet settles back to
                // expanded and onDismissRequest is not reached.
                currentOffset >= hideThresholdPx
            } else {
                // Every move other than hiding is accepted without checks.
                true
            }
        }
    )

    // Track sheet offset by observing requireOffset
    LaunchedEffect(sheetState) {
        // requireOffset throws until the sheet has been laid out. runCatching turns that into
        // null, and the null is skipped, so currentOffset keeps its last real value and never
        // becomes zero by mistake.
        snapshotFlow { runCatching { sheetState.requireOffset() }.getOrNull() }
            .collect { offset -> if (offset != null) currentOffset = offset }
    }


    // Handle state of Barcode Scanner
    var showBarcodeScanner by remember { mutableStateOf(false) }

    // This one reference drives the header count, the choice between the empty notice and the
    // list, and the list items.
    val consignments = createConVm.parcelPhysicalConsignments

    // Used only to hide the soft keyboard on the Done action. The context below is used only to
    // read the consignment_length integer resource.
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current

    // The sheet is capped at 95% of the height, and dismissal is handed to the caller without
    // closing anything here.
    ModalBottomSheet(
        onDismissRequest = { onDismissConsBottomSheet() },
        modifier = Modifier.fillMaxHeight(0.95f),
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.surface,
        scrimColor = MaterialTheme.colorScheme.scrim.copy(alpha = 0.60f),
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {

        // The top block is either the manual input row or the camera view, never both. The list
        // area under it takes the rest of the height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
        ) {

            /// Form header and user input (text field, barcode button, range selection)

            if (!showBarcodeScanner) {

                // Form Header
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The title and the bracketed count sit together on the left, so SpaceBetween
                    // pushes the range header to the right edge.
                    Row (verticalAlignment = Alignment.CenterVertically){
                        FieldTitle(
                            title = stringResource(R.string.addPhysicalParcelConsTitle)
                        )
                        Spacer(Modifier.width(3.dp))
                        // Number of added consignments
                        VeldetraText(
                            text = "(${consignments.size})",
                            style = regularTextStyle
                                .copy(color = MyColors.consignmentHeaderTextColor)
                        )
                    }

                    // Tapping the range header only asks the caller to show the dialog. The dialog
                    // appears once the caller passes showRangeDialog as true.
                    SelectRangeHeader { onShowRangeDialog() }

                }

                // Text Field and Barcode Scan
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val textFieldTextSize = 15.sp
                    val textFieldPlaceHolder = stringResource(R.string.parcelNumber)
                    // maxLength uses the same resource value as the auto-add check, so the field
                    // cannot grow past the length that triggers adding.
                    VeldetraBasicTextField(
                        modifier = Modifier
                            .background(
                                MaterialTheme.colorScheme.surfaceVariant,
                                shape = RoundedCornerShape(4.dp)
                            )
                            .height(42.dp)
                            .weight(1f),
                        value = createConVm.physicalParcelInputText.value,
                        onValueChange =
                        { newText ->
                            if(
                                newText.length == context.resources.getInteger(R.integer.consignment_length) &&
                                containsOnlyDigits(newText)
                            ){
                                // A value of exactly consignment_length characters, all digits, is
                                // added at once with no Done press needed. The field is then
                                // emptied so the next number can be typed straight away.
                                createConVm.addParcelPhysicalConsignment(newText)
                                createConVm.setPhysicalParcelInputText("")

                            }else{
                                // Shorter or non-digit text is only stored in the view model. The
                                // Decimal keyboard can still enter separator characters, and these
                                // stay in the field until edited.
                                createConVm.setPhysicalParcelInputText(newText)
                            }
                        },
                        textSize = textFieldTextSize,
                        hint = textFieldPlaceHolder,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Decimal,
                            imeAction = ImeAction.Done,
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                keyboardController?.hide()
                            }
                        ),
                        singleLine = true,
                        maxLength = context.resources.getInteger(R.integer.consignment_length),
                    )

                    Spacer(Modifier.width(8.dp))
                    // Barcode ImageView
                    VeldetraIcon(
                        icon = R.drawable.barcode_ic,
                        modifier = Modifier
                            .size(40.dp)
                            .clickable { showBarcodeScanner = !showBarcodeScanner },
                        tint = MaterialTheme.colorScheme.primary
                    )
                }

                // Tapping the barcode icon flips showBarcodeScanner, which swaps this whole input
                // block for the camera view.
                Spacer(Modifier.height(12.dp))
            }else {
                // Barcode scanner view
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                ) {

                    // Each capture that passes isBarcodeFormatCorrect is added, and any other
                    // capture is ignored. The scanner stays open after a capture, so several codes
                    // can be scanned in a row until onCloseScanner sets the flag back to false.
                    ComposableCam(
                        modifier= Modifier
                            .fillMaxWidth()
                            .height(200.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        onCloseScanner = { showBarcodeScanner = false },
                        onCaptureBarcode = { barcode ->
                            if(isBarcodeFormatCorrect(barcode)) {
                                createConVm.addParcelPhysicalConsignment(barcode)
                            }
                        },
                    )
                }
                Spacer(Modifier.height(8.dp))
            }

            // With no numbers, a faded icon and text fill the remaining space. Otherwise a
            // heading, a divider and a scrolling list are shown.
            if (consignments.isEmpty()){

                // No barcodes found row
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column (){
                        VeldetraIcon(
                            icon = R.drawable.ic_no_barcode,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(120.dp)
                                .alpha(0.2f)
                        )

                        VeldetraText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp)
                                .alpha(0.5f),
                            text = stringResource(R.string.noParcelsAdded),
                            style = regularTextStyle.copy(fontSize = 18.sp)
                        )
                    }
                }
            }else{

                // Column headers
                VeldetraText(
                    text = stringResource(R.string.parcels),
                    style = boldTextStyle.copy(fontSize = 16.sp)
                )

                Divider()
                Spacer(Modifier.height(8.dp))

                // Consignment List
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(bottom = 8.dp)
                )
                {
                    // Each row passes its own number string back on delete, so removal is by value
                    // through the view model.
                    items(consignments) { item ->
                        ConsignmentListItem(
                            barcode = item,
                            onDeleteClick = { barcode ->
                                createConVm.removeParcelPhysicalConsignment(barcode)
                            }
                        )
                    }
                }

            }

        }

        // The dialog is part of the sheet's content, so it only shows while the sheet itself is
        // composed.
        if (showRangeDialog) {

            // The scanned start and end numbers live in the view model and are sent back in here.
            // Both dismissing and a successful submit clear them, so a later dialog opens empty.
            AddConsignmentRangeDialog(
                onDismissRequest = {
                    onDismissRangeDialog()
                    createConVm.clearRangeBarcodes()
                },
                onSubmitRange = { startStr, endStr ->
                    onDismissRangeDialog()

                    val start = startStr.toLongOrNull()
                    val end = endStr.toLongOrNull()
                    if (start != null && end != null) {
                        // The dialog is dismissed before this check. Text that is not a number or
                        // is too large for a Long, an equal start and end, or a start after the
                        // end all add nothing and leave the scanned range values in place.
                        if (start < end){
                            // Pad to the typed length so leading zeros are kept
                            val length = startStr.length

                            for (i in start..end) {
                                // The width comes from the start text only. If the end has more
                                // digits, the later numbers come out wider, e.g. "98" to "101"
                                // gives 98, 99, 100, 101. %d writes its digits as ASCII via
                                // Locale.ROOT.
                                val newCon = String.format(Locale.ROOT, "%0${length}d", i)
                                // Example: "0005" to "0008" gives a width of 4 and adds 0005,
                                // 0006, 0007 and 0008 in order, one view-model call per value.
                                // These values skip both the digit-length check of the text field
                                // and isBarcodeFormatCorrect.
                                createConVm.addParcelPhysicalConsignment(newCon)
                            }
                            // The range is cleared only after every value in it has been added.
                            createConVm.clearRangeBarcodes()
                        }

                    }
                },
                scannedStartNumber = createConVm.rangeStartBarcode.value,
                scannedEndNumber = createConVm.rangeEndBarcode.value,
                onScanRequest = onScanRequest
            )
        }
    }

}


/**
 * Shows one collected number in a 50 dp rounded row, with a red-tinted close button at the end.
 */
@Composable
fun ConsignmentListItem(
    barcode: String,
    onDeleteClick: (String) -> Unit,

) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(MaterialTheme.colorScheme.surfaceVariant, shape = RoundedCornerShape(8.dp))
            .padding(start = 4.dp, end = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        VeldetraText(
            text = barcode,
            style = boldTextStyle.copy(fontSize = 18.sp),
            modifier = Modifier.padding(start = 12.dp)
        )

        // The 30 dp box only gives the tinted background behind the icon.
        Box(
            modifier = Modifier
                .size(30.dp)
                .background(
                    MaterialTheme.colorScheme.error.copy(alpha = 0.1f),
                    shape = RoundedCornerShape(4.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // The click handler is on the 24 dp icon, so taps on the box padding around it do
            // nothing.
            VeldetraIcon(
                icon = Icons.Filled.Close,
                modifier = Modifier
                    .size(24.dp)
                    .clickable { onDeleteClick(barcode) },
                tint = MaterialTheme.colorScheme.error
            )
        }

    }
}

/**
 * Renders one row with a fixed sample string, and the delete callback only prints to standard
 * output.
 */
@Preview(name = "Consignment List Item", showBackground = true)
@Composable
fun ConsignmentListItemPreview() {
    ConsignmentListItem(
        barcode = "۲۸۴۸۲۳۴۹۸۲۰", // Example barcode
        onDeleteClick = { barcode -> println("Deleted: $barcode") }
    )
}
