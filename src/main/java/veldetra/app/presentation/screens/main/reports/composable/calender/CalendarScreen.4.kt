package veldetra.app.presentation.screens.main.reports.composable.calender

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.util.calendar.MonthsOfYear

// Calendar header: the selected month name and year shown between two arrow icons.
@Composable
private fun CalendarHeader(
    selectedMonthNumberState: MutableState<Int>,
    selectedYearState: MutableState<Int>
) {

    // remember has no keys, so this derived state keeps reading the month state object from the
    // first composition. It recomputes only when that state's value changes.
    val selectedMonthNameState by remember {
        derivedStateOf {
            // first() throws if no MonthsOfYear entry has this number, so the month state must
            // always hold a listed number.
            MonthsOfYear.entries.first { it.number == selectedMonthNumberState.value }.persianName
        }
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Both arrows receive the same month and year state objects.
        ArrowIcon(
            arrowIcons = ArrowIcons.Right,
            selectedMonthNumberState = selectedMonthNumberState,
            selectedYearState = selectedYearState
        )

        Box(
            modifier = Modifier
                .background(
                    color = MyColors.consignmentHeaderColor,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(
                    horizontal = 12.dp,
                    vertical = 0.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The text is the month name, one space, then the year, so year 1403 shows as the name
            // followed by " 1403".
            VeldetraText(
                modifier = Modifier,
                text = selectedMonthNameState + " " + selectedYearState.value,
                style = boldTextStyle.copy(
                    fontSize = 14.sp
                ),
            )
        }

        ArrowIcon(
            arrowIcons = ArrowIcons.LEFT,
            selectedMonthNumberState = selectedMonthNumberState,
            selectedYearState = selectedYearState
        )
    }

}
