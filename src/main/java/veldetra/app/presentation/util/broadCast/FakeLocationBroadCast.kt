/*
 * Hilt-enabled receiver that runs its constructor-supplied callback on every broadcast, whatever
 * the intent holds, then logs a debug line. Because it takes a callback, it has to be created and
 * registered in code.
 */
package veldetra.app.presentation.util.broadCast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FakeLocationBroadCast(
    private val onFakeLocationDetectCallback: () -> Unit
) : Hilt_FakeLocationBroadCast() {

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        onFakeLocationDetectCallback.invoke()
        Log.d("mockLocTest","onReceive called")

    }
}
