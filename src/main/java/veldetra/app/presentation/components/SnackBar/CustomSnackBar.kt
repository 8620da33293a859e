package veldetra.app.presentation.components.SnackBar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle

/**
 * A custom Snackbar to display messages with an optional action.
 *
 * - Displays a start-aligned message, preceded by an icon when there is no action.
 * - Supports a right-aligned action label.
 * - Applies different background color, border color and icon based on [SnackBarType].
 *
 * @param snackBarData SnackbarData whose visuals must be a [VeldetraSnackBarVisuals].
 */
@Composable
fun VeldetraSnackBar(snackBarData: SnackbarData) {
    // The cast is unchecked, so visuals of any other type throw ClassCastException here. Callers
    // must show this bar only with VeldetraSnackBarVisuals.
    val data = snackBarData.visuals as VeldetraSnackBarVisuals
    val message = data.message
    // The border colour also tints the icon, the message and the action label, so each
    // SnackBarType sets every foreground colour at once.
    val cardBorderColor = data.snackBarType.borderColor
    val cardBackGroundColor = data.snackBarType.backGroundColor
    val iconResId = data.snackBarType.iconResId
    val actionLabel = data.actionLabel
    val onActionClick = data.onActionClick

    // The padding comes before the card's own border and background, so it acts as a 16dp outer
    // margin.
    Card(
        modifier = Modifier
            .wrapContentHeight()
            .padding(16.dp),
        shape = RoundedCornerShape(4.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
        border = BorderStroke(1.dp, cardBorderColor),
        colors = CardDefaults.cardColors(containerColor = cardBackGroundColor)
    ) {
        // The weighted inner row takes all leftover width, which keeps the action label at the end
        // edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left: Icon + Message
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon shows only when there is no action label, which leaves more room for
                // the message beside an action.
                if (actionLabel == null) {
                    VeldetraIcon(
                        resId = iconResId,
                        modifier = Modifier.size(25.dp),
                        tint = cardBorderColor
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }

                VeldetraText(
                    text = message,
                    style = mediumTextStyle.copy(color = cardBorderColor, fontSize = 12.sp),
                    textAlign = TextAlign.Start
                )
            }

            // Right: Action label
            if (actionLabel != null) {
                // Only the label is clickable. A null onActionClick makes the tap do nothing.
                VeldetraText(
                    text = actionLabel,
                    style = boldTextStyle.copy(
                        color = cardBorderColor,
                        fontSize = 13.sp
                    ),
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .clickable { onActionClick?.invoke() }
                )
            }
        }
    }
}
