package veldetra.app.presentation.screens.main.reports.composable.calender

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus.SubScreensHeader
import veldetra.app.presentation.screens.main.reports.SelectedDate
import veldetra.app.presentation.util.calendar.MonthsOfYear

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

    // Keyed on nothing, so this is seeded only on first composition; a later selectedInterval does
    // not reset the picked days.
    val startDayState: MutableState<CellDateInfo> =
        remember { mutableStateOf(startIntervalTimeInfo.run { CellDateInfo(day, monthOfYear.number, year) }) }
    // Months are kept as MonthsOfYear.number so the picker can work with plain integers.
    val endDayState: MutableState<CellDateInfo> =
        remember { mutableStateOf(endIntervalTimeInfo.run { CellDateInfo(day, monthOfYear.number, year) }) }

    // Re-runs whenever either picked day changes.
    LaunchedEffect(startDayState.value, endDayState.value) {
        Log.d("intervalTest", "$startDayState \n $endDayState")
    }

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

            // The same two state holders go to the header and the calendar, so a tap in the
            // calendar updates the header row at once.
            DateSection(startDayState, endDayState)

            Spacer(Modifier.height(30.dp))

            CalendarSection(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp), startDayState, endDayState)

        }

        // Declared after the Column, so it is drawn on top of it, pinned to the bottom edge.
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

@Composable
private fun DateSection(
    startDayState: MutableState<CellDateInfo>,
    endDayState: MutableState<CellDateInfo>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Start day, then the two symbols, then the end day, in that order within the row.
        MonthHeaderCellDateInfo(startDayState.value)


        SymbolCell("تا")
        SymbolCell("-")

        MonthHeaderCellDateInfo(endDayState.value)
    }
}


@Preview
@Composable
fun CalendarScreenPreview() {
    // A sample interval within one month.
    val start = SelectedDate(1403, MonthsOfYear.KHORDAD, 4)
    val end = SelectedDate(1403, MonthsOfYear.KHORDAD, 6)
    CalenderScreen(Pair(start, end), {}, {})
}
