/*
 * Builds and posts the app's notifications, with sound, tap action and persistence chosen by
 * NotificationType, and registers a matching channel per type on Android O and later.
 * sendNotification builds through createNotification and posts the result under an id taken from
 * the current time. On O and later a type's channel should be created before its notifications are
 * posted, because the builder only refers to the channel by id. Background pickups play a looping
 * alarm-stream sound through the shared top-level mediaPlayer, which keeps playing until
 * stopNotificationSound releases it.
 */
package veldetra.app.presentation.util.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.activity.MainActivity
import java.io.IOException

/**
 * Shared by playSound and stopNotificationSound, so it holds at most one player. It is null before
 * the first sound and after stopNotificationSound.
 */
var mediaPlayer: MediaPlayer? = null

fun sendNotification(
    context: Context,
    isAppRunningInForeground: Boolean,
    notificationType: NotificationType,
    textTitle: String,
    textContent: String
) {

    val notification = createNotification(
        context,
        isAppRunningInForeground,
        notificationType,
        textTitle,
        textContent
    )
    val notificationManager = NotificationManagerCompat.from(context)
    // Truncating the millisecond clock to Int wraps around, so ids may be negative. Each call gets
    // a fresh id, so notifications don't replace one another unless two calls fall in the same
    // millisecond.
    val id = System.currentTimeMillis().toInt()

    notificationManager.notify(id, notification)
}

fun createNotification(
    context: Context,
    isAppRunningInForeground: Boolean = false,
    notificationType: NotificationType,
    textTitle: String,
    textContent: String
): Notification {

    val builder = NotificationCompat.Builder(context, notificationType.channelId)
        .setSmallIcon(R.drawable.app_logo)
        .setContentTitle(textTitle)
        .setContentText(textContent)
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

    val intent = Intent(context, MainActivity::class.java)
    intent.action = "notification_action"
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

    // Request code 0 with an equal intent means every notification reuses one PendingIntent. A
    // mutability flag is mandatory when targeting Android 12 and later.
    val pendingIntent = PendingIntent.getActivity(
        context,
        0,
        intent,
        PendingIntent.FLAG_IMMUTABLE
    )

    when(notificationType){

        NotificationType.PICKUP_FOREGROUND -> {
            // On O and later the channel's sound governs and this builder sound is ignored; it
            // only matters on older devices.
            builder.setSound(Uri.parse("android.resource://${context.packageName}/${R.raw.bell_ringtone}"))
            // Let the running app know a pickup notification arrived
            Intent().also { intent ->
                intent.action = "com.veldetra.app.Receive_notification_foreground"
                // Setting the package limits delivery to receivers inside this app.
                intent.setPackage(context.packageName)
                context.sendBroadcast(intent)
            }
            Log.d("FCM", "isAppRunningInForeground is true and broadcast sent")
        }

        NotificationType.PICKUP_BACKGROUND -> {
            val alert = Uri.parse("android.resource://${context.packageName}/${R.raw.bell_ringtone}")
            // The sound starts as soon as the notification is built, even before it is posted. It
            // plays on the alarm stream and loops, while the channel stays silent so it isn't
            // heard twice.
            playSound(context, alert)

            // Ongoing notifications can't be swiped away by the user.
            builder.setContentIntent(pendingIntent)
                .setOngoing(true)
        }

        NotificationType.MESSAGE -> {
            builder.setSound(Uri.parse("android.resource://${context.packageName}/${R.raw.bell_ringtone}"))
            // While the app is in the foreground, no content intent is set, so tapping the
            // notification opens nothing.
            if(!isAppRunningInForeground){
                builder.setContentIntent(pendingIntent)
            }
        }

        NotificationType.SYNC_DATA -> {
            builder.setContentIntent(pendingIntent)
                .setOngoing(true)
        }
    }

    return builder.build()
}

fun createNotificationChannel(context: Context, notificationType: NotificationType) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val name = notificationType.channelName
        val descriptionText = context.resources.getString(notificationType.channelDescriptionResId)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(notificationType.channelId, name, importance).apply {
            description = descriptionText
        }

        when(notificationType){
            NotificationType.PICKUP_FOREGROUND -> {
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                channel.setSound(Uri.parse("android.resource://${context.packageName}/${R.raw.bell_ringtone}"), audioAttributes)
            }

            NotificationType.PICKUP_BACKGROUND -> {
                channel.setSound(null, null)
            }

            NotificationType.MESSAGE -> {
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                channel.setSound(Uri.parse("android.resource://${context.packageName}/${R.raw.bell_ringtone}"), audioAttributes)
            }

            // No sound is set, so this channel keeps the system default.
            NotificationType.SYNC_DATA -> {}
        }


        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Re-creating an existing channel id only updates its name and description; a changed
        // sound or importance is not applied to it.
        notificationManager.createNotificationChannel(channel)
    }

}

fun playSound(context: Context, alert: Uri){
    try {
        // Releasing the old player first makes a repeat pickup restart the sound instead of
        // layering a second loop.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer()
        mediaPlayer?.setDataSource(context, alert)
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        mediaPlayer?.setAudioStreamType(AudioManager.STREAM_ALARM)
        // Prepares synchronously, which is acceptable for a bundled resource.
        mediaPlayer?.prepare()
        // The sound loops until stopNotificationSound is called.
        mediaPlayer?.isLooping = true
        mediaPlayer?.start()
    } catch (e: IOException) {
        Log.i("AlaramReciever", "no audio file")
    }
}

fun stopNotificationSound() {
    // Does nothing when no player exists.
    mediaPlayer?.apply {
        stop()
        release()
    }
    // Clearing the field lets the next playSound start without releasing an already-released
    // player.
    mediaPlayer = null
}
