package veldetra.app.presentation.screens.main.reports.composable.calender

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.util.calendar.getCurrentMonth
import veldetra.app.presentation.util.calendar.getCurrentYear

/**
 * Shows a calendar for picking a date range. The start and end dates are owned by the caller,
 * which passes them as MutableState so that picks made here are visible outside this screen.
 */
@Composable
fun CalendarScreen(
    startDateState: MutableState<CellDateInfo>,
    endDateState: MutableState<CellDateInfo>
) {
    MyColumn(
        columnConfig = MyColumnConfig(
            modifier = Modifier.fillMaxHeight(),
            horizontalAlignment = Alignment.Start,
        )
    ) {
        CalendarTopAppBar()
        CalendarSection(
            modifier = Modifier
                .fillMaxWidth(),
            startDayState = startDateState,
            endDayState = endDateState
        )
    }
}

@Composable
private fun CalendarSection(
    modifier: Modifier,
    startDayState: MutableState<CellDateInfo>,
    endDayState: MutableState<CellDateInfo>
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Month and year are remembered here rather than hoisted, so they reset to the current
        // date when this section leaves composition. CalendarHeader and MonthDays share the same
        // state objects, so changing the month in the header redraws the grid.
        val currentCalendarYearState = remember { mutableStateOf(getCurrentYear()) }
        val currentCalendarMonthNumberState = remember { mutableStateOf(getCurrentMonth()) }
        CalendarHeader(
            selectedMonthNumberState = currentCalendarMonthNumberState,
            selectedYearState = currentCalendarYearState
        )

        Spacer(Modifier.height(16.dp))

        // The same size is passed to the weekday header and the day grid so their columns line up.
        val dayCellBoxSize = DayCellBoxSize(25.dp, 25.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            DaysOfWeekHeader(
                modifier = Modifier.weight(1F),
                dayCellBoxSize = dayCellBoxSize
            )
        }

        Spacer(Modifier.height(8.dp))

        Divider(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(MyColors.consignmentItemDividerColor)
        )

        Spacer(Modifier.height(10.dp))

        // MonthDays gets the caller's start and end states, so the selected range survives month
        // changes.
        MonthDays(
            dayCellBoxSize = dayCellBoxSize,
            monthNumberState = currentCalendarMonthNumberState,
            yearState = currentCalendarYearState,
            startDateState = startDayState,
            endDateState = endDayState,
        )
    }
}

@Composable
private fun CalendarTopAppBar() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        NavigationBackButton(
            {}
        )
        MyText(
            config = MyTextConfig.title(
                text = "بازه مورد نظر ",
                textAlign = TextAlign.Center
            ),
        )
        MyText(
            config = MyTextConfig.smallText(
                text = "بعدی",
            )
        )
    }
}
