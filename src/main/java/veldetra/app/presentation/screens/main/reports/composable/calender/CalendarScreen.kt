/*
 * Renders a date-range picker: a header, two boxes showing the chosen start and end day, and a
 * month grid whose day cells set the range when tapped. The two MutableState<CellDateInfo> values
 * created in CalenderScreen are the shared state: DateSection reads them, while CalendarSection
 * passes them through MonthDays to every DayInCalender cell, whose click handlers write them. The
 * month on display is separate state held by CalendarSection and changed by the arrow icons in
 * CalendarHeader, and MonthDays rebuilds its grid from it on each composition. On submit the two
 * states are turned back into SelectedDate values for the caller. CalendarScreen is a second entry
 * point that takes the two states from its caller and shows only a top bar and the calendar.
 */
package veldetra.app.presentation.screens.main.reports.composable.calender

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.IconButton
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus.SubScreensHeader
import veldetra.app.presentation.screens.main.reports.SelectedDate
import veldetra.app.presentation.util.calendar.DaysOfWeek
import veldetra.app.presentation.util.calendar.MonthsOfYear
import veldetra.app.presentation.util.calendar.areDatesSame
import veldetra.app.presentation.util.calendar.getCurrentMonth
import veldetra.app.presentation.util.calendar.getCurrentYear
import veldetra.app.presentation.util.calendar.getFirstDayOfMonth
import veldetra.app.presentation.util.calendar.getMonthLength
import veldetra.app.presentation.util.calendar.getSelectedDayTimeStamp
import veldetra.app.presentation.util.calendar.isDateInTheSelectedInterval

// Lets the user pick a start and end day; the chosen interval is handed to
// onSubmitBtnClick when the submit button is pressed.
@SuppressLint("UnrememberedMutableState")
@Composable
fun CalenderScreen(
    selectedInterval: Pair<SelectedDate, SelectedDate>,
    onBackBtnClick: () -> Unit,
    onSubmitBtnClick: (Pair<SelectedDate, SelectedDate>) -> Unit
) {

    val startIntervalTimeInfo = selectedInterval.first
    val endIntervalTimeInfo = selectedInterval.second

    // The incoming pair only seeds these two states: they are remembered without keys, so a
    // different selectedInterval passed after the first composition does not reset the picked
    // days. Each SelectedDate's month enum is stored as its number, so CellDateInfo holds day,
    // month and year as plain ints.
    val startDayState: MutableState<CellDateInfo> =
        remember { mutableStateOf(startIntervalTimeInfo.run { CellDateInfo(day, monthOfYear.number, year) }) }
    val endDayState: MutableState<CellDateInfo> =
        remember { mutableStateOf(endIntervalTimeInfo.run { CellDateInfo(day, monthOfYear.number, year) }) }

    // Keyed on both values, so the effect restarts and logs once each time either end of the
    // interval changes.
    LaunchedEffect(startDayState.value, endDayState.value) {
        Log.d("intervalTest", "$startDayState \n $endDayState")
    }

    // The outer Box lets the submit button be aligned to the bottom edge over the column's content
    // instead of being placed after it.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)) {

        Column(Modifier.fillMaxWidth()) {

            SubScreensHeader(
                Modifier
                    .padding(top = 13.dp)
                    .fillMaxWidth(),
                R.string.calendarScreenHeader,
                onBackBtnClick = onBackBtnClick
            )

            Spacer(Modifier.height(30.dp))

            // DateSection only reads the two states; every write to them comes from day-cell
            // clicks inside CalendarSection.
            DateSection(startDayState, endDayState)

            Spacer(Modifier.height(30.dp))

            CalendarSection(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp), startDayState, endDayState)

        }

        // The states are read when the button is clicked, so the caller gets whatever the cells
        // last wrote. Each month number is mapped back to its MonthsOfYear entry with first, which
        // throws NoSuchElementException if no entry has that number.
        VeldetraButton(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
                .align(Alignment.BottomCenter),
            onClick = {
                onSubmitBtnClick(
                    Pair(
                        SelectedDate(
                            startDayState.value.year,
                            MonthsOfYear.values().first { it.number == startDayState.value.monthOfYear },
                            startDayState.value.dayOfMonth
                        ), SelectedDate(
                            endDayState.value.year,
                            MonthsOfYear.values().first { it.number == endDayState.value.monthOfYear },
                            endDayState.value.dayOfMonth
                        )
                    )
                )
            },
            text = stringResource(id = R.string.submit),
            isLoading = false
        )
    }
}

