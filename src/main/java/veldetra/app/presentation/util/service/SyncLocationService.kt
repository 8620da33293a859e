/*
 * Runs as a sticky foreground service that reports the device location to the server roughly every
 * ten seconds while it exists. onCreate acquires a partial wake lock, posts the SYNC_DATA
 * notification through startForeground, then starts an IO coroutine loop. Each pass fetches a
 * location, broadcasts a package-restricted intent when the use case reports a fake location, and
 * collects the send flow. onDestroy undoes all three steps through stopSyncing.
 */
package veldetra.app.presentation.util.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.PowerManager
import android.util.Log
import veldetra.app.domain.model.util.location.GeoInfo
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.gps.SendLocationUseCase
import veldetra.app.domain.usecase.util.FetchLocationUseCase
import veldetra.app.presentation.util.notification.NotificationType
import veldetra.app.presentation.util.notification.createNotification
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SyncLocationService : Hilt_SyncLocationService() {


    val SERVICE_LOCATION_REQUEST_CODE = 20
    /**
     * Notification ID given to startForeground; posting another notification with this ID would
     * replace the ongoing one.
     */
    val LOCATION_SERVICE_NOTIF_ID = 25

    private var wakeLock: PowerManager.WakeLock? = null


    /**
     * Assigned by sendLocationToServer during onCreate; stopSyncing cancels it and depends on
     * onCreate having run first.
     */
    private lateinit var coroutineJob: Job

    @Inject
    lateinit var fetchUserMainInfoUseCase: FetchUserMainInfoUseCase

    @Inject
    lateinit var sendLocationUseCase: SendLocationUseCase

    @Inject
    lateinit var fetchLocationUseCase: FetchLocationUseCase

    @Inject
    lateinit var appContext: Context



    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // The intent and flags are ignored; START_STICKY asks the system to recreate the service
        // after it is killed, which reruns onCreate and restarts the loop.
        return START_STICKY
    }

    override fun onCreate() {
        super.onCreate()

        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WAKE LOCK:GPS ")
        // Acquired with no timeout, so the CPU stays awake until stopSyncing releases it.
        wakeLock?.acquire()


        implementForegroundNotification()

        sendLocationToServer()

    }


    private fun sendLocationToServer() {
        coroutineJob = CoroutineScope(Dispatchers.IO).launch {
            while (true) {
                Log.d("coroutineTest", "coroutine running")
                val location: GeoInfo = fetchLocationUseCase.fetchLocation()


                if (fetchLocationUseCase.isLocationFake()) {
                    Log.d("mockLocTest", "isLocationFake is true ")
                    val intent = Intent().also {
                        it.action = "com.veldetra.app.DetectFakeLocation"
                        it.setPackage(packageName)
                    }
                    sendBroadcast(intent)
                }

                Log.d("fetchLocationTest", " " + location + " sent ")
                // collect() suspends until the send flow completes, so each cycle lasts 10 s plus
                // the fetch and send time.
                sendLocationUseCase(location).collect()
                delay(10_000)
            }
        }

    }


    private fun implementForegroundNotification() {

        val notification = createNotification(
            context = this,
            notificationType = NotificationType.SYNC_DATA,
            textTitle = "Veldetra service",
            textContent = "Veldetra is syncing data"
        )
        startForeground(LOCATION_SERVICE_NOTIF_ID, notification)


    }


    private fun stopSyncing() {
        // The isHeld check keeps release from throwing when the lock is no longer held.
        wakeLock?.let {
            if (it.isHeld) {
                it.release()
            }
        }
        coroutineJob.cancel()
        fetchLocationUseCase.stopLocationUpdates()
        stopSelf()
    }

    override fun onDestroy() {
        stopSyncing()
        super.onDestroy()
    }

}
