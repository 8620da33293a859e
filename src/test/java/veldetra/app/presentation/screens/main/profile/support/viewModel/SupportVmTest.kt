/*
 * Sends events to the support view model as the screen would and checks the snackbar effects it
 * emits. Effects are read by index after waiting for the list to reach each size, so the refused
 * submission's effect sits at 0 and the filed one's at 1.
 */
package veldetra.app.presentation.screens.main.profile.support.viewModel

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.StartedApp
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.effects
import veldetra.app.presentation.screens.main.profile.support.contract.SupportScreenContract.Effect
import veldetra.app.presentation.screens.main.profile.support.contract.SupportScreenContract.Event
import veldetra.app.presentation.screens.main.profile.support.contract.SupportScreenContract.State

/** The support message through /sendSupportMessage: an empty one is refused, a filled one is filed and the form cleared. */
@RunWith(AndroidJUnit4::class)
class SupportVmTest {
    /**
     * JUnit builds a new instance per test, so each test starts its own logged-in app, which
     * stop() closes again.
     */
    private val app = StartedApp().apply { logIn() }
    private val vm = app.viewModel<SupportVm>()
    private val effects = vm.effects()

    @After
    fun stop() = app.close()

    @Test
    fun anEmptyMessageIsRefusedAndAFilledOneIsFiled() {
        // Only a subject is set and the message stays empty, so this submission must fail.
        vm.setEvent(Event.OnSubjectTextChange("تاخیر"))
        vm.setEvent(Event.OnSubmitBtnClick)
        awaitUntil { effects.size == 1 }
        assertEquals(SnackBarType.Error, (effects[0] as Effect.ShowSnackBar).snackBarType)

        vm.setEvent(Event.OnSubjectTextChange("تاخیر"))
        vm.setEvent(Event.OnMessageTextChange("بسته‌ها دیر رسید"))
        vm.setEvent(Event.OnSubmitBtnClick)
        awaitUntil { effects.size == 2 }
        val filed = effects[1] as Effect.ShowSnackBar
        assertEquals(SnackBarType.Success, filed.snackBarType)
        // The server's tracking number: the refused one was not filed.
        assertTrue(filed.message, filed.message.endsWith(" 1"))
        // A filed message resets the view state to a freshly constructed State.
        assertEquals(State(), vm.viewState.value)
    }
}
