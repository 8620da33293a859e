package veldetra.app.presentation.screens.login.splash

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import veldetra.app.presentation.screens.StartedApp
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.effects
import veldetra.app.presentation.screens.login.splash.SplashScreenContract.Effect
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm
import veldetra.stubs.backend.Backend

/**
 * The splash: version check, auto log-in by refresh token, and the reason lists cached in Room. The app's own
 * splash has already run at the start (with nobody stored); each test's splash is a second one, as it sees the app then.
 */
@RunWith(AndroidJUnit4::class)
class SplashScreenVMTest {
    private lateinit var app: StartedApp

    @After
    fun stop() = app.close()

    @Test
    fun withNoStoredUserItGoesToLogInAndTheNotDeliveredReasonsAreCached() {
        app = StartedApp()
        val effects = app.viewModel<SplashScreenVM>().effects()
        awaitUntil { Effect.Navigation.ToLoginScreen in effects }
        assertEquals(listOf(Effect.Navigation.ToLoginScreen), effects.filterIsInstance<Effect.Navigation>())
        // The API's type "1" lists the not-delivered reasons, which group delivery offers from Room.
        val groupDelivery = app.viewModel<GroupDeliveryVm>()
        val reasons = { groupDelivery.viewState.value.fetchStatusStateListState.statuses.map { it.code }.sorted() }
        awaitUntil { reasons().isNotEmpty() }
        assertEquals(listOf("ND1", "ND2", "NotOK"), reasons())
    }

    @Test
    fun aStoredUserIsRefreshedAndGoesHome() {
        app = StartedApp().apply { logIn() }
        val token = app.storedUser.accessToken
        val vm = app.viewModel<SplashScreenVM>()
        val effects = vm.effects()
        awaitUntil { effects.isNotEmpty() }
        assertEquals(Effect.Navigation.ToMainScreen, effects.single())
        assertEquals(true, vm.viewState.value.user.result)
        assertNotEquals(token, app.storedUser.accessToken)
    }

    @Test
    fun aNewerVersionOnTheServerPromptsTheUpgradeWhoseButtonOpensTheDownload() {
        val seed = Backend::class.java.classLoader!!.getResource(Backend.DATA_RESOURCE)!!.readText()
        val data = Files.createTempFile("backend-data", ".json")
        Files.writeString(data, seed.replace("\"latestVersion\": 27", "\"latestVersion\": 28"))
        app = StartedApp(data)
        Files.delete(data) // read at the backend's start
        val vm = app.viewModel<SplashScreenVM>()
        val effects = vm.effects()
        awaitUntil { Effect.NeedToUpgradeVersion in effects }
        assertEquals(emptyList<Effect>(), effects.filterIsInstance<Effect.Navigation>())

        vm.setEvent(SplashScreenContract.Event.OnUpdateAppBtnClick)
        awaitUntil { shadowOf(app.context).peekNextStartedActivity() != null }
        assertEquals("https://api.example/download/veldetra-1.5.2.apk", shadowOf(app.context).nextStartedActivity.dataString)
    }
}
