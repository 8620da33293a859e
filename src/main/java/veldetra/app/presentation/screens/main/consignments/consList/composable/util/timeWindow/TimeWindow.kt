/*
 * Draws a collapsible time-window picker: a header row shows the selected item's name and an
 * arrow, and a dropdown lists every item with a radio button. The parent owns the open/closed
 * state and the selection. Header taps send a toggle through onExpandChange, and picking an item
 * sends it through onTimeWindowSelected and then asks to close. The header's measured pixel size
 * is kept in remembered state so the menu can match its width.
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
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

import veldetra.app.domain.model.util.timeWindow.TimeWindowModel
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle

/**
 * The parent must hold `expanded` and `selected` and update them from the callbacks, because this
 * function only reports requests and never changes them itself.
 */
@Composable
fun SelectTimeWindowDropDown(
    modifier: Modifier = Modifier,
    items: List<TimeWindowModel>,
    selected: TimeWindowModel?,
    expanded: Boolean,
    onTimeWindowSelected: (TimeWindowModel) -> Unit,
    onExpandChange: (Boolean) -> Unit,
    isVisible: Boolean

) {
    // Nothing is drawn when the list is empty, nothing is selected, or isVisible is false, so the
    // menu below never runs with an empty list or a null selection.
    if (items.isEmpty() || selected==null || !isVisible) return

    // The header text fades between the primary color when open and black when closed, rather than
    // switching at once.
    val expandedColor by animateColorAsState(
        if (expanded) {
            MaterialTheme.colorScheme.primary
        } else {
            Color.Black
        }
    )

    // The size starts at zero, so before the first layout the menu width works out to 0.dp.
    // onSizeChanged then writes the real size, and the state change recomposes the menu at the
    // header's width.
    var selectedHeaderSize by remember { mutableStateOf(IntSize.Zero) }

    Box(modifier = modifier) {

        Column {
            // onSizeChanged comes before heightIn and padding in the chain, so the size it reports
            // includes the 8.dp padding and the height limit of 40.dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { selectedHeaderSize = it }
                    .heightIn(max = 40.dp)
                    .clickable { onExpandChange(!expanded) }
                    .padding(8.dp),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
            ) {
                VeldetraText(
                    modifier = Modifier
                        .weight(1f),
                    text = selected.name,
                    style = mediumTextStyle.copy(color = expandedColor, fontSize = 12.sp)
                )
                // The row click and this button send the same toggle, so a tap on either one flips
                // the state.
                IconButton(onClick = { onExpandChange(!expanded) }) {
                    Icon(
                        imageVector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            }
            // The divider appears only under the closed header.
            if (!expanded){
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 0.75.dp,
                    color = MyColors.consignmentItemDividerColor,
                )
            }
        }



        // The stored pixel width becomes dp through the current density; for example, 720 px at
        // density 2.0 gives 360.dp. A tap outside the menu asks the parent to close it.
        DropdownMenu(
            // The menu takes the measured width of the header row
            modifier = Modifier
                .background(MyColors.consignmentHeaderColor)
                .width(with(LocalDensity.current) { selectedHeaderSize.width.toDp() }),
            expanded = expanded,
            onDismissRequest = { onExpandChange(false) }
        ) {
            // The radio check uses ==, so which item shows as selected depends on
            // TimeWindowModel's equals. A tap on the item row or on its radio button does the same
            // thing: it reports the item first and then asks to close.
            items.forEach { item ->
                DropdownMenuItem(
                    text = {
                        VeldetraText(
                            text = item.name,
                            style = mediumTextStyle
                                .copy(fontSize = 12.sp)
                        )
                    }, onClick = {
                        onTimeWindowSelected(item)
                        onExpandChange(false)
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                    trailingIcon = {
                        RadioButton(selected = item == selected, onClick = {
                            onTimeWindowSelected(item)
                            onExpandChange(false)
                        })
                    },

                    )
            }
        }

    }
}
