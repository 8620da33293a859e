/*
 * Runs the push and location services under Robolectric with a logged-in user and records what
 * they send. Before each test, the user logs in and a local HTTP recorder starts, storing each
 * request's decoded path and body in sent. Afterwards the ringtone stops, then the recorder, then
 * the app. Tests either inspect notifications and the media player directly or wait until an
 * expected upload appears in sent.
 */
package veldetra.app.presentation.util.service

import android.app.NotificationManager
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import com.sun.net.httpserver.HttpServer
import java.net.URLDecoder
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.util.DataSource
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.StartedApp
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.util.notification.mediaPlayer
import veldetra.app.presentation.util.notification.stopNotificationSound

/**
 * The push service and the location sync service as Android creates them (Hilt-injected from
 * ApplicationClass), with courier1 logged in. Then a recorder takes the stand-in's port (the app's
 * client was built for that address) and answers the uploads.
 */
@RunWith(AndroidJUnit4::class)
class ServicesTest {
    private val app = StartedApp()
    private val context: Context get() = app.context
    /**
     * Synchronized because the recorder's handler appends on the HTTP server's thread while the
     * test thread reads.
     */
    private val sent = Collections.synchronizedList(mutableListOf<String>())
    private lateinit var recorder: HttpServer
    private lateinit var courier: String

    @Before
    fun logInAndRecord() {
        app.logIn()
        courier = app.storedUser.userNo
        recorder = app.serverInTheStandInsPlace().apply {
            createContext("/") { ex ->
                sent += URLDecoder.decode("${ex.requestURI} ${String(ex.requestBody.readBytes())}", "UTF-8")
                // Every request gets this same success body; only the status code below differs by
                // path.
                val answer = """{"result":true,"message":"","code":"200"}""".toByteArray()
                // Only the services' uploads are answered; a late reference-data fetch is not.
                val upload = ex.requestURI.path in setOf("/update_token", "/add_geo")
                ex.sendResponseHeaders(if (upload) 200 else 404, answer.size.toLong())
                ex.responseBody.use { it.write(answer) }
            }
            start()
        }
    }

    @After
    fun stop() {
        // The ringtone player is a shared top-level property, so it is stopped before the next
        // test can see it.
        stopNotificationSound()
        // stop(0) closes the recorder at once, without waiting for open exchanges.
        recorder.stop(0)
        app.close()
    }

    private fun push(type: String) = RemoteMessage.Builder("app").setData(mapOf("type" to type, "title" to "t", "body" to "b")).build()

    @Test
    fun backgroundPickupRingsOnItsChannelAndOtherTypesAreMessages() {
        // Registering the bell resource with ShadowMediaPlayer lets the shadowed player accept it
        // as a data source.
        val bell = Uri.parse("android.resource://${context.packageName}/${R.raw.bell_ringtone}")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, bell), ShadowMediaPlayer.MediaInfo())
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))

        service.onMessageReceived(push("pickup"))
        assertEquals("pickup_background", notifications.allNotifications.single().channelId)
        assertTrue(mediaPlayer!!.isLooping && mediaPlayer!!.isPlaying)

        // Without this pause both notifications could get the same id, and the second would
        // replace the first, leaving one channel.
        Thread.sleep(2) // ids are the clock in ms
        service.onMessageReceived(push("news"))
        assertEquals(setOf("pickup_background", "message"), notifications.allNotifications.map { it.channelId }.toSet())
    }

    @Test
    fun newTokenReachesTheBackendWithTheStoredUsersNumber() {
        Robolectric.buildService(FcmService::class.java).create().get().onNewToken("token-42")
        awaitUntil { sent.any { it.startsWith("/update_token") && "token-42" in it } }
        val upload = sent.first { it.startsWith("/update_token") && "token-42" in it }
        // The upload must also carry the user number captured from storage before the test.
        assertTrue(upload, courier in upload)
    }

    @Test
    fun syncRunsInTheForegroundAndReportsAndStillUploadsAFakeLocation() {
        val controller = Robolectric.buildService(SyncLocationService::class.java).create()
        // Creating the service must put it in the foreground under notification id 25 and take a
        // wake lock.
        assertEquals(25, shadowOf(controller.get()).lastForegroundNotificationId)
        val wakeLock = ShadowPowerManager.getLatestWakeLock()
        assertTrue(wakeLock.isHeld)

        val fake = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 35.7; longitude = 51.4; accuracy = 10f; isMock = true
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        val locations = shadowOf(context.getSystemService(LocationManager::class.java))
        // The mock fix is fed in only after the first upload has been recorded.
        awaitUntil { sent.any { it.startsWith("/add_geo") } }
        locations.simulateLocation(fake)
        val fakeAlert = { shadowOf(app.context).broadcastIntents
            .any { it.action == "com.veldetra.app.DetectFakeLocation" } }
        // The loop's next round is 10 s after the first.
        val end = System.currentTimeMillis() + 20_000
        // Idles the main looper so posted work runs, polling until both the broadcast and an
        // upload holding the fake latitude appear, or 20 s pass.
        while (System.currentTimeMillis() < end && !(fakeAlert() && sent.any { "35.7" in it })) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(fakeAlert())
        // A mock fix is still uploaded, as latitude,longitude together with the user's number.
        assertTrue(sent.toString(), sent.any { it.startsWith("/add_geo") && "35.7,51.4" in it && courier in it })

        // Destroying the service must release the wake lock taken at creation.
        controller.destroy()
        assertTrue(!wakeLock.isHeld)
    }
}
