/*
 * Renders a scrollable single-choice list of statuses, where each row pairs a checkbox with the
 * status's persianNote text. StatusList lays out the rows in a LazyColumn and hands every row the
 * same caller-owned MutableState holding the selected id. Ticking a row writes its id into that
 * state. Each row derives its checked flag by comparing its own id with the stored value, so rows
 * sharing that id show checked and an unmatched value leaves none checked.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus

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

@Composable
fun StatusList(
    modifier: Modifier, statusList: List<StatusModel>, selectedStatusIdState: MutableState<String>
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) lets the list take the Column's remaining height, so the caller's modifier
        // must give the Column a bounded height.
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .weight(1f),
            contentPadding = PaddingValues(vertical = 0.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp),
        ) {
            items(statusList) {

                StatusItem(it, selectedStatusIdState)

            }
        }
    }

}

@Composable
private fun StatusItem(
    status: StatusModel, selectedStatusId: MutableState<String>
) {
    Row(
        modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
    ) {

        // Keyed on both the state object and the id, so a row reused for another status rebuilds
        // its derivation; derivedStateOf only triggers recomposition when the boolean flips.
        val checkBoxState = remember(selectedStatusId, status.id) {
            derivedStateOf { selectedStatusId.value == status.id }
        }

        val colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colorScheme.primary)

        // The callback ignores the new checked value, so tapping an already-checked box keeps it
        // selected, like a radio button.
        Checkbox(checked = checkBoxState.value, onCheckedChange = {

            selectedStatusId.value = status.id

        }, colors = colors)

        Spacer(Modifier.width(8.dp))

        VeldetraText(text = status.persianNote, style = regularTextStyle.copy(
            color = MyColors.addressContent, fontSize = 14.sp
        ))

    }
}
