/*
 * Builds the parcel-consignment part of the create-consignment form in Jetpack Compose.
 * ParcelConsignmentsSection reads the selection type from CreateConVm. It then shows either a
 * count input or a tappable summary row with the physical consignment count, and tapping that row
 * opens a bottom sheet. The caller owns whether the bottom sheet and the range dialog are visible:
 * this code only reads those two flags and passes the show, dismiss and scan callbacks on to
 * ConsignmentsListBottomSheet. SelectRangeHeader and ConsignmentGridItem are small pieces: a
 * header that reports taps, and a barcode tile whose tap calls onDeleteClick with its barcode.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConVm
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.FieldTitle
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.InputField
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.util.ConsignmentSelectionType

/**
 * The sheet and dialog flags arrive as plain Booleans, so nothing opens or closes unless the
 * caller changes showConsBottomSheet or showRangeDialog when the matching callback fires.
 */
@Composable
fun ParcelConsignmentsSection(
    createConVm: CreateConVm,
    onBarcodeIconClick: () -> Unit,
    onShowRangeDialog: () -> Unit,
    onDismissRangeDialog: () -> Unit,
    onShowConsBottomSheet : () -> Unit,
    onDismissConsBottomSheet : () -> Unit,
    showRangeDialog: Boolean,
    showConsBottomSheet: Boolean,
    onScanRequest: (RangeField) -> Unit,
) {
    // Read once from the theme here and used as the fill of the summary row's rounded background
    // further down.
    val surfaceVariantColor = MaterialTheme.colorScheme.surfaceVariant

    FieldTitle(stringResource(id = R.string.parcelCons), isMandatory = true)

    // The negative offset draws the radio row 12dp higher, closer to the title; offset moves
    // drawing only, so the space it takes in the layout stays the same.
    Column(Modifier.offset(y = -12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            VeldetraText(text = stringResource(R.string.virtualParcelCons))
            Spacer(modifier = Modifier.width(2.dp))
            // Which button shows as selected comes only from the view model's value, and a click
            // only asks the view model to change it, so what is shown and what is stored stay in
            // step.
            RadioButton(
                selected = createConVm.selectedParcelsConType.value == ConsignmentSelectionType.VIRTUAL,
                onClick = { createConVm.setSelectedParcelsConType(ConsignmentSelectionType.VIRTUAL) }
            )
            Spacer(modifier = Modifier.width(10.dp))
            VeldetraText(text = stringResource(R.string.physicalParcelCons))
            Spacer(modifier = Modifier.width(2.dp))
            RadioButton(
                selected = createConVm.selectedParcelsConType.value == ConsignmentSelectionType.PHYSICAL,
                onClick = {
                    createConVm.setSelectedParcelsConType(
                        ConsignmentSelectionType.PHYSICAL
                    ) }
            )
        }

        // Every value other than VIRTUAL takes the else branch, so the physical summary row is the
        // fallback.
        if (createConVm.selectedParcelsConType.value == ConsignmentSelectionType.VIRTUAL) {
            // The keyboard controller can be null, so the Done action below calls hide through a
            // safe call and does nothing when there is no controller.
            val keyboardController = LocalSoftwareKeyboardController.current

            // maxLength = 2 caps the typed count at two characters, for example "12".
            InputField(
                title = stringResource(R.string.physicalParcelConsCount),
                text = createConVm.virtualParcelsCount.value,
                onValueChange = createConVm::setVirtualParcelsCount,
                maxLength = 2,
                isMandatory = true,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
            )

        } else {

            // heightIn caps this column at 250dp, which leaves plenty of room for the single 50dp
            // row inside it.
            Column(modifier = Modifier.heightIn(max = 250.dp)) {
                // The whole 50dp row is the tap target. Tapping it only calls
                // onShowConsBottomSheet, and the sheet appears once the caller sets
                // showConsBottomSheet to true.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .background(
                            surfaceVariantColor,
                            RoundedCornerShape(10.dp)
                        )
                        .clickable { onShowConsBottomSheet() },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        FieldTitle(
                            stringResource(R.string.addPhysicalParcelConsTitle)
                        )
                        Spacer(Modifier.width(3.dp))
                        // Reads the list size straight from the view model on each composition;
                        // three physical consignments render as "(3)".
                        VeldetraText(
                            text = "(${createConVm.parcelPhysicalConsignments.size})",
                            textStyle = regularTextStyle.copy(color = MyColors.consignmentHeaderTextColor)
                        )
                    }
                }
            }

        }

    }

    // This sits outside the column, so whether the sheet is composed depends only on the flag and
    // not on which radio button is selected.
    if (showConsBottomSheet) {
        // The scan callback is wrapped in a lambda that passes the RangeField on unchanged.
        ConsignmentsListBottomSheet(
            createConVm = createConVm,
            onShowRangeDialog = onShowRangeDialog,
            onDismissRangeDialog = onDismissRangeDialog,
            onShowConsBottomSheet = onShowConsBottomSheet,
            onDismissConsBottomSheet = onDismissConsBottomSheet,
            showRangeDialog = showRangeDialog,
            onScanRequest = { field -> onScanRequest(field) },
        )
    }
}


/**
 * The clickable comes before the padding in the modifier chain, so the 12dp vertical padding
 * counts as part of the tap area.
 */
@Composable
fun SelectRangeHeader(
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is a literal string, not a string resource, styled bold at 14sp in the theme's
        // primary color, the same color used to tint the icon.
        VeldetraText(
            text = "انتخاب محدوده",
            textStyle = boldTextStyle.copy(
                fontSize = 14.sp,
                color = MaterialTheme.colorScheme.primary
            )
        )
        VeldetraIcon(R.drawable.adjust_ic, Modifier.size(24.dp), MaterialTheme.colorScheme.primary)
    }
}

/**
 * A tap anywhere on the tile calls onDeleteClick with this tile's barcode at once; this composable
 * asks for no confirmation.
 */
@Composable
fun ConsignmentGridItem(barcode: String, onDeleteClick: (String) -> Unit) {
    // Modifier order matters here: the light gray background at 30% alpha and the click area both
    // cover the full tile, while the 4dp padding only insets the content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.LightGray.copy(alpha = 0.3f), RoundedCornerShape(8.dp))
            .clickable { onDeleteClick(barcode) }
            .padding(4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The column fills the box and centers the barcode text both ways, so short and long
        // barcodes stay centered in the tile.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 4.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VeldetraText(
                text = barcode,
                textAlign = TextAlign.Center
            )
        }
    }
}
