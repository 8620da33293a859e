/*
 * Shows the given content only while the device's GPS location provider is on. Otherwise it shows
 * GpsDisabledDialog in a dialog the user cannot dismiss. The state is read once on first
 * composition, then polled every second by a coroutine until the provider turns on.
 */
package veldetra.app.presentation.util.loaction

import android.content.Context
import android.location.LocationManager
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.launch

@Composable
fun CheckGpsIsEnable(
    onGpsEnabledContent: @Composable () -> Unit
) {
    val context = LocalContext.current
    // remember keeps the first reading across recompositions, so only the polling loop below
    // changes it.
    val gpsStatusState = remember { mutableStateOf(isGpsProviderEnabled(context)) }

    val coroutineScope = rememberCoroutineScope()


    LaunchedEffect(Unit) {
        coroutineScope.launch {
            // The loop ends once the provider is on, and the state is not refreshed after that.
            while (!isGpsProviderEnabled(context)) {
                kotlinx.coroutines.delay(1000)
                gpsStatusState.value = isGpsProviderEnabled(context)
            }
        }
    }

    if (gpsStatusState.value) {
        Log.d("GpsStatusLog", "gps is ON")
        onGpsEnabledContent()
    } else {
        Log.d("GpsStatusLog", "gps is OFF")
        // The empty dismiss callback and both flags set to false keep the dialog open until
        // polling sees GPS enabled.
        Dialog(
            onDismissRequest = { /* Do nothing */ },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            GpsDisabledDialog()
        }
    }
}

fun isGpsProviderEnabled(context: Context): Boolean {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}
