/*
 * Sends OnInitScreen to MessagesVm twice: once against the running backend, waiting for a result
 * of true with items, then again after the backend is stopped. The second attempt is judged by a
 * single Error snackbar and a messageList whose loading flag is false.
 */
package veldetra.app.presentation.screens.main.profile.messages.viewmodel

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.StartedApp
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.effects
import veldetra.app.presentation.screens.main.profile.messages.contract.MessagesScreenContract.Effect
import veldetra.app.presentation.screens.main.profile.messages.contract.MessagesScreenContract.Event

/** The inbox: messages on entry; a failed load stops loading and says why. */
@RunWith(AndroidJUnit4::class)
class MessagesVmTest {
    private val app = StartedApp().apply { logIn() }
    private val vm = app.viewModel<MessagesVm>()
    private val effects = vm.effects()

    @After
    fun stop() = app.close()

    @Test
    fun messagesLoadAndAFailedReloadEndsLoading() {
        vm.setEvent(Event.OnInitScreen)
        awaitUntil { vm.viewState.value.messageList?.result == true }
        assertTrue(vm.viewState.value.messageList!!.items.isNotEmpty())

        // Stopping the backend makes the reload fail; the !! that follows relies on messageList
        // still being set after that failure.
        app.backend.stop()
        vm.setEvent(Event.OnInitScreen)
        awaitUntil { effects.isNotEmpty() }
        assertEquals(SnackBarType.Error, (effects.single() as Effect.ShowSnackBar).snackBarType)
        assertFalse(vm.viewState.value.messageList!!.loading)
    }
}
