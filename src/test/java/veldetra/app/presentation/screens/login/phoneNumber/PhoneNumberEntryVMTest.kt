/*
 * Checks the first log-in step by sending a number through the phone-entry view model and reading
 * the effects it emits. An unknown number and an unreachable backend each yield exactly one
 * ShowSnackBar, and the retry action tells them apart. The last test calls the signup rule
 * directly, with no view model involved. Each test instance builds its own StartedApp in the field
 * initialisers and closes it in the After method, so stopping the backend in one test does not
 * reach the next.
 */
package veldetra.app.presentation.screens.login.phoneNumber

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.StartedApp
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.effects
import veldetra.app.presentation.screens.login.phoneNumber.PhoneNumberEntryContract.Effect
import veldetra.app.presentation.screens.login.utility.isPhoneNumberValidForSignup

/** Log-in by phone, first step: asking /send_otp for a code (a registered number: VerifyOtpVMTest). */
@RunWith(AndroidJUnit4::class)
class PhoneNumberEntryVMTest {
    private val app = StartedApp()
    private val vm = app.viewModel<PhoneNumberEntryVM>()
    /**
     * Collected before any event is sent, so the effects a submission emits are in the list when
     * awaitUntil checks it.
     */
    private val effects = vm.effects()

    @After
    fun stop() = app.close()

    private fun submit(phone: String) {
        vm.setPhoneNumberText(phone)
        vm.setEvent(PhoneNumberEntryContract.Event.SubmitPhoneNumber(phone))
    }

    @Test
    fun anUnknownNumberIsToldWithoutRetry() {
        submit("09000000000")
        awaitUntil { effects.isNotEmpty() }
        val snackBar = effects.single() as Effect.ShowSnackBar
        assertEquals(app.context.getString(R.string.wrongPhoneNumber), snackBar.message)
        // A null action label is what tells this refusal apart from the network failure below,
        // which offers retry.
        assertNull(snackBar.actionLabel)
        assertFalse(vm.viewState.value.isLoading)
    }

    @Test
    fun anUnreachableServerOffersRetry() {
        app.backend.stop()
        submit("09121234567")
        awaitUntil { effects.isNotEmpty() }
        val snackBar = effects.single() as Effect.ShowSnackBar
        assertEquals(SnackBarType.Error, snackBar.snackBarType)
        assertEquals(app.context.getString(R.string.retry), snackBar.actionLabel)
    }

    @Test
    fun onlyElevenDigitsStartingWith09CanBeSubmitted() {
        assertTrue(isPhoneNumberValidForSignup("09121234567"))
        listOf("0912123456", "091212345678", "89121234567", "+989121234567").forEach {
            assertFalse(it, isPhoneNumberValidForSignup(it))
        }
    }
}
