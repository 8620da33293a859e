/*
 * Turns an "HH:mm" ETA into a flow of once-per-second HH:mm:ss readings in the Persian calendar.
 * While the ETA is ahead it counts down in the success color, and after that it counts the overdue
 * time up in the error color. updateRemainingTime reads the current hour and minute and builds its
 * three calendars once per call. The returned cold flow then changes the remaining-time calendar,
 * isEtaStillAhead checks the real clock on each tick, and formatTime renders each value.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable.util

import android.util.Log

import veldetra.app.presentation.screens.activity.ui.theme.MyColors

import com.ibm.icu.util.Calendar
import com.ibm.icu.util.ULocale

import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Only parsing and setup sit inside the try. Input such as "14" (no minute part) or "ab:10" yields
 * the fallback flow, which emits 00:00:00 once in the error color and completes. Exceptions thrown
 * later, inside the returned flow, are not caught here.
 */
fun updateRemainingTime(inputTime: String): Flow<TimeRemainingToEtaData> {
    val persianLocale = ULocale("fa_IR@calendar=persian")
    val etaTimeCalendar = Calendar.getInstance(persianLocale)
    val currentTimeCalendar = Calendar.getInstance(persianLocale)
    val remainingTimeCalendar = Calendar.getInstance(persianLocale)
    return try {
        val timeString = inputTime.split(":")
        val etaTimeHour = timeString[0].toInt()
        val etaTimeMinute = timeString[1].toInt()
        val currentTimeHour = currentTimeCalendar.get(Calendar.HOUR_OF_DAY)
        val currentTimeMinute = currentTimeCalendar.get(Calendar.MINUTE)
        // The ETA keeps today's date and the current seconds and milliseconds from getInstance;
        // only the hour and minute are replaced.
        etaTimeCalendar.set(Calendar.HOUR_OF_DAY, etaTimeHour)
        etaTimeCalendar.set(Calendar.MINUTE, etaTimeMinute)
        Log.d("TimeTest","target hour :${etaTimeCalendar.get(Calendar.HOUR_OF_DAY)}")
        Log.d("TimeTest","target minute :${etaTimeCalendar.get(Calendar.MINUTE)}")
        Log.d("TimeTest","input time :$inputTime")
        Log.d("TimeTest","current hour :${currentTimeCalendar.get(Calendar.HOUR_OF_DAY)}")
        Log.d("TimeTest","current minute :${currentTimeCalendar.get(Calendar.MINUTE)}")
        flow {
            if (isEtaStillAhead(etaTimeCalendar)) {
                // ETA still ahead: count down every second
                remainingTimeCalendar.set(Calendar.HOUR_OF_DAY, etaTimeHour - currentTimeHour)
                // The calendar normalizes negative minute differences. For ETA 14:10 at 13:50 it
                // sets hour 1 and minute -20, which reads back as 00:40. Only the time fields are
                // shown, so a day rollover is not visible.
                remainingTimeCalendar.set(Calendar.MINUTE, etaTimeMinute - currentTimeMinute)
                remainingTimeCalendar.set(Calendar.SECOND, 0)
               // Counts down until the ETA is reached, then counts the overdue time up. The flow
               // never completes. It stops only when the collector is cancelled.
               while (isEtaStillAhead(etaTimeCalendar)){
                   emit(TimeRemainingToEtaData(formatTime(remainingTimeCalendar), MyColors.successColor))
                   remainingTimeCalendar.add(Calendar.SECOND, -1)
                   delay(1000)
               }
               // Restarts the display at zero, so the overdue count begins when the ETA passes.
               remainingTimeCalendar.set(Calendar.HOUR_OF_DAY, 0)
               remainingTimeCalendar.set(Calendar.MINUTE, 0)
               remainingTimeCalendar.set(Calendar.SECOND, 0)
               while (true) {
                   emit(TimeRemainingToEtaData(formatTime(remainingTimeCalendar), MyColors.errorColor))
                   remainingTimeCalendar.add(Calendar.SECOND, 1)
                   delay(1000)
               }
            } else {
                // ETA already past: count the overdue time up every second
                remainingTimeCalendar.set(Calendar.HOUR_OF_DAY, currentTimeHour - etaTimeHour)
                // Same normalization as the countdown: ETA 09:45 at 10:05 gives hour 1 and minute
                // -40, which shows as 00:20:00.
                remainingTimeCalendar.set(Calendar.MINUTE, currentTimeMinute - etaTimeMinute)
                remainingTimeCalendar.set(Calendar.SECOND, 0)
                while (true) {
                    emit(TimeRemainingToEtaData(formatTime(remainingTimeCalendar), MyColors.errorColor))
                    remainingTimeCalendar.add(Calendar.SECOND, 1)
                    delay(1000)
                }
            }
        }
    } catch (e: Exception) {
        flow {
            emit(TimeRemainingToEtaData("00:00:00", MyColors.errorColor))
        }
    }
}

// True while the ETA is still later than the current time
private fun isEtaStillAhead(etaTime: Calendar): Boolean {
    val persianLocale = ULocale("fa_IR@calendar=persian")
    val currentTimeCalendar = Calendar.getInstance(persianLocale)
    // A fresh calendar on each call makes the check follow the real clock, not the time captured
    // when the flow was built.
    return etaTime.timeInMillis > currentTimeCalendar.timeInMillis
}

fun formatTime(time: Calendar): String {
    val hours = time.get(Calendar.HOUR_OF_DAY)
    val minutes = time.get(Calendar.MINUTE)
    val seconds = time.get(Calendar.SECOND)
    // Locale.US keeps Western digits whatever the device locale is, and the calendar's date and
    // millisecond fields are ignored.
    return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
}
