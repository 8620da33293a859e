/*
 * Defines the two quick-pick day buttons, pairing each label with a provider of a SelectedDate
 * pair and the SelectedDay it marks as chosen.
 */
package veldetra.app.presentation.screens.main.reports.composable

import androidx.annotation.StringRes
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.main.reports.SelectedDate
import veldetra.app.presentation.util.calendar.getTodayDate
import veldetra.app.presentation.util.calendar.getYesterdayDate

enum class SelectableDayButtonUi(
    @StringRes val textStringRes: Int,
    val fetchDateInfo: () -> Pair<SelectedDate, SelectedDate>,
    val selectedDay: SelectedDay,
) {
    TODAY(
        textStringRes = R.string.today,
        fetchDateInfo = { getTodayDate() },
        selectedDay = SelectedDay.Today,
    ),
    YESTERDAY(
        textStringRes = R.string.yesterday,
        fetchDateInfo = { getYesterdayDate() },
        selectedDay = SelectedDay.Yesterday,
    )
}
