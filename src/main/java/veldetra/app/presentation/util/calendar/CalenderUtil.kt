/*
 * Converts between Persian calendar dates and epoch-millisecond timestamps, and compares dates,
 * for the reports calendar. Every function builds its own ICU Calendar for the fa_IR Persian
 * locale, which starts at the current instant, and then overwrites only some fields, so any field
 * left unset keeps the current time's value. Months are 1-based in every parameter and result, and
 * are shifted by one to ICU's 0-based MONTH field.
 */
package veldetra.app.presentation.util.calendar

import veldetra.app.presentation.screens.main.reports.SelectedDate
import veldetra.app.presentation.screens.main.reports.composable.calender.CellDateInfo
import com.ibm.icu.util.Calendar
import com.ibm.icu.util.ULocale

fun getCurrentMonth(): Int {
    val calendar: Calendar = Calendar.getInstance(ULocale("fa_IR@calendar=persian"))
    // ICU's MONTH is 0-based, so adding 1 yields 1 to 12, matching MonthsOfYear.number; for
    // example, Farvardin reads 0 and returns 1.
    return calendar.get(Calendar.MONTH) + 1

}

fun getCurrentYear(): Int {
    val calendar: Calendar = Calendar.getInstance(ULocale("fa_IR@calendar=persian"))
    return calendar.get(Calendar.YEAR)
}

fun getFirstDayOfMonth(
    selectedYear: Int,
    selectedMonth: Int
): DaysOfWeek {
    val calendar: Calendar = Calendar.getInstance(ULocale("fa_IR@calendar=persian"))
    calendar.set(Calendar.YEAR, selectedYear)
    calendar.set(Calendar.MONTH, selectedMonth - 1)
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    // ICU numbers weekdays from Sunday=1 to Saturday=7, and mapping Saturday to 0 makes the index
    // Saturday-based: Saturday gives 0, which is entry number 1 (SATURDAY), and Sunday gives 1,
    // which is number 2 (SUNDAY).
    val currentIndexDay = if (calendar.get(Calendar.DAY_OF_WEEK) == 7) {
        0
    } else {
        calendar.get(Calendar.DAY_OF_WEEK)
    }

    return DaysOfWeek.entries.first {
        it.number - 1 == currentIndexDay
    }


}

fun getSelectedDayTimeStamp(
    selectedYear: Int,
    selectedMonth: Int,
    selectedDay: Int,
): Long {
    // If any part is zero, the function returns 0L before a calendar is built.
    if (selectedDay == 0 || selectedMonth == 0 || selectedYear == 0) return 0L
    val calendar: Calendar = Calendar.getInstance(ULocale("fa_IR@calendar=persian"))
    calendar.set(Calendar.YEAR, selectedYear)
    calendar.set(Calendar.MONTH, selectedMonth - 1)
    calendar.set(Calendar.DAY_OF_MONTH, selectedDay)
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    return calendar.timeInMillis
}

fun areDatesSame(
    firstDateInfo: CellDateInfo,
    secondDateInfo: CellDateInfo
): Boolean {
    // One instance serves both dates, so the minute, second and millisecond fields, which are
    // never set here, are equal for both; only year, month and day can make the timestamps differ.
    val calendar = Calendar.getInstance(ULocale("fa_IR@calendar=persian"))
    calendar.set(Calendar.YEAR, firstDateInfo.year)
    calendar.set(Calendar.MONTH, firstDateInfo.monthOfYear - 1)
    calendar.set(Calendar.DAY_OF_MONTH, firstDateInfo.dayOfMonth)
    calendar.set(Calendar.HOUR_OF_DAY, 1)
    val firstDateTimeStamp = calendar.timeInMillis

    calendar.set(Calendar.YEAR, secondDateInfo.year)
    calendar.set(Calendar.MONTH, secondDateInfo.monthOfYear - 1)
    calendar.set(Calendar.DAY_OF_MONTH, secondDateInfo.dayOfMonth)
    calendar.set(Calendar.HOUR_OF_DAY, 1)
    val secondDateTimeStamp = calendar.timeInMillis

    return firstDateTimeStamp == secondDateTimeStamp
}

fun isDateInTheSelectedInterval(
    selectedDate: CellDateInfo,
    startDate: CellDateInfo,
    endDate: CellDateInfo
): Boolean {
    // Both comparisons are strict, so a date whose timestamp equals the start or the end yields
    // false.
    return (selectedDate.timeStamp < endDate.timeStamp && selectedDate.timeStamp > startDate.timeStamp)
}

