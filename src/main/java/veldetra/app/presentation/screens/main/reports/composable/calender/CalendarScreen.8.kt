package veldetra.app.presentation.screens.main.reports.composable.calender

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.util.calendar.DaysOfWeek
import veldetra.app.presentation.util.calendar.areDatesSame
import veldetra.app.presentation.util.calendar.getSelectedDayTimeStamp
import veldetra.app.presentation.util.calendar.isDateInTheSelectedInterval

// Draws one day cell of the calendar grid.
// It picks the cell colours from the selected interval and handles clicks on the day.
@Composable
private fun DayInCalender(
    cellSize: DayCellBoxSize,
    calendarRow: Int,
    calendarColumn: Int,
    startDayState: MutableState<CellDateInfo>,
    endDayState: MutableState<CellDateInfo>,
    monthNumberOfYear: MutableState<Int>,
    year: MutableState<Int>,
    dayNumber: Int,
) {
    val currentDayState = remember { mutableStateOf(CellDateInfo()) }
    // A dayNumber of 0 marks a grid slot outside the displayed month; such slots draw blank space
    // and take no clicks.
    if (dayNumber != 0) {
        // The cell's date is refreshed on every recomposition, so the remembered state always
        // reflects the current month, year and grid position.
        currentDayState.value = currentDayState.value.copy(
            dayNumber = dayNumber,
            monthNumberOfYear = monthNumberOfYear.value,
            year = year.value,
            cellRow = calendarRow,
            cellColumn = calendarColumn
        )

        // Zero timestamps on both ends mean nothing is selected yet, so every cell draws plain.
        val dayState: CalendarDayState = if (startDayState.value.timeStamp == 0L &&
            endDayState.value.timeStamp == 0L
        ) {
            CalendarDayState.NONE
        } else if (areDatesSame(currentDayState.value, startDayState.value)) {
            CalendarDayState.IsStartOfInterval
        } else if (areDatesSame(currentDayState.value, endDayState.value)) {
            CalendarDayState.IsEndOfInterval
        } else if (isDateInTheSelectedInterval(
                currentDayState.value,
                startDayState.value,
                endDayState.value
            )
        ) {
            CalendarDayState.IsInInterval
        } else {
            CalendarDayState.NONE
        }
        // White defaults give the unselected look; each branch below overrides only what its state
        // needs.
        var dayCellBackGroundColor: Color = Color.White
        var firstHalfBoxBackGroundColor: Color = Color.White
        var secondHalfBoxBackGroundColor: Color = Color.White
        var middleBoxesBackGroundColor: Color = Color.White
        var cellDayTextColor: Color = MyColors.calendarDaysTextColor
        var textCircleShapeBackGroundColor = Color.White
        when (dayState) {
            CalendarDayState.NONE -> {
                cellDayTextColor = MyColors.calendarDaysTextColor
            }

            CalendarDayState.IsStartOfInterval -> {
                cellDayTextColor = Color.White
                textCircleShapeBackGroundColor = MaterialTheme.colorScheme.primary
                // When start and end are the same day (end equals start), no band is drawn to the
                // right, so a single-day selection shows only the circle.
                if (endDayState.value.timeStamp > startDayState.value.timeStamp) {
                    secondHalfBoxBackGroundColor =
                        MyColors.calendarDaysIntervalBackgroundColor
                    middleBoxesBackGroundColor =
                        MyColors.calendarDaysIntervalBackgroundColor
                }
            }

            CalendarDayState.IsEndOfInterval -> {
                // Only the left half takes the band colour, so the band stops at the end circle.
                firstHalfBoxBackGroundColor = MyColors.calendarDaysIntervalBackgroundColor
                cellDayTextColor = Color.White
                textCircleShapeBackGroundColor = MaterialTheme.colorScheme.primary
            }

            CalendarDayState.IsInInterval -> {
                cellDayTextColor = Color.White
                textCircleShapeBackGroundColor = MyColors.calendarDaysIntervalBackgroundColor
                middleBoxesBackGroundColor = MyColors.calendarDaysIntervalBackgroundColor
                // The circle, the cell and the gap all share the band colour, so in-between days
                // read as one continuous strip.
                dayCellBackGroundColor = MyColors.calendarDaysIntervalBackgroundColor
            }
        }
        // Keyed on every value the lambda reads, so a reused cell never acts on an old day or
        // month.
        val onClick = remember(startDayState, endDayState,year,monthNumberOfYear,dayNumber,calendarRow,calendarColumn) {
            {
                Log.d(
                    "calendar Test",
                    "on day clicked :\n start day : ${startDayState.value}\n end day : ${endDayState.value}"
                )
                val selectedDayTimeStamp = getSelectedDayTimeStamp(
                    year = year.value,
                    month = monthNumberOfYear.value,
                    day = dayNumber
                )
                // The first click makes a one-day interval, with start and end on the same day.
                if (startDayState.value.timeStamp == 0L) {
                    startDayState.value = CellDateInfo(
                        dayNumber = dayNumber,
                        monthNumberOfYear = monthNumberOfYear.value,
                        year = year.value, cellRow = calendarRow, cellColumn = calendarColumn
                    )
                    endDayState.value = CellDateInfo(
                        dayNumber = dayNumber,
                        monthNumberOfYear = monthNumberOfYear.value,
                        year = year.value, cellRow = calendarRow, cellColumn = calendarColumn
                    )
                } else if (selectedDayTimeStamp < startDayState.value.timeStamp) {
                    startDayState.value = CellDateInfo(
                        dayNumber = dayNumber,
                        monthNumberOfYear = monthNumberOfYear.value,
                        year = year.value, cellRow = calendarRow, cellColumn = calendarColumn
                    )
                } else if (selectedDayTimeStamp == startDayState.value.timeStamp) {
                    startDayState.value = CellDateInfo(
                        dayNumber = dayNumber,
                        monthNumberOfYear = monthNumberOfYear.value,
                        year = year.value, cellRow = calendarRow, cellColumn = calendarColumn
                    )
                    endDayState.value = CellDateInfo(
                        dayNumber = dayNumber,
                        monthNumberOfYear = monthNumberOfYear.value,
                        year = year.value, cellRow = calendarRow, cellColumn = calendarColumn
                    )
                } else if (selectedDayTimeStamp <= endDayState.value.timeStamp) {
                    startDayState.value = CellDateInfo(
                        dayNumber = dayNumber,
                        monthNumberOfYear = monthNumberOfYear.value,
                        year = year.value, cellRow = calendarRow, cellColumn = calendarColumn
                    )
                    endDayState.value = CellDateInfo(
                        dayNumber = dayNumber,
                        monthNumberOfYear = monthNumberOfYear.value,
                        year = year.value, cellRow = calendarRow, cellColumn = calendarColumn
                    )
                } else {
                    endDayState.value = CellDateInfo(
                        dayNumber = dayNumber,
                        monthNumberOfYear = monthNumberOfYear.value,
                        year = year.value, cellRow = calendarRow, cellColumn = calendarColumn
                    )
                }
            }
        }



        // day cell followed by the gap box towards the next column
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // day box
            Box(
                modifier = Modifier
                    .clickable(
                        onClick = onClick
                    )
                    .size(width = cellSize.width, height = cellSize.height)
                    .background(dayCellBackGroundColor),
                contentAlignment = Alignment.Center
            ) {
                // The two half boxes sit behind the circle on start and end cells so the band can
                // cover just one side of it.
                if (dayState == CalendarDayState.IsStartOfInterval || dayState == CalendarDayState.IsEndOfInterval) {
                    Box(
                        modifier = Modifier
                            .width(cellSize.width / 2)
                            .fillMaxHeight()
                            .align(Alignment.CenterStart)
                            .background(firstHalfBoxBackGroundColor),
                    )
                    Box(
                        modifier = Modifier
                            .width(cellSize.height / 2)
                            .fillMaxHeight()
                            .align(alignment = Alignment.CenterEnd)
                            .background(secondHalfBoxBackGroundColor)
                    )
                }
                Box(
                    modifier = Modifier
                        .aspectRatio(ratio = 1f)
                        .fillMaxHeight()
                        .background(
                            color = textCircleShapeBackGroundColor,
                            shape = CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    VeldetraText(
                        Modifier.fillMaxHeight(),
                        text = dayNumber.toString(),
                        textStyle = mediumTextStyle.copy(color = cellDayTextColor, fontSize = 14.sp)
                    )
                }
            }
            // Friday is the last column, so no gap box follows it and the row ends at the cell
            // edge.
            if (calendarColumn != DaysOfWeek.FRIDAY.number) {
                // gap box
                Box(
                    modifier = Modifier
                        .height(height = cellSize.height)
                        .weight(weight = 1f)
                        .background(middleBoxesBackGroundColor)
                )
            }
        }

    } else {
        // empty cell for a day outside the month
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // day box
            Box(
                modifier = Modifier.size(width = cellSize.width, height = cellSize.height)
            )
            // Empty slots still take up space, so the following days stay in their weekday
            // columns.
            if (calendarColumn != DaysOfWeek.FRIDAY.number) {
                // gap box
                Box(
                    modifier = Modifier.size(width = cellSize.width, height = cellSize.height)
                )
            }
        }
    }
}
