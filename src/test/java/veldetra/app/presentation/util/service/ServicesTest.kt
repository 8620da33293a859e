package veldetra.app.presentation.util.service

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.provider.FirebaseInitProvider
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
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
import veldetra.app.driver.di.remote.api.retrofit.ProvideRetrofit
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.ScreensBackend
import veldetra.app.presentation.screens.activity.MainActivity
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.login.utility.createAppNotificationChannels
import veldetra.app.presentation.util.notification.mediaPlayer
import veldetra.app.presentation.util.notification.stopNotificationSound

/**
 * The push service and the location sync service as Android creates them (Hilt-injected from
 * ApplicationClass), with courier1 stored as the log-in does, against the backend stand-in. The
 * app's requests pass through a recorder on their way to it.
 */
@RunWith(AndroidJUnit4::class)
class ServicesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = ScreensBackend()
    private val sent = Collections.synchronizedList(mutableListOf<String>())
    private val recorder = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val body = ex.requestBody.readBytes()
            sent += java.net.URLDecoder.decode("${ex.requestURI} ${String(body)}", "UTF-8")
            val out = URL(backend.backend.baseUrl().trimEnd('/') + ex.requestURI).openConnection() as HttpURLConnection
            out.requestMethod = ex.requestMethod
            ex.requestHeaders.forEach { (k, v) -> if (k != null) v.forEach { out.addRequestProperty(k, it) } }
            if (body.isNotEmpty()) out.apply { doOutput = true }.outputStream.use { it.write(body) }
            val answer = (if (out.responseCode < 400) out.inputStream else out.errorStream)?.readBytes() ?: ByteArray(0)
            ex.sendResponseHeaders(out.responseCode, answer.size.toLong().takeIf { it > 0 } ?: -1)
            ex.responseBody.use { it.write(answer) }
        }
        start()
    }
    private val courier by lazy { backend.logIn(); backend.fetchUser() }

    @Before
    fun storeCourier() {
        System.setProperty(ProvideRetrofit.BASE_URL_PROPERTY, "http://127.0.0.1:${recorder.address.port}/")
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "veldetra.app.driver.firebaseinitprovider")
        Robolectric.buildActivity(MainActivity::class.java).create().apply { get().updateUserInfoUseCase(courier) }.destroy()
        val stored = Robolectric.buildService(FcmService::class.java).create().get().fetchUserMainInfoUseCase
        awaitUntil { stored().userNo == courier.userNo }
        createAppNotificationChannels(context)
    }

    @After
    fun stop() {
        stopNotificationSound()
        recorder.stop(0)
        backend.stop()
    }

    private fun push(type: String) = RemoteMessage.Builder("app").setData(mapOf("type" to type, "title" to "t", "body" to "b")).build()

    @Test
    fun backgroundPickupRingsOnItsChannelAndOtherTypesAreMessages() {
        val bell = Uri.parse("android.resource://${context.packageName}/${R.raw.bell_ringtone}")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, bell), ShadowMediaPlayer.MediaInfo())
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))

        service.onMessageReceived(push("pickup"))
        assertEquals("pickup_background", notifications.allNotifications.single().channelId)
        assertTrue(mediaPlayer!!.isLooping && mediaPlayer!!.isPlaying)

        Thread.sleep(2) // ids are the clock in ms
        service.onMessageReceived(push("news"))
        assertEquals(setOf("pickup_background", "message"), notifications.allNotifications.map { it.channelId }.toSet())
    }

    @Test
    fun newTokenReachesTheBackendWithTheStoredUsersNumber() {
        Robolectric.buildService(FcmService::class.java).create().get().onNewToken("token-42")
        awaitUntil { sent.any { it.startsWith("/update_token") } }
        val upload = sent.first { it.startsWith("/update_token") }
        assertTrue(upload, "token-42" in upload && courier.userNo in upload)
    }

    @Test
    fun syncRunsInTheForegroundAndReportsAndStillUploadsAFakeLocation() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val controller = Robolectric.buildService(SyncLocationService::class.java).create()
        assertEquals(25, shadowOf(controller.get()).lastForegroundNotificationId)
        val wakeLock = ShadowPowerManager.getLatestWakeLock()
        assertTrue(wakeLock.isHeld)

        val fake = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 35.7; longitude = 51.4; accuracy = 10f; isMock = true
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        val locations = shadowOf(context.getSystemService(LocationManager::class.java))
        awaitUntil { sent.isNotEmpty() }
        locations.simulateLocation(fake)
        val fakeAlert = { shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).broadcastIntents
            .any { it.action == "com.veldetra.app.DetectFakeLocation" } }
        // The loop's next round is 10 s after the first.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && !(fakeAlert() && sent.any { "35.7" in it })) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(fakeAlert())
        assertTrue(sent.toString(), sent.any { it.startsWith("/add_geo") && "35.7,51.4" in it && courier.userNo in it })

        controller.destroy()
        assertTrue(!wakeLock.isHeld)
    }
}
