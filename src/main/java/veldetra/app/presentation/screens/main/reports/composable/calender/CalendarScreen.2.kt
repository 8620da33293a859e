package veldetra.app.presentation.screens.main.reports.composable.calender

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.util.calendar.MonthsOfYear

@Composable
private fun DateSection(
    startDayState: MutableState<CellDateInfo>,
    endDayState: MutableState<CellDateInfo>,
) {
    // The intrinsic max height lets the Divider's fillMaxHeight(0.7f) work: the row takes its
    // tallest box's height and the divider fills 70% of it.
    Row(
        modifier = Modifier
            .padding(horizontal = 17.dp, vertical = 0.dp)
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Equal weights split the width left after the divider evenly between the two boxes.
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

@Composable
private fun DateBox(modifier: Modifier, dateBoxType: DateBoxType, dateInfo: State<CellDateInfo>) {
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
        // Title and date share one Box, so their own CenterStart/CenterEnd alignments put them on
        // one line at opposite ends.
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

            // first() throws if no MonthsOfYear entry has this month number, so monthOfYear must
            // be a number the enum defines.
            val monthOfYear = MonthsOfYear.values().first { it.number == dateInfo.value.monthOfYear}
            val monthName = monthOfYear.persianName
            // Day first, then month name, e.g. day 12 gives "12 " plus the month's persianName.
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
