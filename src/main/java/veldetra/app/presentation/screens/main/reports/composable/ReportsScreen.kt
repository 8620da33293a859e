/*
 * Renders the reports screen and wires its user actions back to a ReportVm. ReportsScreen shows
 * the content and, at the same time, collects the view model's effect flow, passing only
 * navigation effects to the caller. ReportsScreenContent reads viewState to choose between a
 * full-screen calendar and the report layout. It turns pulls, day-box taps and date-box taps into
 * setIntervalTime calls and events. The interval held in intervalTime flows down into
 * DatesSection, which highlights a today or yesterday box and prints the interval through
 * getSelectedDayString.
 */
package veldetra.app.presentation.screens.main.reports.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle
import veldetra.app.presentation.screens.main.reports.ReportVm
import veldetra.app.presentation.screens.main.reports.ReportsContract
import veldetra.app.presentation.screens.main.reports.SelectedDate
import veldetra.app.presentation.screens.main.reports.composable.calender.CalenderScreen
import veldetra.app.presentation.util.calendar.areTwoDatePairsEqual
import veldetra.app.presentation.util.calendar.getTodayDate
import veldetra.app.presentation.util.calendar.getYesterdayDate
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * The border and the clip use this same shape, so each box's outline and its clipped background
 * share one rounded corner radius.
 */
val dateSectionBoxesShape = RoundedCornerShape(4.dp)

@Composable
fun ReportsScreen(
    reportVm: ReportVm,
    onNavigationRequested: (navigationEffect: ReportsContract.ReportScreensEffects.ReportEffects.Navigation) -> Unit
) {
    ReportsScreenContent(reportVm)
    // The key is a constant string, so the effect starts once when the screen enters composition
    // and is not restarted on recomposition. It is cancelled only when the screen leaves
    // composition.
    LaunchedEffect("viewModel_SideEffect") {
        // collect() suspends for as long as the flow emits, so this coroutine keeps listening.
        // Effects other than Navigation are dropped here.
        reportVm.effect.onEach { effect ->
            if (effect is ReportsContract.ReportScreensEffects.ReportEffects.Navigation) {
                onNavigationRequested(effect)
            }
        }.collect()
    }
}


@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ReportsScreenContent(
    reportVm: ReportVm,
) {
    // Reading viewState inside derivedStateOf means readers of isRefreshing recompose only when
    // that flag changes, not on every other change to the state.
    val isRefreshing = remember {
        derivedStateOf { reportVm.viewState.value.isRefreshing }
    }
    // A pull only sends RefreshData. The spinner stops when the view model sets isRefreshing back
    // to false, because the state here just mirrors that flag.
    val pullRefreshState = rememberPullRefreshState(isRefreshing.value, {
        reportVm.setEvent(ReportsContract.ReportScreensEvents.ReportsEvents.RefreshData)
    })
    val reportsState = reportVm.viewState
    Box(modifier = Modifier
        .fillMaxSize()
        .pullRefresh(pullRefreshState)) {
        // The calendar replaces the whole report layout rather than overlaying it, and the refresh
        // indicator below lives only in the else branch.
        if (reportVm.viewState.value.showCalendar) {
            // The calendar opens on the current interval. On submit, the chosen pair is stored
            // before OnSubmitBtnClick is sent, so anything handling that event and reading
            // intervalTime sees the new range.
            CalenderScreen(reportVm.intervalTime.value, {
                reportVm.setEvent(ReportsContract.ReportScreensEvents.CalendarEvents.OnBackBtnClick)
            }) { selectedIntervalPair ->
                reportVm.setIntervalTime(selectedIntervalPair.first,
                    selectedIntervalPair.second)
                reportVm.setEvent(ReportsContract.ReportScreensEvents.CalendarEvents.OnSubmitBtnClick)
            }

        } else {
            Column(modifier = Modifier
                .fillMaxSize()
                .background(MyColors.consignmentHeaderColor)) {
                Spacer(modifier = Modifier.height(16.dp))
                UnsettledTitleSection(reportsState)
                Spacer(modifier = Modifier.height(16.dp))
                EmptyUnsettledConsSection()
                Spacer(modifier = Modifier.height(16.dp))

                // Only this inner column scrolls. The title and empty sections above it stay fixed
                // at the top.
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .background(Color.White)) {
                    Spacer(modifier = Modifier.height(10.dp))
                    // Tapping a day box stores that day's interval and then sends
                    // OnSpecificDayClick. Tapping the date box sends only OnDateSectionClick and
                    // leaves the interval unchanged.
                    DatesSection(
                        selectedDate = reportVm.intervalTime.value,
                        onBoxClick = { selectedIntervalPair ->
                            reportVm.setIntervalTime(selectedIntervalPair.first,
                                selectedIntervalPair.second)
                            reportVm.setEvent(ReportsContract.ReportScreensEvents.ReportsEvents.OnSpecificDayClick)
                        }) {
                        reportVm.setEvent(ReportsContract.ReportScreensEvents.ReportsEvents.OnDateSectionClick)
                    }
                    Spacer(modifier = Modifier.height(15.dp))
                    ReportsSection(reportsState)

                    Spacer(modifier = Modifier.height(15.dp))
                    AllConsignmentSection()

                }
            }
            // The indicator is declared after the column, so as a later Box child it is drawn on
            // top of the content, centred at the top edge.
            PullRefreshIndicator(refreshing = isRefreshing.value,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter))
        }
    }
}

