/*
 * Draws a full-width header row with a back-arrow icon followed by a title. Tapping the icon runs
 * onBackBtnClick only if more than 800 ms have passed since lastClickTime, a value imported from
 * the components package that this code both reads and writes.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.lastClickTime
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle

/**
 * titleStringId must be a string resource id, because it is resolved with stringResource on every
 * composition.
 */
@Composable
fun SubScreensHeader(
    modifier: Modifier = Modifier.fillMaxWidth(), titleStringId: Int, onBackBtnClick: () -> Unit
) {

    // Later copies of this style override only fontSize to 16 sp and keep this color.
    val textStyle = mediumTextStyle.copy(
        color = MyColors.consignmentHeaderTextColor
    )

    // fillMaxWidth is applied again here, so the row still fills the width when a caller passes
    // its own modifier.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The click lambda is remembered with onBackBtnClick as its key, so a new lambda is built
        // only when the callback changes.
        VeldetraIcon(
            modifier = Modifier
                .height(24.dp)
                .width(36.dp)
                .clickable(onClick = remember(onBackBtnClick) {
                    {
                        // If lastClickTime is 1000, a tap at 1500 gives 500 and is ignored, while
                        // a tap at 1900 gives 900 and goes through. A gap of exactly 800 is also
                        // ignored.
                        val currentTime = System.currentTimeMillis()
                        // ignore repeated taps within 800 ms
                        if (currentTime - lastClickTime > 800L) {
                            // Only accepted taps update the timestamp, so ignored taps do not
                            // extend the window.
                            lastClickTime = currentTime
                            onBackBtnClick()
                        }
                    }
                }),
            imageVector = Icons.Default.ArrowForward,
            tint = MyColors.consignmentDetailHeaderTextColor
        )

        // A start padding of zero adds no gap, so the text sits right against the icon's 36 dp
        // box.
        VeldetraText(
            modifier = Modifier.padding(start = 0.dp),
            text = stringResource(id = titleStringId),
            style = textStyle.copy(fontSize = 16.sp)
        )
    }

}
