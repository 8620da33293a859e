/*
 * Stacks the text and a divider in a full-width column, so the divider spans the whole row.
 */
package veldetra.app.presentation.screens.main.consignments.manifest.composables.conRow

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle

/**
 * One consignment number in the manifest table, with a divider under it.
 */
@Composable
fun ConRow(con: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The text takes the full width with 8 dp above and below, and an empty string still
        // leaves a padded blank row. copy keeps mediumTextStyle's other settings and only forces
        // black.
        VeldetraText(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            text = con,
            textStyle = mediumTextStyle.copy(color = Color.Black)
        )
        HorizontalDivider(color = MyColors.consignmentItemDividerColor)
    }
}
