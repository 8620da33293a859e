package veldetra.app.presentation.screens.main.reports.composable.calender

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.screens.activity.ui.theme.MyColors

// Arrow icon that moves the shown month and year forward or backward when it is clicked.

@Composable
private fun ArrowIcon(
    arrowIcons: ArrowIcons,
    selectedMonthNumberState: MutableState<Int>,
    selectedYearState: MutableState<Int>
) {
    Box(
        modifier = Modifier.background(
            color = MyColors.expandIconBackgroundColor,
            shape = CircleShape
        ),
        contentAlignment = Alignment.TopStart
    ) {
        VeldetraIcon(
            modifier = Modifier.clickable {
                when (arrowIcons) {
                    // LEFT advances by one month. Months stay within 1..12, so month 12 wraps to 1
                    // and the year goes up by one, e.g. 12 in year 5 becomes 1 in year 6.
                    ArrowIcons.LEFT -> {
                        if (selectedMonthNumberState.value < 12) {
                            selectedMonthNumberState.value += 1
                        } else {
                            // Set the month before the year so the pair never shows month 13.
                            selectedMonthNumberState.value = 1
                            selectedYearState.value += 1
                        }
                    }

                    // Right steps back one month. Month 1 wraps to 12 of the year before.
                    ArrowIcons.Right -> {
                        if (selectedMonthNumberState.value > 1) {
                            selectedMonthNumberState.value -= 1
                        } else {
                            selectedMonthNumberState.value = 12
                            selectedYearState.value -= 1
                        }
                    }
                }
            },
            imageVector = arrowIcons.imageVector,
            tint = MaterialTheme.colorScheme.primary
        )
    }

}
