/*
 * Shows the statuses held in GroupDeliveryVm's view state as a scrollable list of checkbox rows
 * and lets the user pick at most one of them. The chosen status id lives in a MutableState owned
 * by the caller. Each row works out its checked flag from that state and writes its own id into it
 * when tapped, so checking one row unchecks the row that was checked before. Because the list is
 * read from viewState.value during composition, the rows update when the fetched statuses change.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus.groupDelivery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.StatusModel
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm

@Composable
fun GroupStatusList(
    modifier: Modifier,
    groupDeliveryVm: GroupDeliveryVm,
    selectedStatusIdState: MutableState<String>
    ) {

    // The single zero value sets both the list's vertical padding and the gap between items, so
    // the rows sit flush against each other.
    val contentPadding = 0.dp
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
        ) {

            val statusList = groupDeliveryVm.viewState.value.fetchStatusStateListState.statuses

            // weight(1f) gives the lazy list the Column's remaining height, which bounds it so it
            // can scroll.
            LazyColumn(
                modifier = Modifier.padding(horizontal = 10.dp).weight(1f),
                contentPadding = PaddingValues(vertical = contentPadding),
                verticalArrangement = Arrangement.spacedBy(contentPadding)
            ) {
                // One row per status, in list order; an empty list shows no rows.
                items(statusList) { status ->
                    StatusItem(status, selectedStatusIdState)
                }
            }
        }

}
@Composable
private fun StatusItem(status: StatusModel,selectedStatusId:MutableState<String>){
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Keyed on both the state object and the status. derivedStateOf updates a row only when
        // its comparison flips, so moving the selection from "a" to "b" redraws just those two
        // rows.
        val checkBoxState = remember(selectedStatusId, status) {
            derivedStateOf {
                selectedStatusId.value == status.id
            }
        }

        // The callback ignores the new checked value and always stores this id. Tapping a row that
        // is already checked leaves it checked, so a selection can be moved but not cleared.
        Checkbox(
            checked = checkBoxState.value,
            onCheckedChange = {
                selectedStatusId.value = status.id
            },
            colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colorScheme.primary)
        )

        Spacer(modifier = Modifier.width(8.dp))
        VeldetraText(
            text = status.persianNote,
            style = regularTextStyle.copy(color = MyColors.addressContent, fontSize = 14.sp)
        )
    }
}