fun getMonthLength(
    selectedYear: Int,
    selectedMonth: Int
): Int {
    val calendar = Calendar.getInstance(ULocale("fa_IR@calendar=persian"))
    calendar.set(Calendar.YEAR, selectedYear)
    calendar.set(Calendar.MONTH, selectedMonth - 1)
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    // For months 1 to 11, the length is the day-of-year gap to the next month's first day; for
    // example, month 1 starts on day 1 and month 2 on day 32, giving 31.
    val thisMonthDayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
    if (selectedMonth != 12) {
        calendar.add(Calendar.MONTH, 1)
        val nextMonthDayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
        calendar.set(Calendar.DAY_OF_MONTH,1)
        return nextMonthDayOfYear - thisMonthDayOfYear
    } else {
        // Esfand has no following month in the same year, so its length comes from ICU's actual
        // maximum, which follows leap years.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

}

// in get today , a pair of same dates is return
fun getTodayDate(): Pair<SelectedDate, SelectedDate> {
    // Both pair slots hold the same SelectedDate, forming a one-day range, and today's date also
    // carries the current hour.
    val calendar = Calendar.getInstance(ULocale("fa_IR@calendar=persian"))
    val month = MonthsOfYear.entries.first {
        it.number == calendar.get(Calendar.MONTH) + 1
    }
    val startDate = SelectedDate(
        calendar.get(Calendar.YEAR),
        month,
        calendar.get(Calendar.DAY_OF_MONTH),
        calendar.get(Calendar.HOUR_OF_DAY)
    )

    return Pair(startDate, startDate)
}

// in get yesterday , a pair of same dates is return
fun getYesterdayDate(): Pair<SelectedDate, SelectedDate> {
    val calendar = Calendar.getInstance(ULocale("fa_IR@calendar=persian"))
    // Subtracting a day lets ICU roll back across month and year ends, so the 1st of Farvardin
    // becomes the last day of Esfand in the prior year.
    calendar.add(Calendar.DAY_OF_YEAR, -1)
    val month = MonthsOfYear.entries.first {
        it.number == calendar.get(Calendar.MONTH) + 1
    }
    val startDate = SelectedDate(
        calendar.get(Calendar.YEAR),
        month,
        calendar.get(Calendar.DAY_OF_MONTH)
    )

    return Pair(startDate, startDate)
}


fun getStartOfDayTimeStamp(yearNumber: Int, monthNumber: Int, dayNumber: Int): Long {
    // Create a Calendar instance in the Persian calendar system
    val calendar = Calendar.getInstance(ULocale("fa_IR@calendar=persian"))

    // Set the year, month, and day of the month
    calendar.set(Calendar.YEAR, yearNumber)
    calendar.set(Calendar.MONTH, monthNumber - 1) // Persian months are 0-indexed
    calendar.set(Calendar.DAY_OF_MONTH, dayNumber)

    // Set the time to the beginning of the day (midnight)
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)

    // get timestamp
    return calendar.timeInMillis
}

fun getEndOfDayTimeStamp(yearNumber: Int, monthNumber: Int, dayNumber: Int): Long {
    // Create a Calendar instance in the Persian calendar system
    val calendar = Calendar.getInstance(ULocale("fa_IR@calendar=persian"))

    // Set the year, month, and day of the month
    calendar.set(Calendar.YEAR, yearNumber)
    calendar.set(Calendar.MONTH, monthNumber - 1)
    calendar.set(Calendar.DAY_OF_MONTH, dayNumber)

    // Set the time to the end of the day
    calendar.set(Calendar.HOUR_OF_DAY, 23) // 24-hour format
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 59)
    calendar.set(Calendar.MILLISECOND, 999)

    // Get the time in milliseconds
    return calendar.timeInMillis
}


fun getSelectedIntervalMillis(
    startDate: SelectedDate,
    endDate: SelectedDate
): Pair<Long, Long> {
    // The pair runs from midnight of the start date to 23:59:59.999 of the end date, so both days
    // are included; for one day without a clock change, the span is 86,399,999 ms.
    val startIntervalMillis = getStartOfDayTimeStamp(
        yearNumber = startDate.year,
        monthNumber = startDate.monthOfYear.number,
        dayNumber = startDate.day
    )
    val endIntervalMillis = getEndOfDayTimeStamp(
        yearNumber = endDate.year,
        monthNumber = endDate.monthOfYear.number,
        dayNumber = endDate.day
    )
    return Pair(startIntervalMillis, endIntervalMillis)
}


fun areTwoDatePairsEqual(
    firstPair: Pair<SelectedDate, SelectedDate>,
    secondPair: Pair<SelectedDate, SelectedDate>,
): Boolean {
    // Equality uses SelectedDate's equals, slot by slot, so a swapped pair counts as different.
    return firstPair.first == secondPair.first && firstPair.second == secondPair.second
}
