package veldetra.app.presentation.screens.main.reports.composable.calender

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.Pair

// Lets the user pick a start and end date and reports the chosen range on confirm.
@Composable
fun CalenderScreen(
    range: Pair<CellDateInfo, CellDateInfo>,
    onClick: () -> Unit,
    onResult: (Pair<CellDateInfo, CellDateInfo>) -> Unit,
) {
    // Seeded from range only on first composition, so a new range passed in later is ignored while
    // this screen stays composed.
    val startDayState = remember { mutableStateOf(range.first) }
    val endDayState = remember { mutableStateOf(range.second) }
    Column {
        DateSection(
            startDayState,
            endDayState,
        )
        CalendarSection(
            startDayState = startDayState,
            endDayState = endDayState,
        )
        // onResult runs before onClick, so the caller gets the chosen dates before handling the
        // tap.
        BaseButton(Modifier.padding(top = 50.dp).align(Alignment.CenterHorizontally), text = "تایید", onClick = {
            onResult(Pair(startDayState.value, endDayState.value))
            onClick()
        })
    }
}