@Composable
private fun UnsettledTitleSection(reportsState: State<ReportsContract.State>) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top) {
        VeldetraText(text = stringResource(id = R.string.unsettledConsTitle),
            style = mediumTextStyle.copy(fontSize = 14.sp))
        UnsettledConsCountSection(reportsState)
    }
}

@Composable
private fun UnsettledConsCountSection(reportsState: State<ReportsContract.State>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        val textStyle =
            regularTextStyle.copy(color = MaterialTheme.colorScheme.primary, fontSize = 12.sp)
        // Shows the text of reports.returned from the current state. Reading state.value here ties
        // this text's recomposition to viewState changes.
        VeldetraText(text = reportsState.value.reports.returned, style = textStyle)
        Spacer(modifier = Modifier.width(3.dp))
        VeldetraText(text = stringResource(id = R.string.consignment), style = textStyle)
        Spacer(modifier = Modifier.width(8.dp))
        VeldetraIcon(
            modifier = Modifier.size(18.dp),
            imageVector = Icons.Default.KeyboardArrowLeft,
            tint = MaterialTheme.colorScheme.primary
        )
    }
}

@Composable
private fun EmptyUnsettledConsSection() {
    Box(modifier = Modifier
        .height(77.dp)
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .background(Color.White),
        contentAlignment = Alignment.Center) {
        VeldetraText(text = stringResource(id = R.string.emptyUnsettledConsTitle),
            style = mediumTextStyle.copy(
                color = MyColors.reportsSectionCancelledTypeTextColor,
                fontSize = 12.sp))
    }
}

@Composable
fun DatesSection(
    selectedDate: Pair<SelectedDate, SelectedDate>,
    onBoxClick: (Pair<SelectedDate, SelectedDate>) -> Unit,
    onDateSectionClick: () -> Unit,
) {
    // IntrinsicSize.Max sets the row's height to its tallest child. That lets DateBox's
    // fillMaxHeight match the 45dp day boxes instead of filling the whole screen.
    Row(modifier = Modifier
        .padding(horizontal = 16.dp)
        .fillMaxWidth()
        .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        // Marks the matching quick-pick box when the interval is exactly today or yesterday
        val selectedDayState = remember(selectedDate) {
            // selectedDate is a plain parameter, not state, so this is recomputed only when the
            // remember key changes. Today and yesterday are read at that moment.
            derivedStateOf {
                when {
                    // Today is checked first. For example, an interval whose start and end both
                    // equal today's date gives SelectedDay.Today, and any multi-day range falls
                    // through to None.
                    areTwoDatePairsEqual(selectedDate, getTodayDate()) -> {
                        SelectedDay.Today
                    }
                    areTwoDatePairsEqual(selectedDate, getYesterdayDate()) -> {
                        SelectedDay.Yesterday
                    }
                    else -> {
                        SelectedDay.None
                    }
                }
            }
        }
        // Both day boxes get the same computed day. Each compares it with its own button's
        // selectedDay to decide whether to highlight itself.
        DayBox(selectedDayState.value, SelectableDayButtonUi.TODAY, onBoxClick)
        Spacer(modifier = Modifier.width(8.dp))
        DayBox(selectedDayState.value, SelectableDayButtonUi.YESTERDAY, onBoxClick)
        Spacer(modifier = Modifier.width(8.dp))
        DateBox(selectedDate) { onDateSectionClick() }
    }
}

