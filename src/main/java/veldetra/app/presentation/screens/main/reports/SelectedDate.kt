/*
 * Holds a selected year, month, day and hour, defaulting to 1 Farvardin 1402, hour 1.
 */
package veldetra.app.presentation.screens.main.reports

import veldetra.app.presentation.util.calendar.MonthsOfYear

data class SelectedDate(
     val year: Int = 1402,
     val monthOfYear: MonthsOfYear = MonthsOfYear.FARVARDIN,
     val day: Int = 1,
     val hourOfDay: Int = 1
)
