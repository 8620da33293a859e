package veldetra.app.presentation.screens.activity

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import veldetra.app.driver.di.remote.api.retrofit.ProvideRetrofit
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.ScreensBackend
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.main.home.BottomNavItems
import veldetra.app.presentation.util.service.FcmService
import veldetra.app.presentation.util.service.SyncLocationService

/**
 * MainActivity's two receivers, with courier1 stored before the start so the splash ends at home.
 */
@RunWith(AndroidJUnit4::class)
class MainActivityReceiversTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val backend = ScreensBackend()
    private val storedUser get() = Robolectric.buildService(FcmService::class.java).create().get().fetchUserMainInfoUseCase()

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val start: TestRule = RuleChain.outerRule { base, _ ->
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "veldetra.app.driver.firebaseinitprovider")
        backend.logIn()
        Robolectric.buildActivity(MainActivity::class.java).create()
            .apply { get().updateUserInfoUseCase(backend.fetchUser()) }.destroy()
        awaitUntil { storedUser.accessToken.isNotEmpty() }
        base
    }.around(compose)

    @After
    fun stop() = backend.stop()

    private fun await(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun send(action: String) = app.sendBroadcast(Intent(action).setPackage(app.packageName))

    private fun assertSyncStopped() =
        assertEquals(SyncLocationService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)

    @Test
    fun fakeLocationShowsTheWarningAndStopsSyncing() {
        await(app.getString(BottomNavItems.first().labelId))
        send("com.veldetra.app.DetectFakeLocation")
        await(app.getString(R.string.not_possible_activate_fake_location))
        assertSyncStopped()
    }

    @Test
    fun failedAuthenticationLogsOut() {
        await(app.getString(BottomNavItems.first().labelId))
        send(ProvideRetrofit.AUTHENTICATE_BROADCAST)
        await(app.getString(R.string.phoneNumberEntryMessage))
        assertSyncStopped()
        awaitUntil { storedUser.userNo.isEmpty() && storedUser.accessToken.isEmpty() }
    }
}
