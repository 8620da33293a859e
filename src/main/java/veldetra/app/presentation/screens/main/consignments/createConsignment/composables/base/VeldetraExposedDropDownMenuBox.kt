/*
 * Renders a titled, searchable drop-down picker whose text field filters a caller-supplied option
 * list and reports the chosen item through onItemSelected. Typed text goes into query, is
 * debounced into debounced, lowercased, and passed to filteredListOptions on each recomposition to
 * build the rows. The flags enabled and isEditing together gate typing, expansion and the trailing
 * arrow. Picking a row locks the field (isEditing false) and shows a pencil icon that reopens
 * editing, optionally clearing the text and reporting null first.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.VeldetraTextField
import veldetra.app.presentation.screens.activity.ui.theme.MyColors

import java.util.Locale

import kotlinx.coroutines.flow.debounce

import kotlin.time.Duration.Companion.milliseconds

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> VeldetraExposedDropDownMenuBox(
    titleText: String,
    isFieldMandatory: Boolean = true,
    inputText: String = "",
    filteredListOptions: (String) -> List<T>,
    listItemText: (T) -> String,
    onItemSelected: (T?) -> Unit,
    enabled: Boolean = true,
    editable: Boolean = true,
    editIconVisibility: Boolean = true,
    clearOnEdit: Boolean = true,
    dropdownMaxHeight: Dp = 320.dp,
    largeListThreshold: Int = 20,
    modifier: Modifier = Modifier
) {
    // Keyed on editable, so a new editable value resets the editing state; with editable false the
    // field starts read-only and the pencil icon is offered instead.
    var isEditing by rememberSaveable(editable) { mutableStateOf(editable) }

    // Keyed on inputText, so a new value from the caller replaces whatever the user typed or
    // picked.
    var text by rememberSaveable(inputText) { mutableStateOf(inputText) }
    var expanded by rememberSaveable { mutableStateOf(false) }
    var isFocused by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    // Starts from the initial text so the first filter pass matches the shown value rather than an
    // empty query.
    var query by rememberSaveable { mutableStateOf(text) }
    var debounced by rememberSaveable { mutableStateOf(text) }

    // Debounce typed queries before they are used for filtering.
    LaunchedEffect(Unit) {
        // Only the last query value that holds steady for 120 ms reaches debounced; typing "ab"
        // then "abc" within that window filters only on "abc".
        snapshotFlow { query }
            .debounce(120.milliseconds)
            .collect { debounced = it }
    }

    // Callers receive the query already lowercased with the default locale, for example "Tehran"
    // arrives as "tehran", so their matching should compare against lowercased option text.
    val q = debounced.lowercase(Locale.getDefault())
    val list = filteredListOptions(q)

    val interactionsEnabled = enabled && isEditing
    // Even if expanded is left true after the field is disabled or locked, the menu stays hidden
    // because both flags must hold.
    val effectiveExpanded = expanded && interactionsEnabled

    FieldTitle(titleText, isFieldMandatory, enabled)

    Box(
        modifier = modifier
            .fillMaxWidth()
            .alpha(if (enabled) 1f else 0.4f),
    ) {
        ExposedDropdownMenuBox(
            expanded = effectiveExpanded,
            onExpandedChange = {
                if (interactionsEnabled) expanded = !effectiveExpanded
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                VeldetraTextField(
                    modifier = Modifier
                        .weight(1f)
                        .menuAnchor()
                        .onFocusChanged {
                            // Gaining focus opens the menu only when interactions are allowed,
                            // while losing focus always closes it; focus gained while locked
                            // leaves expanded unchanged.
                            isFocused = it.isFocused
                            if (isFocused && interactionsEnabled) {
                                expanded = true
                            } else if (!isFocused) {
                                expanded = false
                            }
                        },
                    readonly = !(isEditing && enabled),
                    value = text,
                    onValueChange = { newText ->
                        if (interactionsEnabled) {
                            // query must change together with text so the debounce flow picks up
                            // the edit; expanded is forced true so the menu reopens after Done
                            // closed it.
                            text = newText
                            query = newText
                            expanded = true
                        }
                    },
                    maxLines = 1,
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = MyColors.consignmentHeaderColor,
                        unfocusedContainerColor = MyColors.consignmentHeaderColor,
                        disabledContainerColor = MyColors.consignmentHeaderColor,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                    ),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            expanded = false
                            focusManager.clearFocus()
                        }
                    ),
                    trailingIcon = {
                        if (interactionsEnabled) {
                            // The arrow is omitted entirely while locked or disabled, so no expand
                            // affordance appears on a read-only field.
                            ExposedDropdownMenuDefaults.TrailingIcon(expanded = effectiveExpanded)
                        }
                    },
                    enabled = enabled,
                )
                // The pencil appears only in the locked state of an enabled field, which is the
                // only way back into editing after a pick or when editable is false.
                if (editIconVisibility && enabled && !isEditing) {
                    Box(
                        modifier = Modifier.padding(start = 2.dp).height(24.dp)
                    ) {
                        VeldetraIcon(
                            imageVector = Icons.Filled.Edit,
                            tint = MaterialTheme.colorScheme.primary,
                            modifier = Modifier
                                .alpha(if (!isEditing) 1f else 0f)
                                .semantics {
                                    contentDescription = "Edit $titleText"
                                }
                                .clickable(enabled = !isEditing) {
                                    // With clearOnEdit, the text and query are wiped and null is
                                    // reported so the caller drops the previous selection before a
                                    // new one is made; otherwise the old text stays as the
                                    // starting query.
                                    isEditing = true
                                    if (clearOnEdit) {
                                        text = ""
                                        query = ""
                                        onItemSelected(null)
                                    }
                                    expanded = true
                                }
                        )
                    }

                }

            }

            // Dismiss requests are ignored while the field has focus, so the menu stays open
            // during typing; closing then happens through focus loss, Done, or a row click.
            ExposedDropdownMenu(
                expanded = effectiveExpanded,
                onDismissRequest = { if (!isFocused) expanded = false },
                modifier = Modifier
                    .background(MyColors.dropDownMenuBackgroundColor)
                    .heightIn(max = dropdownMaxHeight)
            ) {
                when {
                    // An empty filter result shows a single placeholder row whose click does
                    // nothing, so the menu never opens blank.
                    list.isEmpty() -> {
                        DropdownMenuItem(
                            text = { Text("هیچ موردی پیدا نشد.") },
                            onClick = {}
                        )
                    }

                    // Above largeListThreshold items, rows are composed lazily in a list capped at
                    // dropdownMaxHeight and keyed by position.
                    list.size > largeListThreshold -> {
                        // The LazyColumn repeats the height cap because a lazy list inside the
                        // menu needs a bounded height to measure.
                        LazyColumn(modifier = Modifier.heightIn(max = dropdownMaxHeight)) {
                            items(list) { item ->
                                DropdownMenuItem(
                                    text = { VeldetraText(text = listItemText(item)) },
                                    onClick = {
                                        expanded = false
                                        text = listItemText(item)
                                        isEditing = false
                                        onItemSelected(item)
                                        focusManager.clearFocus()
                                    }
                                )
                            }
                        }
                    }

                    else -> {
                        // Each click collapses the menu, shows the item's label, locks editing and
                        // notifies the caller before clearing focus; the resulting focus loss also
                        // sets expanded false through onFocusChanged.
                        list.forEach { item ->
                            DropdownMenuItem(
                                text = { VeldetraText(text = listItemText(item)) },
                                onClick = {
                                    expanded = false
                                    text = listItemText(item)
                                    isEditing = false
                                    onItemSelected(item)
                                    focusManager.clearFocus()
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
