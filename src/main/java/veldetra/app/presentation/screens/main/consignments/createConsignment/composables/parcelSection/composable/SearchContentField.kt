/*
 * Shows a search box that holds its own text and reports the query to the caller through one
 * callback. Each keystroke forwards the new value at once. The close icon clears the text and
 * reports an empty query. The keyboard search action sends the current text again. The caller only
 * receives queries and has no handle on the text, so it cannot clear or set the box from outside.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraBasicTextField
import veldetra.app.presentation.screens.activity.ui.theme.MyColors

@Composable
fun SearchContentField(
    onQueryChanged: (String) -> Unit
) {
    // The text is kept with remember, so it survives recomposition but resets to empty when the
    // field leaves the composition and is added again.
    var text by remember { mutableStateOf("") }

    // The spacer is emitted before the field, so it puts 8 dp above it in whatever layout the
    // caller places this in.
    Spacer(modifier = Modifier.height(8.dp))

    // Input is capped at the consignment_length integer resource, which is read from the current
    // context's resources on each recomposition.
    VeldetraBasicTextField(
        modifier = Modifier
            .fillMaxWidth()
            .background(MyColors.searchBarColor, RoundedCornerShape(8.dp))
            .padding(3.dp),
        value = text,
        onValueChange = { text = it; onQueryChanged(it) },
        textAlign = TextAlign.Start,
        hint = stringResource(R.string.searchItem),
        trailingIcon = {
            VeldetraIcon(
                icon = Icons.Filled.Close,
                modifier = Modifier.clickable {
                    // The local text is cleared and the empty query is reported together, so the
                    // caller's filter matches what the box shows.
                    text = ""
                    onQueryChanged("")
                }
            )
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Search
        ),
        keyboardActions = KeyboardActions(
            onSearch = { onQueryChanged(text) }
        ),
        maxLength = LocalContext.current.resources
            .getInteger(R.integer.consignment_length)
    )
}
