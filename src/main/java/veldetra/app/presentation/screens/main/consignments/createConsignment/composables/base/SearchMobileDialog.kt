/*
 * Shows a bottom sheet where the user types a query, submits it, and picks one consignee from the
 * results. The caller owns the search. SearchMobile keeps the typed text locally and only hands it
 * up through onSubmitSearch, and the sheet then redraws from whatever consigneesLoading and
 * consigneesList the caller passes back in. Each result row is drawn by consigneeItem, and
 * choosing one reports the selection first and then asks for the sheet to close.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import veldetra.app.domain.model.home.consignments.consignee.ConsigneeModel
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraBasicTextField
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraShimmer
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.rememberCustomSheetState
import veldetra.app.presentation.screens.activity.ui.theme.MyColors

/**
 * Nothing here filters consigneesList, so the rows shown are exactly what the caller supplies.
 * With loading false and an empty list, only the search field appears.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchMobileDialog(
    consigneesLoading: Boolean,
    consigneesList: List<ConsigneeModel>,
    onDismiss: () -> Unit,
    onSubmitSearch: (String) -> Unit,
    onConsigneeSelect: (ConsigneeModel) -> Unit
) {
    val bottomSheetState = rememberCustomSheetState(skipPartiallyExpanded = false)
    // The empty dragHandle lambda replaces the default handle with nothing. The fixed 500 dp
    // height bounds the sheet, so the results scroll inside it rather than growing it.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = Modifier.height(500.dp),
        sheetState = bottomSheetState,
        shape = RectangleShape,
        containerColor = Color.White,
        dragHandle = {}
    ) {
        Card(modifier = Modifier
            .fillMaxSize()
            .padding(0.dp)) {
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)) {
                SearchMobile(onSubmitSearch)
                // Loading takes priority: while it is true, no consigneesList content is drawn,
                // even if the list is not empty.
                if (consigneesLoading) {
                    Spacer(Modifier.height(8.dp))
                    // Shimmer placeholders while the consignees are loading
                    repeat(4) {
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .padding(vertical = 8.dp)
                                .height(60.dp)
                                .background(
                                    VeldetraShimmer(),
                                    RoundedCornerShape(8.dp)
                                )
                        )
                    }
                } else {
                    // items is called without a key, so rows are identified by their position in
                    // consigneesList.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(vertical = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        items(consigneesList) { consignee ->
                            consigneeItem(
                                consignee = consignee,
                                onDismiss = onDismiss,
                                onConsigneeSelect = onConsigneeSelect
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun SearchMobile(onSubmitSearch: (String) -> Unit) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The query is held only here in remember and is never hoisted, so the caller sees nothing
    // until a submit. It starts empty again whenever SearchMobile leaves and re-enters
    // composition.
    var text by remember { mutableStateOf("") }

    Spacer(Modifier.height(8.dp))
    // maxLength is 11. The keyboard is set to a decimal keypad with a Search action key, and
    // onSearch below repeats the icon's submit logic so that both paths behave the same.
    VeldetraBasicTextField(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                MyColors.searchBarColor,
                RoundedCornerShape(8.dp)
            )
            .padding(3.dp),
        hint = stringResource(R.string.searchMobile),
        value = text,
        onValueChange = { text = it },
        textAlign = TextAlign.Center,
        trailingIcon = {
            VeldetraIcon(
                Modifier
                    .alpha(
                        if (text.length >= 4) 1f else 0.4f
                    )
                    .size(25.dp)
                    .clickable {
                        // The keyboard is hidden only once the query has at least nine characters.
                        // Shorter queries, including an empty one, are still passed to
                        // onSubmitSearch with the keyboard left open. The icon's 0.4 alpha below
                        // four characters is visual only and does not stop the click.
                        if (text.length >= 9)
                            keyboardController?.hide()
                        onSubmitSearch(text)
                    },
                imageVector = Icons.Filled.Search,
                tint = Color.Black,
            )
        },
        leadingIcon = {
            VeldetraIcon(
                Modifier.clickable {
                    // Clearing resets only the local text and does not call onSubmitSearch, so the
                    // results of the previous search stay on screen.
                    text = ""
                },
                imageVector = Icons.Filled.Close
            )
        },
        maxLength = 11,
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Search
        ), keyboardActions = KeyboardActions(
            onSearch = {
                if (text.length >= 9)
                    keyboardController?.hide()
                onSubmitSearch(text)
            }
        )
    )
}

/**
 * One search result: name or company, mobile, then city and address. A tap selects it and closes
 * the sheet.
 */
@Composable
private fun consigneeItem(
    consignee: ConsigneeModel,
    onDismiss: () -> Unit,
    onConsigneeSelect: (ConsigneeModel) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MyColors.searchBarColor, RoundedCornerShape(8.dp))
            .clickable {
                // Selection runs before dismissal, so the caller already holds the chosen
                // consignee when onDismiss fires.
                onConsigneeSelect(consignee)
                onDismiss()
            }
            .padding(12.dp)
    ) {
        // The line takes the first non-null of contact, company and code. A contact that is empty
        // but not null still wins and shows as a blank line.
        VeldetraText(text = consignee.contact ?: consignee.company ?: consignee.code)
        // The line shows mobile if it is not null, otherwise telephone, and otherwise an empty
        // line.
        VeldetraText(text = consignee.mobile ?: consignee.telephone ?: "")
        // Unlike the two lines above, this one has no fallback: whatever the two fields hold is
        // printed on either side of a spaced dash.
        VeldetraText(text = "${consignee.cityName} - ${consignee.address}")
    }
}
