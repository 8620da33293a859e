/*
 * Describes one calendar cell by date and grid position, all defaulting to zero; timeStamp is
 * recomputed on every read.
 */
package veldetra.app.presentation.screens.main.reports.composable.calender

import veldetra.app.presentation.util.calendar.getSelectedDayTimeStamp

data class CellDateInfo(
    val dayOfMonth: Int = 0,
    val monthOfYear: Int = 0,
    val year: Int = 0,
    val cellRow : Int = 0,
    val cellColumn : Int = 0,
) {
    val timeStamp: Long
        get() = getSelectedDayTimeStamp(year, monthOfYear, dayOfMonth)
}
