/*
 * Drives ChangePasswordViewModel with field-change events and a submit after courier1 has logged
 * in with 123456. The submit helper always sets abcdef as the new password and varies only the
 * confirmation, so one differing character is enough to make a mismatch.
 */
package veldetra.app.presentation.screens.main.profile.changePassword.viewmodel

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.StartedApp
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.effects
import veldetra.app.presentation.screens.main.profile.changePassword.contract.ChangePasswordContract.Effect
import veldetra.app.presentation.screens.main.profile.changePassword.contract.ChangePasswordContract.Event

/** Change password: a change the server refuses keeps the typed fields. */
@RunWith(AndroidJUnit4::class)
class ChangePasswordViewModelTest {
    private val app = StartedApp().apply { logIn() }
    private val vm = app.viewModel<ChangePasswordViewModel>()
    private val effects = vm.effects()

    @After
    fun stop() = app.close()

    private fun submit(confirm: String) {
        vm.setEvent(Event.OldPasswordChange("123456"))
        vm.setEvent(Event.NewPasswordChange("abcdef"))
        vm.setEvent(Event.ConfirmPasswordChange(confirm))
        vm.setEvent(Event.OnSubmitBtnClick)
    }

    @Test
    fun aMismatchIsRefusedAndKeepsTheFields() {
        // abcdeg differs from abcdef only in its last character; the refusal arrives as exactly
        // one Error snackbar, the confirm field keeps what was typed, and loading is off.
        submit("abcdeg")
        awaitUntil { effects.isNotEmpty() }
        assertEquals(SnackBarType.Error, (effects.single() as Effect.ShowSnackBar).snackBarType)
        assertEquals("abcdeg", vm.viewState.value.confirmNewPassword)
        assertFalse(vm.viewState.value.loading)
    }
}
