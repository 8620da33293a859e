/*
 * Receives Firebase Cloud Messaging callbacks. When the token is refreshed, it is uploaded
 * together with the current user's number. Each incoming data message becomes a local
 * notification. For a message, the service first decides whether this app is in the foreground by
 * inspecting the top running task. It then picks a NotificationType from the "type" field and that
 * flag, and passes them with the title and body to sendNotification.
 */
package veldetra.app.presentation.util.service

import android.app.ActivityManager
import android.os.Build
import android.util.Log
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.login.UpdateFcmTokenUseCase
import veldetra.app.presentation.util.notification.NotificationType
import veldetra.app.presentation.util.notification.sendNotification
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FcmService : Hilt_FcmService() {

    @Inject
    lateinit var fetchUserMainInfoUseCase: FetchUserMainInfoUseCase

    @Inject
    lateinit var updateFcmTokenUseCase: UpdateFcmTokenUseCase

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // A new IO scope is created for each token and its job is not kept, so the lookup and
        // upload are never cancelled by this service.
        CoroutineScope(Dispatchers.IO).launch {

            // The user number is fetched first because the token is stored against it; the update
            // runs only after this call returns.
            val userId = fetchUserMainInfoUseCase().userNo
            updateFcmTokenUseCase(userId, token)
        }


    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        Log.d("FCM", "message received")
        var isAppRunningInForeground = false
        val activityManager = this.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Only the single top task is requested, and the app counts as foreground only when that
        // task's top activity belongs to this package.
        val tasks = activityManager.getRunningTasks(1)

        if (tasks.isNotEmpty()) {
            val taskActivityPackageName = tasks[0].topActivity?.packageName
            // From S_V2 on, the task must also be visible; older versions also require this
            // app's process to have foreground importance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                if ((taskActivityPackageName != null) && taskActivityPackageName.equals(packageName) && tasks[0].isVisible) {
                    isAppRunningInForeground = true
                }
            } else {
                if ((taskActivityPackageName != null) && taskActivityPackageName.equals(packageName) &&
                    activityManager.runningAppProcesses?.any { it.processName == packageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND } == true) {
                    isAppRunningInForeground = true
                }
            }
        }

        // Only type "pickup" depends on the foreground flag; any other or absent type, e.g. "chat"
        // or null, yields MESSAGE.
        val type: NotificationType = if (message.data["type"] == "pickup") {

            if (isAppRunningInForeground)
                NotificationType.PICKUP_FOREGROUND
            else
                NotificationType.PICKUP_BACKGROUND

        } else {
            NotificationType.MESSAGE
        }
        Log.d("FCM", "${type}: ")

        sendNotification(
            context = this,
            isAppRunningInForeground = isAppRunningInForeground,
            notificationType = type,
            textTitle = message.data["title"]!!,
            textContent = message.data["body"]!!
        )


    }


}
