/*
 * Renders the consignment search bar on the manifest screen: a spacer, then a centred text field
 * that sends every interaction to ManifestVm as a ManifestContract event. Typing sends the new
 * text, and the keyboard's search action sends the current input. The barcode icon and the close
 * icon each send their own click event. The field only shows the inputConsignmentNumber held in
 * the view state, so typed text appears only after the view model writes it back into that state.
 */
package veldetra.app.presentation.screens.main.consignments.manifest.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraBasicTextField
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestVm

/**
 * Emits the spacer and the field as sibling nodes with no container of its own, so the caller's
 * layout decides how they are arranged.
 */
@Composable
fun SearchCon(manifestVm: ManifestVm) {
    // Keeps the state holder rather than a snapshot of its value, so every .value read, including
    // the one inside onSearch, sees the input as it is when that code runs, not as it was at
    // composition.
    val uiState = manifestVm.viewState

    // Puts 8dp of space above the search field.
    Spacer(modifier = Modifier.height(8.dp))

    // maxLength comes from R.integer.consignment_length.
    VeldetraBasicTextField(
        modifier = Modifier
            .fillMaxWidth()
            .background(MyColors.searchBarColor, RoundedCornerShape(8.dp))
            .padding(3.dp),
        value = uiState.value.inputConsignmentNumber,
        onValueChange = { value ->
            manifestVm.setEvent(ManifestContract.Event.OnConsignmentValueChange(value))
        },
        textAlign = TextAlign.Center,
        hint = stringResource(id = R.string.searchConsignments),
        maxLength = LocalContext.current.resources.getInteger(R.integer.consignment_length),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Search
        ),
        keyboardActions = KeyboardActions(
            onSearch = {
                manifestVm.setEvent(ManifestContract.Event.OnSearchConsignment(uiState.value.inputConsignmentNumber))
            }
        ),
        leadingIcon = {
            VeldetraIcon(
                modifier = Modifier
                    .size(25.dp)
                    .clickable {
                        // The barcode icon only raises the scanner event; how the scan is made and
                        // what it writes into the input are left to the view model.
                        manifestVm.setEvent(ManifestContract.Event.OnScannerIconClick)
                    },
                resId = R.drawable.barcode_ic,
                tint = Color.Black
            )
        },
        trailingIcon = {
            VeldetraIcon(
                modifier = Modifier.clickable {
                    // Nothing is cleared here: the close icon only sends the cancel event, and the
                    // field's text changes only through the view state.
                    manifestVm.setEvent(ManifestContract.Event.OnCancelBtnClick)
                },
                imageVector = Icons.Filled.Close
            )
        },
    )
}
