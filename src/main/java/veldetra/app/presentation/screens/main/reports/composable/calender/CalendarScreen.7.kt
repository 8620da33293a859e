package veldetra.app.presentation.screens.main.reports.composable.calender

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.util.calendar.DaysOfWeek
import veldetra.app.presentation.util.calendar.getFirstDayOfMonth
import veldetra.app.presentation.util.calendar.getMonthLength

// Lays out the grid of day cells for the shown month, one row per week.
@Composable
private fun MonthDays(
    dayCellBoxSize: DayCellBoxSize,
    currentCalendarMonthNumberState: MutableState<Int>,
    currentCalendarYearState: MutableState<Int>,
    startDayState: MutableState<CellDateInfo>,
    endDayState: MutableState<CellDateInfo>,
) {


    // Seven rows leave slot 0 unused, so week rows 1 to 6 can be indexed directly.
    val rows = 7

    // The extra column lets column indexes run from 1, so a column matches a
    // firstDayOfMonth.number value.
    val daysInMonthArray = arrayOfNulls<Array<Int>>(rows)
    for (i in 0 until rows) {

        // initialize the inner array dimension
        daysInMonthArray[i] = Array(DaysOfWeek.values().size + 1) { 0 }
    }


    val firstDayOfMonth = getFirstDayOfMonth(
        currentCalendarYearState.value,
        currentCalendarMonthNumberState.value
    )

    val monthLength =
        getMonthLength(currentCalendarYearState.value, currentCalendarMonthNumberState.value)
    // a sixth row is needed only when the month starts late in the week and is long enough
    val numberOfRows = if (
        (firstDayOfMonth.number == DaysOfWeek.THURSDAY.number && monthLength == 31) ||
        (firstDayOfMonth.number == DaysOfWeek.FRIDAY.number && monthLength >= 30)
    ) {
        6
    } else {
        5
    }

    // cells before the first day and after the last day stay 0
    var i = 1
    // i carries across rows. In a seven-day week, if firstDayOfMonth.number is 3 and monthLength
    // is 30, row 1 reads 0, 0, 1 to 5, and every cell after day 30 gets 0.
    for (calendarRow in 1..numberOfRows)
        for (calendarColumn in 1..DaysOfWeek.values().size) {
            if ((calendarRow == 1 && calendarColumn < firstDayOfMonth.number) || i > monthLength) {
                daysInMonthArray[calendarRow]!![calendarColumn] = 0
            } else {
                daysInMonthArray[calendarRow]!![calendarColumn] = i
                i++
            }
        }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 40.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // This must use the same numberOfRows as the fill loop, or unfilled rows would show as all
        // zeros.
        for (calendarRow in 1..numberOfRows) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                for (calendarColumn in 1..DaysOfWeek.values().size) {
                    val dayUiCellNumber = daysInMonthArray[calendarRow]!![calendarColumn]

                    // Every cell, including zero ones, gets equal weight, so day columns line up
                    // across rows.
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        DayInCalender(
                            dayCellBoxSize,
                            calendarRow,
                            calendarColumn,
                            startDayState,
                            endDayState,
                            currentCalendarMonthNumberState,
                            currentCalendarYearState,
                            dayUiCellNumber
                        )
                    }

                }
            }
        }
    }

}
