package veldetra.app.presentation.screens.main.profile.profile.viewModel

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import veldetra.app.data.remote.api.util.UtilApis
import veldetra.app.data.remote.repository_impl.util.disableEnable.DisableEnableRepositoryImpl
import veldetra.app.domain.usecase.home.other.DisableEnableUserUseCase
import veldetra.app.domain.usecase.home.profile.LogOutUseCase
import veldetra.app.domain.usecase.home.profile.UpdateProfilePictureUseCase
import veldetra.app.domain.usecase.login.RefreshTokenUseCase
import veldetra.app.driver.di.data.buildconfig.BuildConfigProviderImpl
import veldetra.app.presentation.screens.ScreensBackend
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.effects
import veldetra.app.presentation.screens.main.profile.profile.contract.ProfileScreenContract.Effect
import veldetra.app.presentation.screens.main.profile.profile.contract.ProfileScreenContract.Event

/** The profile tab: the user from /refresh_token, the enable switch and log-out. */
@RunWith(AndroidJUnit4::class)
class ProfileVmTest {
    private val env = ScreensBackend().apply { logIn() }
    private val vm = ProfileVm(
        UpdateProfilePictureUseCase(env.authRepository), env.fetchUser, BuildConfigProviderImpl(),
        RefreshTokenUseCase(env.authRepository), env.updateUser,
        DisableEnableUserUseCase(DisableEnableRepositoryImpl(env.retrofit.create(UtilApis::class.java), env.safeApiCall)),
        LogOutUseCase(env.authRepository, env.updateUser), env.strings, env.errorMessageMapper
    )
    private val effects = vm.effects()

    @After
    fun stop() = env.stop()

    @Test
    fun theUserIsShownAndTheSwitchIsSavedThenLogOutLeaves() {
        awaitUntil { vm.viewState.value.userNo == "501" }
        assertEquals("09121234567", vm.viewState.value.userMobile)
        assertEquals("v27", vm.viewState.value.versionCode)
        assertTrue(vm.viewState.value.userEnable.enable)

        vm.setEvent(Event.OnEnableSwitchChanged(false))
        awaitUntil { !vm.viewState.value.userEnable.enable && !vm.viewState.value.userEnable.isLoading }
        assertFalse(env.fetchUser().isUserEnable)

        vm.setEvent(Event.OnLogOutBtnClick)
        awaitUntil { effects.isNotEmpty() }
        assertEquals(Effect.Navigation.BackToHomeScreen, effects.single())
        assertEquals("", env.fetchUser().accessToken)
    }
}
