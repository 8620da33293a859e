package veldetra.app.presentation.screens.login.splash

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import veldetra.app.data.local.repository_impl.infrastructureData.NegativeStatusesRepositoryImpl
import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis
import veldetra.app.data.remote.repository_impl.home.consignments.FetchStatusListRepositoryImpl
import veldetra.app.data.remote.repository_impl.util.CheckVersionRepositoryImpl
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.usecase.home.consignments.GetNegativeStatusesUseCase
import veldetra.app.domain.usecase.home.consignments.UpdateNegativeStatusesUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchStatusListUseCase
import veldetra.app.domain.usecase.login.RefreshTokenUseCase
import veldetra.app.domain.usecase.util.CheckAppVersionUseCase
import veldetra.app.driver.di.data.buildconfig.BuildConfigProviderImpl
import veldetra.app.presentation.screens.ScreensBackend
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.effects
import veldetra.app.presentation.screens.login.splash.SplashScreenContract.Effect
import veldetra.stubs.backend.Backend

/** The splash: version check, auto log-in by refresh token, and the reason lists cached in Room. */
@RunWith(AndroidJUnit4::class)
class SplashScreenVMTest {
    private lateinit var env: ScreensBackend

    @After
    fun stop() = env.stop()

    private fun splash(env: ScreensBackend): SplashScreenVM = with(env) {
        val buildConfig = BuildConfigProviderImpl()
        val statuses = NegativeStatusesRepositoryImpl(db.negativeStatusesDao())
        SplashScreenVM(
            context, fetchUser, updateUser, updateFcmToken, RefreshTokenUseCase(authRepository),
            CheckAppVersionUseCase(CheckVersionRepositoryImpl(utilApis, safeApiCall, buildConfig, fetchUser)), buildConfig,
            fetchRemoteData, insertLocalData,
            FetchStatusListUseCase(FetchStatusListRepositoryImpl(retrofit.create(ConsignmentsApis::class.java), safeApiCall)),
            errorMessageMapper, UpdateNegativeStatusesUseCase(statuses), strings
        )
    }

    private fun reasons(isPickup: Boolean): List<String> = runBlocking {
        val statuses = GetNegativeStatusesUseCase(NegativeStatusesRepositoryImpl(env.db.negativeStatusesDao()))
        (statuses(isPickup).first { it is Resource.Success } as Resource.Success).data.map { it.code }.sorted()
    }

    @Test
    fun withNoStoredUserItGoesToLogIn() {
        env = ScreensBackend()
        val effects = splash(env).effects()
        awaitUntil { Effect.Navigation.ToLoginScreen in effects }
        assertEquals(listOf(Effect.Navigation.ToLoginScreen), effects.filterIsInstance<Effect.Navigation>())
    }

    @Test
    fun aStoredUserIsRefreshedAndGoesHomeWithTheReferenceDataAndEachReasonListUnderItsFlow() {
        env = ScreensBackend().apply { logIn() }
        val token = env.fetchUser().accessToken
        val vm = splash(env)
        val effects = vm.effects()
        awaitUntil { effects.isNotEmpty() }
        assertEquals(Effect.Navigation.ToMainScreen, effects.single())
        assertEquals(true, vm.viewState.value.user.result)
        assertNotEquals(token, env.fetchUser().accessToken)
        env.awaitReferenceData()
        // The API's type "0" lists the not-picked-up reasons, "1" the not-delivered ones (group delivery's).
        awaitUntil { reasons(isPickup = true).isNotEmpty() && reasons(isPickup = false).isNotEmpty() }
        assertEquals(listOf("NP1", "NP2", "NP3"), reasons(isPickup = true))
        assertEquals(listOf("ND1", "ND2", "NotOK"), reasons(isPickup = false))
    }

    @Test
    fun aNewerVersionOnTheServerPromptsTheUpgradeWhoseButtonOpensTheDownload() {
        val seed = Backend::class.java.classLoader!!.getResource(Backend.DATA_RESOURCE)!!.readText()
        val data = Files.createTempFile("backend-data", ".json")
        Files.writeString(data, seed.replace("\"latestVersion\": 27", "\"latestVersion\": 28"))
        env = ScreensBackend(data)
        val vm = splash(env)
        val effects = vm.effects()
        awaitUntil { Effect.NeedToUpgradeVersion in effects }
        assertEquals(emptyList<Effect>(), effects.filterIsInstance<Effect.Navigation>())

        vm.setEvent(SplashScreenContract.Event.OnUpdateAppBtnClick)
        awaitUntil { shadowOf(env.context).peekNextStartedActivity() != null }
        assertEquals("https://api.example/download/veldetra-1.5.2.apk", shadowOf(env.context).nextStartedActivity.dataString)
    }
}