/**
 * The date boxes show this interval whatever month is on display, but the grid highlights it only
 * when CalendarSection's starting month, taken from getCurrentYear and getCurrentMonth, is the
 * same month and year.
 */
@Preview
@Composable
fun CalendarScreenPreview() {
    val start = SelectedDate(1403, MonthsOfYear.KHORDAD, 4)
    val end = SelectedDate(1403, MonthsOfYear.KHORDAD, 6)
    CalenderScreen(Pair(start, end), {}, {})
}

/**
 * Places the start and end DateBox side by side with equal weight, separated by a thin vertical
 * divider.
 */
@Composable
private fun DateSection(
    startDayState: MutableState<CellDateInfo>,
    endDayState: MutableState<CellDateInfo>,
) {
    // IntrinsicSize.Max gives the row the height of its tallest child, so the divider's
    // fillMaxHeight(0.7f) means 70 percent of the date boxes' height rather than of the whole
    // screen.
    Row(
        modifier = Modifier
            .padding(horizontal = 17.dp, vertical = 0.dp)
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        DateBox(
            modifier = Modifier.weight(1f),
            dateBoxType = DateBoxType.FROM, dateInfo = startDayState
        )

        Divider(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxHeight(0.7f)
                .width(1.dp),
            color = MyColors.consignmentHeaderTextColor,
            thickness = 1.dp,
            startIndent = 0.dp
        )

        DateBox(
            modifier = Modifier.weight(1f),
            dateBoxType = DateBoxType.TO, dateInfo = endDayState
        )
    }
}

/**
 * Shows a fixed title and, once a date is set, the day number and month name held in dateInfo. It
 * takes State rather than MutableState, so it can only read the value.
 */
@Composable
private fun DateBox(modifier: Modifier, dateBoxType: DateBoxType, dateInfo: State<CellDateInfo>) {
    // Background and border are applied before the padding, so both cover the padded area and the
    // text sits inside the outline.
    Box(
        modifier = modifier
            .background(MyColors.consignmentHeaderColor)
            .border(1.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(4.dp))
            .padding(horizontal = 16.dp)
            .padding(0.dp, 16.dp, 0.dp, 12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Title
        val dateTitle =
            if (dateBoxType == DateBoxType.FROM)
                stringResource(R.string.fromDateTitle)
            else
                stringResource(R.string.toDateTitle)
        // The title is aligned to CenterStart and the date to CenterEnd, so both share one line at
        // opposite sides of the box.
        VeldetraText(
            modifier = Modifier.align(Alignment.CenterStart),
            text = dateTitle,
            style = mediumTextStyle.copy(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 12.sp
            )
        )
        // Date string
        if (dateInfo.value.timeStamp != 0L) {

            // Reached only when timeStamp is non-zero; a zero timestamp is used throughout this
            // code to mean no date has been chosen. first throws if monthOfYear matches no
            // MonthsOfYear entry.
            val monthOfYear = MonthsOfYear.values().first { it.number == dateInfo.value.monthOfYear}
            val monthName = monthOfYear.persianName
            // Example: day 4 of a month whose persianName is N is shown as "4 N".
            val dateContent = "${dateInfo.value.dayOfMonth} $monthName"

            VeldetraText(
                modifier = Modifier.align(Alignment.CenterEnd),
                text = dateContent,
                style = mediumTextStyle.copy(
                    color = MyColors.textFieldInputColor,
                    fontSize = 14.sp
                )
            )
        }
    }
}

/**
 * Selects which of the two titles a DateBox shows.
 */
enum class DateBoxType { FROM, TO }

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
        // The displayed year and month live here, remembered, and start at the current year and
        // month regardless of the selected interval. They are passed on as MutableState so the
        // header arrows can change them and MonthDays recomposes with the new month.
        val currentCalendarYearState = remember { mutableStateOf(getCurrentYear()) }
        val currentCalendarMonthNumberState = remember { mutableStateOf(getCurrentMonth()) }
        CalendarHeader(
            selectedMonthNumberState = currentCalendarMonthNumberState,
            selectedYearState = currentCalendarYearState
        )

        Spacer(Modifier.height(16.dp))

        // One size is shared by the weekday header and the day cells, and both rows use 40 dp
        // horizontal padding, so header labels sit over their day columns.
        val dayCellBoxSize = DayCellBoxSize(25.dp, 25.dp)
        // DaysOfWeekHeader emits one Row per weekday carrying the weight modifier passed here, so
        // every weekday takes an equal share of this Row's width.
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

        MonthDays(
            dayCellBoxSize = dayCellBoxSize,
            currentCalendarMonthNumberState = currentCalendarMonthNumberState,
            currentCalendarYearState = currentCalendarYearState,
            startDayState = startDayState,
            endDayState = endDayState,
        )
    }
}

