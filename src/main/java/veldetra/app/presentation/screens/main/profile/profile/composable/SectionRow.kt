/*
 * Draws one full-width settings-style row, with an icon and a localized title on one side and an
 * optional value text and arrow on the other, reporting taps through a single callback.
 */
package veldetra.app.presentation.screens.main.profile.profile.composable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText

/**
 * Title and icon are resource ids resolved at composition, so callers pass R values rather than
 * strings or painters.
 */
@Composable
fun SectionRow(
    @StringRes title: Int,
    @DrawableRes iconResId: Int,
    content: String? = null,
    arrowIconVisible: Boolean = true,
    onRowClick: () -> Unit
) {
    // SpaceBetween pushes the two inner groups to opposite edges, and the click handler on this
    // outer row makes the whole width tappable, gaps included.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onRowClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            VeldetraIcon(iconResId, modifier = Modifier.size(25.dp))
            Spacer(modifier = Modifier.width(12.dp))
            VeldetraText(text = stringResource(title))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null content drops both the text and its trailing gap, so the arrow then sits
            // alone.
            if (content != null) {
                VeldetraText(text = content)
                Spacer(modifier = Modifier.width(25.dp))
            }
            // With the arrow hidden, any content text ends flush at the row's edge.
            if (arrowIconVisible)
                VeldetraIcon(
                    modifier = Modifier.size(25.dp),
                    imageVector = Icons.Filled.KeyboardArrowLeft,
                    tint = MaterialTheme.colorScheme.primary
                )
        }
    }
}
