/*
 * Renders one selectable content entry as a full-width row with a checkbox and the entry's name in
 * bold. Selection is not held here: the caller passes isSelected and receives the tapped
 * ContentModel through onItemClick, so the box changes only when the caller updates its state and
 * recomposes.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.domain.model.util.content.ContentModel
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle

@Composable
fun ContentItem(
    contentModel: ContentModel,
    onItemClick: (ContentModel) -> Unit,
    isSelected: Boolean
) {
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // A tap anywhere on the row reports the same model as a tap on the checkbox, so
                // the whole row works as the hit target.
                onItemClick(contentModel)
            }
    ) {
        // The checkbox never toggles itself. Its onCheckedChange and its own clickable both
        // forward to onItemClick, that clickable shows no ripple because indication is null, and
        // checked reflects only isSelected.
        Checkbox(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    onItemClick(contentModel)
                }
            ),
            checked = isSelected,
            onCheckedChange = {
                onItemClick(contentModel)
            },
        )
        Spacer(modifier = Modifier.width(12.dp))
        VeldetraText(
            text = contentModel.name,
            style = boldTextStyle.copy(fontSize = 15.sp)
        )
    }
}
