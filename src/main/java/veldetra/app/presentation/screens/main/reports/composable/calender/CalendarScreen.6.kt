package veldetra.app.presentation.screens.main.reports.composable.calender

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.util.calendar.DaysOfWeek

// Weekday header: for each day an abbreviated name in a cell-sized box,
// followed by a weighted spacer for every day except Friday.
@Composable
private fun DaysOfWeekHeader(
    modifier: Modifier,
    dayCellBoxSize: DayCellBoxSize
) {
    // Days are emitted in the enum's declaration order, so reordering DaysOfWeek reorders the
    // header.
    DaysOfWeek.values().forEach { dayOfWeek ->
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Box and text share the cell size so labels line up with the day cells.
            Box(
                modifier = Modifier
                    .size(
                        dayCellBoxSize.width,
                        dayCellBoxSize.height
                    )
            ) {
                VeldetraText(
                    modifier = Modifier.size(
                        dayCellBoxSize.width,
                        dayCellBoxSize.height
                    ),
                    text = dayOfWeek.abbreviation,
                    style = mediumTextStyle.copy(fontSize = 12.sp)
                )
            }
            // No spacer follows Friday, so Friday's row ends flush at its cell instead of with a
            // weighted gap.
            if (dayOfWeek!= DaysOfWeek.FRIDAY) {
                // weight(1f) makes this empty box take whatever width the cell leaves in the row.
                Box(modifier = Modifier.weight(1f)){}
            }
        }
    }
}