// Calendar header: the selected month name and year shown between two arrow icons.
@Composable
private fun CalendarHeader(
    selectedMonthNumberState: MutableState<Int>,
    selectedYearState: MutableState<Int>
) {

    // derivedStateOf recomputes the name only when the month number state changes, not on every
    // recomposition; first throws if no MonthsOfYear entry has that number.
    val selectedMonthNameState by remember {
        derivedStateOf {
            MonthsOfYear.entries.first { it.number == selectedMonthNumberState.value }.persianName
        }
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Right is emitted first in the row and steps the calendar back a month; LEFT is emitted
        // last and steps it forward, as ArrowIcon's click handler shows.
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
            // The label reads both states directly, so it updates as soon as an arrow changes the
            // month or year.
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
                // Both states are changed in place, so the header label and MonthDays recompose
                // with the new month. The month wraps at its ends: from 12, LEFT gives month 1 and
                // year + 1; from 1, Right gives month 12 and year − 1, keeping the month number
                // within 1..12.
                when (arrowIcons) {
                    ArrowIcons.LEFT -> {
                        if (selectedMonthNumberState.value < 12) {
                            selectedMonthNumberState.value += 1
                        } else {
                            selectedMonthNumberState.value = 1
                            selectedYearState.value += 1
                        }
                    }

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

/**
 * Each arrow carries only its icon; the direction a tap moves the calendar is decided in
 * ArrowIcon. Both vectors are AutoMirrored, so they flip in right-to-left layouts.
 */
enum class ArrowIcons(val imageVector: ImageVector) {
    LEFT(Icons.AutoMirrored.Filled.KeyboardArrowLeft),
    Right(Icons.AutoMirrored.Filled.KeyboardArrowRight)
}

// Weekday header: for each day an abbreviated name in a cell-sized box,
// followed by a weighted spacer for every day except Friday.
@Composable
private fun DaysOfWeekHeader(
    modifier: Modifier,
    dayCellBoxSize: DayCellBoxSize
) {
    // Friday is treated as the last column: it gets no trailing spacer, just as DayInCalender
    // draws no gap box after the Friday column, so labels and day numbers line up.
    DaysOfWeek.values().forEach { dayOfWeek ->
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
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
            if (dayOfWeek!= DaysOfWeek.FRIDAY) {
                Box(modifier = Modifier.weight(1f)){}
            }
        }
    }
}

// Lays out the grid of day cells for the shown month, one row per week.
@Composable
private fun MonthDays(
    dayCellBoxSize: DayCellBoxSize,
    currentCalendarMonthNumberState: MutableState<Int>,
    currentCalendarYearState: MutableState<Int>,
    startDayState: MutableState<CellDateInfo>,
    endDayState: MutableState<CellDateInfo>,
) {


    // Seven rows are allocated, but only indexes 1..numberOfRows are filled and read below; row 0
    // is never used.
    val rows = 7

    // Each row gets one slot more than there are weekdays so columns can be indexed from 1,
    // matching DaysOfWeek.number, with slot 0 left at 0. The whole array is rebuilt on every
    // composition from the current month and year states, so switching months needs no reset.
    val daysInMonthArray = arrayOfNulls<Array<Int>>(rows)
    for (i in 0 until rows) {

        // initialize the inner array dimension
        daysInMonthArray[i] = Array(DaysOfWeek.values().size + 1) { 0 }
    }


    // The weekday of day 1; its number is the grid column where day 1 is placed in row 1.
    val firstDayOfMonth = getFirstDayOfMonth(
        currentCalendarYearState.value,
        currentCalendarMonthNumberState.value
    )

    // monthLength is the last day number written into the grid; counting stops there and later
    // cells get 0.
    val monthLength =
        getMonthLength(currentCalendarYearState.value, currentCalendarMonthNumberState.value)
    // a sixth row is needed only when the month starts late in the week and is long enough
    val numberOfRows = if (
        (firstDayOfMonth.number == DaysOfWeek.THURSDAY.number && monthLength == 31) ||
        (firstDayOfMonth.number == DaysOfWeek.FRIDAY.number && monthLength >= 30)
    ) {
        // Example, if Thursday's number is 6 and Friday's 7 in a seven-column week: a 31-day month
        // starting on Thursday needs 5 leading blanks plus 31 days, 36 cells, one more than five
        // rows of seven hold. Every other combination is filled into five rows.
        6
    } else {
        5
    }

    // cells before the first day and after the last day stay 0
    var i = 1
    // Example: if day 1 falls in column 3, row 1 gets 0, 0, 1, 2, … from column 1, and i carries
    // on into row 2, column 1. Once i passes monthLength every remaining cell gets 0.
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
        // Reads back the same 1-based row and column indexes written above; a 0 entry makes
        // DayInCalender draw an empty placeholder.
        for (calendarRow in 1..numberOfRows) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                for (calendarColumn in 1..DaysOfWeek.values().size) {
                    val dayUiCellNumber = daysInMonthArray[calendarRow]!![calendarColumn]

                    // Every column gets equal weight; inside it DayInCalender follows its
                    // fixed-size day box with a gap box, so interval colour can run across to the
                    // next column.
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
    // Remembered per grid slot, then overwritten on every composition with this slot's current
    // day, month, year and position, so it always describes the day now shown here, even after the
    // month changes.
    val currentDayState = remember { mutableStateOf(CellDateInfo()) }
    if (dayNumber != 0) {
        currentDayState.value = currentDayState.value.copy(
            dayOfMonth = dayNumber,
            monthOfYear = monthNumberOfYear.value,
            year = year.value,
            cellRow = calendarRow,
            cellColumn = calendarColumn
        )

        // Order matters: the start check comes before the end check, so when start and end are the
        // same day the cell is drawn as IsStartOfInterval. Two zero timestamps mean nothing is
        // chosen and every cell is plain.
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
        // The defaults give a plain white cell; each branch below overrides only the parts its
        // state paints.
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
                // The end-side half and the following gap are tinted only when the end is later
                // than the start, so a one-day interval shows just the filled circle with no band
                // leading out of it.
                if (endDayState.value.timeStamp > startDayState.value.timeStamp) {
                    secondHalfBoxBackGroundColor =
                        MyColors.calendarDaysIntervalBackgroundColor
                    middleBoxesBackGroundColor =
                        MyColors.calendarDaysIntervalBackgroundColor
                }
            }

            CalendarDayState.IsEndOfInterval -> {
                // The start-side half carries the band into the end circle, while the gap after
                // the end day stays white, so the band stops at this cell.
                firstHalfBoxBackGroundColor = MyColors.calendarDaysIntervalBackgroundColor
                cellDayTextColor = Color.White
                textCircleShapeBackGroundColor = MaterialTheme.colorScheme.primary
            }

            // A day inside the interval tints its whole cell, its circle and its following gap, so
            // the band runs unbroken from the start circle to the end circle.
            CalendarDayState.IsInInterval -> {
                cellDayTextColor = Color.White
                textCircleShapeBackGroundColor = MyColors.calendarDaysIntervalBackgroundColor
                middleBoxesBackGroundColor = MyColors.calendarDaysIntervalBackgroundColor
                dayCellBackGroundColor = MyColors.calendarDaysIntervalBackgroundColor
            }
        }
        // Rebuilt only when one of the keys changes; the state values themselves are read when the
        // tap happens, not when the lambda is built, so each tap sees the latest interval.
        val onClick = remember(startDayState, endDayState,year,monthNumberOfYear,dayNumber,calendarRow,calendarColumn) {
            {
                Log.d(
                    "calendar Test",
                    "on day clicked :\n start day : ${startDayState.value}\n end day : ${endDayState.value}"
                )
                // Timestamp of the tapped day, compared below with the timestamps held in the two
                // states.
                val selectedDayTimeStamp = getSelectedDayTimeStamp(
                    selectedYear = year.value,
                    selectedMonth = monthNumberOfYear.value,
                    selectedDay = dayNumber
                )
                // Tap rules, traced with start day 4 and end day 6 of the shown month: with
                // nothing chosen the tapped day becomes both ends; tapping 2 moves start to 2 and
                // keeps end 6; tapping 4 collapses to 4–4; tapping 5 or 6 also collapses to that
                // single day; tapping 9 moves end to 9 and keeps start 4.
                if (startDayState.value.timeStamp == 0L) {
                    startDayState.value = CellDateInfo(
                        dayOfMonth = dayNumber,
                        monthOfYear = monthNumberOfYear.value,
                        year = year.value, cellRow = calendarRow, cellColumn = calendarColumn
                    )
                    endDayState.value = CellDateInfo(
                        dayOfMonth = dayNumber,
                        monthOfYear = monthNumberOfYear.value,
                        year = year.value, cellRow = calendarRow, cellColumn = calendarColumn
                    )
                } else if (selectedDayTimeStamp < startDayState.value.timeStamp) {
                    startDayState.value = CellDateInfo(
                        dayOfMonth = dayNumber,
                        monthOfYear = monthNumberOfYear.value,
                        year = year.value, cellRow = calendarRow, cellColumn = calendarColumn
                    )
                } else if (selectedDayTimeStamp == startDayState.value.timeStamp) {
                    startDayState.value = CellDateInfo(
                        dayOfMonth = dayNumber,
                        monthOfYear = monthNumberOfYear.value,
                        year = year.value, cellRow = calendarRow, cellColumn = calendarColumn
                    )
                    endDayState.value = CellDateInfo(
                        dayOfMonth = dayNumber,
                        monthOfYear = monthNumberOfYear.value,
                        year = year.value, cellRow = calendarRow, cellColumn = calendarColumn
                    )
                } else if (selectedDayTimeStamp <= endDayState.value.timeStamp) {
                    // Reached for a day after the start up to and including the end, so a tap
                    // inside an existing interval starts the selection again as that one day
                    // rather than shrinking it.
                    startDayState.value = CellDateInfo(
                        dayOfMonth = dayNumber,
                        monthOfYear = monthNumberOfYear.value,
                        year = year.value, cellRow = calendarRow, cellColumn = calendarColumn
                    )
                    endDayState.value = CellDateInfo(
                        dayOfMonth = dayNumber,
                        monthOfYear = monthNumberOfYear.value,
                        year = year.value, cellRow = calendarRow, cellColumn = calendarColumn
                    )
                } else {
                    // Only days later than the current end reach here, so the interval grows
                    // forward while start stays put.
                    endDayState.value = CellDateInfo(
                        dayOfMonth = dayNumber,
                        monthOfYear = monthNumberOfYear.value,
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
                // The half boxes are drawn only for the two end days, behind the circle, so the
                // band seems to enter or leave the circle from one side. CenterStart and CenterEnd
                // follow the layout direction.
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
                // aspectRatio 1 together with fillMaxHeight makes the circle as wide as the cell
                // is high, 25 dp by 25 dp with the size set in CalendarSection.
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
            // No gap after the Friday column, matching DaysOfWeekHeader, so the last day of each
            // week sits at the row's end.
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
            // Nothing in this branch is clickable, so taps on the blanks before day 1 or after the
            // last day never change the interval; the gap here is a fixed cell-sized box rather
            // than a weighted one.
            if (calendarColumn != DaysOfWeek.FRIDAY.number) {
                // gap box
                Box(
                    modifier = Modifier.size(width = cellSize.width, height = cellSize.height)
                )
            }
        }
    }
}

/**
 * Outcome of DayInCalender's interval check; it alone decides which colours a day cell gets.
 */
enum class CalendarDayState { NONE, IsStartOfInterval, IsEndOfInterval, IsInInterval }

/**
 * Uses the caller's start and end states directly, so the caller sees every change the day cells
 * make; unlike CalenderScreen it has no date boxes and no submit button.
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
        // The bar is placed above the calendar with no spacing between them.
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
private fun CalendarTopAppBar() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The back button is given an empty lambda, and neither text has a click handler, so
        // tapping this bar does nothing.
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

/**
 * Holds the two Column settings that MyColumn forwards; they default to Modifier and
 * Alignment.Start.
 */
class MyColumnConfig(
    val modifier: Modifier = Modifier,
    val horizontalAlignment: Alignment.Horizontal = Alignment.Start
)

/**
 * Passes the config's modifier and horizontal alignment, and the content lambda, straight to
 * Column.
 */
@Composable
fun MyColumn(columnConfig: MyColumnConfig, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier = columnConfig.modifier, horizontalAlignment = columnConfig.horizontalAlignment, content = content)
}

/**
 * Bundles text, style and alignment for MyText. The companion builders fix the style: title uses
 * boldTextStyle with the alignment given, smallText uses regularTextStyle at 12 sp and keeps the
 * centred default.
 */
class MyTextConfig(val text: String, val style: TextStyle, val textAlign: TextAlign = TextAlign.Center) {
    companion object {
        fun title(text: String, textAlign: TextAlign = TextAlign.Center) = MyTextConfig(text, boldTextStyle, textAlign)
        fun smallText(text: String) = MyTextConfig(text, regularTextStyle.copy(fontSize = 12.sp))
    }
}

/**
 * Hands the config's three fields to VeldetraText.
 */
@Composable
fun MyText(config: MyTextConfig) {
    VeldetraText(text = config.text, style = config.style, textAlign = config.textAlign)
}

/**
 * Icon button showing KeyboardArrowRight; the icon is AutoMirrored, so the way it points follows
 * the layout direction.
 */
@Composable
fun NavigationBackButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) { VeldetraIcon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight) }
}
