/*
 * Shows a collapsible card for a consignment's items: a header with a title, an item-count badge
 * and an expand icon, and, when expanded, one row per item. A single saveable flag drives this.
 * Tapping the card body can only expand it. ExpandIcon receives the same state holder.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.consignment_items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.ExpandIcon
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.cardsModifier

@Composable
fun ConsignmentItems(consignment: ConModel) {
    // Saved with rememberSaveable, so it survives recreation such as rotation; the card starts
    // collapsed.
    val isBoxExpanded = rememberSaveable { mutableStateOf(false) }
    // The click is enabled only while collapsed, so a tap on an expanded card body does nothing.
    Column(modifier = cardsModifier.clickable(enabled = !isBoxExpanded.value) {
        if (!isBoxExpanded.value) {
            // This branch runs only when the flag is false, so the toggle always sets it to true.
            isBoxExpanded.value = !isBoxExpanded.value
        }
    }) {
        Row(modifier = Modifier.fillMaxWidth()) {
            VeldetraText(
                Modifier.padding(start = 17.dp, top = 18.dp, bottom = 18.dp),
                text = stringResource(R.string.consignmentItems), style = mediumTextStyle
            )
            // The weighted spacer takes all leftover width, pushing the badge and icon to the
            // row's end.
            Spacer(modifier = Modifier.weight(1f))
            // Padding before the background gives the outer 18dp margin; padding after it gives
            // the inner space around the text in the rounded pill.
            Box(
                modifier = Modifier
                    .padding(vertical = 18.dp)
                    .background(
                        color = MyColors.itemsCountBackgroundColor,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(start = 8.dp, top = 2.dp, end = 8.dp, bottom = 2.dp), Alignment.Center
            ) {
                VeldetraText(
                    text = "${consignment.itemDetail.size} ${stringResource(R.string.consignmentItemSuffix)}",
                    style = regularTextStyle.copy(
                        color = MyColors.itemsCountTextColor,
                        fontSize = 12.sp
                    )
                )
            }

            // The state holder itself is passed, not its value, so the icon shares the one flag
            // with this card.
            ExpandIcon(isBoxExpanded)
        }

        // Item rows are composed only while expanded; an empty itemDetail leaves just the header.
        if (isBoxExpanded.value)
            consignment.itemDetail.forEachIndexed { _, item ->
                ContentItemRow(item)

                // A divider follows every row, including the last.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp),
                    color = MyColors.consignmentItemDividerColor
                )
            }
    }
}
