package veldetra.app.presentation.screens.main.profile.changePassword.viewmodel

import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.usecase.home.profile.ChangePasswordUseCase
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.ScreensBackend
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.effects
import veldetra.app.presentation.screens.main.profile.changePassword.contract.ChangePasswordContract.Effect
import veldetra.app.presentation.screens.main.profile.changePassword.contract.ChangePasswordContract.Event
import veldetra.app.presentation.screens.main.profile.changePassword.contract.ChangePasswordContract.State

/** Change password: a refused change keeps the fields, an accepted one clears them. */
@RunWith(AndroidJUnit4::class)
class ChangePasswordViewModelTest {
    private val env = ScreensBackend().apply { logIn() }
    private val vm = ChangePasswordViewModel(ChangePasswordUseCase(env.authRepository), env.strings, env.errorMessageMapper)
    private val effects = vm.effects()

    @After
    fun stop() = env.stop()

    private fun submit(confirm: String) {
        vm.setEvent(Event.OldPasswordChange("123456"))
        vm.setEvent(Event.NewPasswordChange("abcdef"))
        vm.setEvent(Event.ConfirmPasswordChange(confirm))
        vm.setEvent(Event.OnSubmitBtnClick)
    }

    @Test
    fun aMismatchIsRefusedAndAMatchChangesThePassword() {
        submit("abcdeg")
        awaitUntil { effects.size == 1 }
        assertEquals(SnackBarType.Error, (effects[0] as Effect.ShowSnackBar).snackBarType)
        assertEquals("abcdeg", vm.viewState.value.confirmNewPassword)

        submit("abcdef")
        awaitUntil { effects.size == 2 }
        assertEquals(SnackBarType.Success, (effects[1] as Effect.ShowSnackBar).snackBarType)
        assertEquals(State(), vm.viewState.value)
        assertTrue(runBlocking { env.authRepository.verifyUserNameAndPassword("courier1", "abcdef") } is Resource.Success)
    }
}
