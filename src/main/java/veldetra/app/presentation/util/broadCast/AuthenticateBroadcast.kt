/*
 * Hilt-enabled receiver that invokes the callback passed to its constructor on every broadcast and
 * logs a debug line. It never reads the intent.
 */
package veldetra.app.presentation.util.broadCast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AuthenticateBroadcast(
    private val onAuthenticateErrorReceive: () -> Unit
) : Hilt_AuthenticateBroadcast() {

    override fun onReceive(context: Context, intent: Intent?) {
        // This runs first so the Hilt base class can inject before the callback fires.
        super.onReceive(context, intent)
        onAuthenticateErrorReceive.invoke()
        Log.d("authenticateTest","onReceive called")

    }
}
