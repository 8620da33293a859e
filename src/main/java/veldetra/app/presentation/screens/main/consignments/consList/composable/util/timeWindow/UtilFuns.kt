/*
 * Picks the time window whose start time lies nearest the current local time of day, comparing
 * minutes within a single day.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable.util.timeWindow

import veldetra.app.domain.model.util.timeWindow.TimeWindowModel
import java.util.Calendar
import kotlin.math.abs

fun getNearestTimeWindow(windows: List<TimeWindowModel>): TimeWindowModel? {
    if (windows.isEmpty()) return null

    val now = Calendar.getInstance()

    // "HH:mm" to minutes of the day; a minute of 59 rounds up to the next full hour
    fun toNormalizedStartMinutes(time: String): Int {
        // Non-numeric parts throw NumberFormatException.
        val parts = time.split(":").map { it.toInt() }
        val hour = parts[0]
        val minute = parts[1]

        // With the modulo, 23:59 becomes 0, which is midnight.
        val normalizedh = if (minute == 59) {
            (hour + 1) % 24
        } else hour
        val normalizedm = if (minute == 59) {
            0
        } else minute
        return normalizedh * 60 + normalizedm
    }

    val nowInMinutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)

    // The distance doesn't wrap past midnight: at 23:50 (1430), a start of 00:10 scores 1420, not
    // 20; on ties, minBy keeps the earlier window.
    return windows.minBy {
        val startMinutes = toNormalizedStartMinutes(it.start)
        abs(startMinutes - nowInMinutes)
    }
}