@Composable
fun DayBox(
    selectedDay: SelectedDay,
    specificDayButtonUi: SelectableDayButtonUi,
    onBoxClick: (Pair<SelectedDate, SelectedDate>) -> Unit,
) {
    // Modifier order matters here: the border is drawn first, then the clip keeps the following
    // background and the click ripple inside the rounded shape.
    Box(modifier = Modifier
        .size(45.dp)
        .border(1.dp, MaterialTheme.colorScheme.primary, dateSectionBoxesShape)
        .clip(dateSectionBoxesShape)
        .background(if (selectedDay == specificDayButtonUi.selectedDay) {
            MyColors.calendarDaysIntervalBackgroundColor
        } else {
            Color.White
        })
        .clickable {
            // The box sends the interval that its button's fetchDateInfo returns. It does not
            // touch the view model itself; the caller decides what to store.
            onBoxClick(specificDayButtonUi.fetchDateInfo())
        }, contentAlignment = Alignment.Center) {
        VeldetraText(
            text = stringResource(id = specificDayButtonUi.textStringRes),
            style = mediumTextStyle.copy(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 14.sp))
    }
}

@Composable
private fun DateBox(
    selectedIntervalTime: Pair<SelectedDate, SelectedDate>,
    onDateSectionClick: () -> Unit,
) {
    // fillMaxWidth takes whatever width is left after the two 45dp boxes and their spacers.
    // fillMaxHeight follows the row's intrinsic height.
    Row(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
        .border(1.dp, MyColors.reportsSectionCancelledTypeTextColor, dateSectionBoxesShape)
        .clip(dateSectionBoxesShape)
        .padding(start = 16.dp)
        .clickable { onDateSectionClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        VeldetraIcon(R.drawable.calendar_ic,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.primary)
        Divider(modifier = Modifier
            .padding(horizontal = 9.dp)
            .width(1.dp)
            .height(20.dp),
            thickness = 1.dp,
            color = MyColors.reportsSectionCancelledTypeTextColor)
        // The label is rebuilt from the interval passed in on each recomposition, so it always
        // follows the current intervalTime.
        VeldetraText(text = getSelectedDayString(selectedIntervalTime),
            style = mediumTextStyle.copy(
                color = MyColors.textFieldInputColor,
                fontSize = 14.sp))
    }
}

// Formats the interval as "day month", sharing the month name when both ends are in the same month
private fun getSelectedDayString(selectedInterval: Pair<SelectedDate, SelectedDate>): String {
    // Each end is formatted as day followed by the month's persianName. Equality of the two ends
    // is tested with equals on SelectedDate.
    val startOfInterval = selectedInterval.first
    val endOfInterval = selectedInterval.second
    val startIntervalString =
        "${startOfInterval.day} ${startOfInterval.monthOfYear.persianName}"
    val endIntervalString =
        "${endOfInterval.day} ${endOfInterval.monthOfYear.persianName}"
    return when {
        // A single-day interval, such as start and end both on day 5 of the same month, prints
        // just "5 <month>".
        startOfInterval == endOfInterval -> {
            startIntervalString
        }
        // Only the month number is compared. For example, days 3 and 10 of one month print as "3
        // <separator> 10 <month>", with the month name shown once after the end day.
        startOfInterval.monthOfYear.number == endOfInterval.monthOfYear.number -> {
            "${startOfInterval.day} \u062A\u0627 ${endOfInterval.day} ${startOfInterval.monthOfYear.persianName}"
        }
        else -> {
            "$startIntervalString ${
                "\u062A" +
                        "\u0627"
            } $endIntervalString"
        }
    }
}


@Composable
private fun AllConsignmentSection() {
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(MyColors.consignmentHeaderColor)) {
        Spacer(modifier = Modifier.height(13.dp))
        // The title sits at the start and the count group at the end through SpaceBetween. The
        // count text and the consignment label share one text style.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 22.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            VeldetraText(text = stringResource(id = R.string.allConsignmentListTitle),
                style = mediumTextStyle.copy(fontSize = 14.sp))

            Row(verticalAlignment = Alignment.Top) {
                val textStyle =
                    regularTextStyle.copy(color = MyColors.calendarDaysTextColor, fontSize = 12.sp)
                VeldetraText(text = "20", style = textStyle)
                Spacer(modifier = Modifier.width(3.dp))
                VeldetraText(text = stringResource(id = R.string.consignment), style = textStyle)
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}
