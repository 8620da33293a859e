/*
 * Renders a collapsible multi-select picker for TimeDifferenceModel values: a clickable header row
 * showing the current selection, above a DropdownMenu of checkbox rows. It keeps no selection or
 * open/closed state of its own. The caller passes expanded and selectedItems, receives changes
 * through onExpandChange and onItemToggle, and must recompose it with the new values. Its only
 * local state is the measured header size, which the menu uses to match the header's width. A
 * click on the item that is the sole selection never reaches onItemToggle.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable.util.timeWindow

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.domain.model.util.timeDifference.TimeDifferenceModel
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle

@Composable
fun SelectTimeDiffDropDown(
    modifier: Modifier = Modifier,
    items: List<TimeDifferenceModel>,
    selectedItems: Set<TimeDifferenceModel>,
    expanded: Boolean,
    onItemToggle: (TimeDifferenceModel) -> Unit,
    onExpandChange: (Boolean) -> Unit,
    isVisible:Boolean,

    ) {

    // The early return comes before remember and the color animation, so while hidden or empty
    // that state is not kept, and it starts fresh when shown again.
    if(items.isEmpty() || !isVisible)
        return

    // Fades the header text between primary (open) and black (closed) rather than switching at
    // once.
    val headerColor by animateColorAsState(
        targetValue = if (expanded) MaterialTheme.colorScheme.primary else Color.Black,
    )

    // Pixel size of the header row, written on every layout pass so the menu can copy its width;
    // it stays zero until the first measure.
    var headerSize by remember { mutableStateOf(IntSize.Zero) }

    Box(
        modifier = modifier
    ) {
        Column {
            // onSizeChanged comes before heightIn and padding, so the recorded size is the row's
            // outer size including its 8 dp padding. Both the row and the arrow button ask the
            // caller to flip expanded.
            Row(modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { headerSize = it }
                .heightIn(max = 40.dp)
                .clickable { onExpandChange(!expanded) }
                .padding(8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {
                // Weight 1f gives the label all leftover width so the arrow stays at the right
                // edge. Names join with joinToString's default ", ", so a selection of A and B
                // shows "A, B".
                VeldetraText(
                    modifier = Modifier.weight(1f),
                    text = if (selectedItems.isEmpty()) "Select differences" else selectedItems.joinToString { it.name },
                    style = mediumTextStyle.copy(
                        color = headerColor,
                        fontSize = 12.sp
                    )
                )

                IconButton(onClick = { onExpandChange(!expanded) }) {
                    Icon(
                        imageVector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary
                    )
                }

            }

            // Always show divider if dropdown is closed
            if (!expanded) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.75.dp),
                    color = MyColors.consignmentItemDividerColor
                )
            }
        }


        // The header width is converted from pixels to dp with the current density. Before the
        // header is first measured, this gives 0 dp.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { onExpandChange(false) },
            modifier = Modifier
                .background(MyColors.consignmentHeaderColor)
                .width(with(LocalDensity.current) { headerSize.width.toDp() }) // Match header width
        ) {
            // isOnlySelected is worked out per item for this composition. With selection {X}, X is
            // flagged and its clicks do nothing. Y is not flagged, so clicking Y passes it to the
            // caller, which can grow the set to {X, Y}.
            items.forEach { item ->
                val isOnlySelected = selectedItems.size == 1 && selectedItems.contains(item) // Check if it's the only selected item

                DropdownMenuItem(
                    text = {
                        VeldetraText(
                            text = item.name,
                            style = mediumTextStyle.copy(
                                fontSize = 12.sp
                            )
                        )
                    },
                    onClick = {
                        if (!isOnlySelected) {
                            // The row click and the checkbox callback use the same guard, so
                            // either way of tapping behaves the same.
                            onItemToggle(item)
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    trailingIcon = {
                        Checkbox(
                            checked = selectedItems.contains(item),
                            onCheckedChange = {
                                if (!isOnlySelected) {
                                    // Toggling goes through the caller. The checkbox shows the new
                                    // state only after selectedItems comes back changed.
                                    onItemToggle(item)
                                }
                            },
                            colors = CheckboxDefaults.colors(
                                checkedColor = MaterialTheme.colorScheme.primary
                            )
                        )
                    },
                )
            }
        }
    }
}
