package veldetra.app.presentation.screens.main.consignments.consList.composable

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
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraBasicTextField
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm

/**
 * Search bar of the consignments list: a text field with a clear icon and a scanner,
 * search or loading indicator. A search is only sent with at least 4 characters.
 */
@Composable
private fun SearchCon(
    consignmentsListVm: ConsignmentsListVm,
    onShowScanner: (Boolean) -> Unit
) {
    // Reading the state here recomposes on every change. The click and keyboard lambdas below
    // therefore always check the current text, not a stale copy.
    val searchBarText = consignmentsListVm.viewState.value.searchbarText
    Spacer(modifier = Modifier.height(8.dp))

    VeldetraBasicTextField(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MyColors.searchBarColor, shape = RoundedCornerShape(8.dp))
            .padding(all = 3.dp),
        text = searchBarText,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Search
        ),
        maxLength = 24,
        singleLine = true,
        placeholder = stringResource(id = R.string.searchConsignments),
        alignment = TextAlign.Center,
        trailingIcon = {
            if (searchBarText.isNotEmpty()) {
                VeldetraIcon(
                    modifier = Modifier.clickable {
                        // Clearing goes through the same query-change event as typing. The empty
                        // text then hides this icon and brings back the scanner icon.
                        consignmentsListVm.setEvent(
                            ConsignmentsListContract.Event.OnSearchConQueryChange(
                                ""
                            )
                        )
                    },
                    ic = Icons.Filled.Close
                )
            }
        },
        leadingIcon = {
            if (searchBarText.isEmpty()) {
                // The scanner is offered only when the field is empty. Once the user types, this
                // slot switches to search.
                VeldetraIcon(
                    ic = R.drawable.barcode_ic,
                    modifier = Modifier
                        .size(25.dp)
                        .clickable {
                            // The callback travels inside the event, and the view model decides
                            // when to show the scanner.
                            consignmentsListVm.setEvent(
                                ConsignmentsListContract.Event.ToggleScanner(true, onShowScanner)
                            )
                        },
                    tint = Color.Black
                )
            } else {
                // Below 4 characters the icon is dimmed to 0.4 but still shown, signalling that a
                // search cannot be sent yet.
                val alpha = if (searchBarText.length >= 4) 1f else .4f
                val isLoading = consignmentsListVm.viewState.value.isSearchQueryLoading
                // While loading, the spinner takes the search icon's place, so the icon cannot be
                // tapped again until the search ends.
                if (isLoading) {
                    CircularProgressIndicator()
                } else {
                    VeldetraIcon(
                        modifier = Modifier
                            .alpha(alpha)
                            .size(25.dp)
                            .clickable {
                                // Uses the same 4-character rule as the keyboard's search action.
                                // A tap on the dimmed icon below that length does nothing.
                                if (searchBarText.length >= 4) consignmentsListVm.setEvent(
                                    ConsignmentsListContract.Event.OnSearchBarcodeIcon
                                )
                            },
                        ic = Icons.Filled.Search,
                        tint = Color.Black
                    )
                }
            }
        },
        onTextChange = {
            consignmentsListVm.setEvent(ConsignmentsListContract.Event.OnSearchConQueryChange(it))
        },
        keyboardActions = KeyboardActions(
            onSearch = {
                if (searchBarText.length >= 4) consignmentsListVm.setEvent(
                    ConsignmentsListContract.Event.OnSearchBarcodeIcon
                )
            }
        )
    )
}
