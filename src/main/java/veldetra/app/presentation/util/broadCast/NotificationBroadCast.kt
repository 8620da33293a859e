/*
 * Hilt-enabled receiver that calls the callback given at construction for each broadcast.
 * super.onReceive runs first so Hilt can inject, and the intent itself is not read.
 */
package veldetra.app.presentation.util.broadCast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationBroadCast(
    private val onNotificationReceivedCallback: () -> Unit
) : Hilt_NotificationBroadCast() {
    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        onNotificationReceivedCallback.invoke()
    }

}
