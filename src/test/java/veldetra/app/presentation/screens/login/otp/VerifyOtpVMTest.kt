/*
 * Logs in by phone number. PhoneNumberEntryVM requests a code, the test reads the SMS the backend
 * recorded for that number, and it submits either the SMS digits or a different code to
 * VerifyOtpVM. The OTP view model's effects are collected from its construction. On success the
 * test expects a success snackbar, navigation to main, user "501" stored and the reference tables
 * filled. On a wrong code it expects a single snackbar with the wrong-code text and no action
 * label, and an empty stored token.
 */
package veldetra.app.presentation.screens.login.otp

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.StartedApp
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.effects
import veldetra.app.presentation.screens.login.otp.VerifyOtpContract.Effect
import veldetra.app.presentation.screens.login.phoneNumber.PhoneNumberEntryContract
import veldetra.app.presentation.screens.login.phoneNumber.PhoneNumberEntryVM

/** Log-in by phone: the number's step sends the code by SMS, then /verify_otp checks the code typed. */
@RunWith(AndroidJUnit4::class)
class VerifyOtpVMTest {
    private val app = StartedApp()
    private val vm = app.viewModel<VerifyOtpVM>()
    /**
     * Collecting starts as the view model is built, so no effect of either test is missed.
     */
    private val effects = vm.effects()
    private val phone = "09121234567"

    @After
    fun stop() = app.close()

    /** The number's screen asks for the code; returns its effects. */
    private fun requestCode(): List<PhoneNumberEntryContract.Effect> {
        val entry = app.viewModel<PhoneNumberEntryVM>()
        val sent = entry.effects()
        entry.setPhoneNumberText(phone)
        entry.setEvent(PhoneNumberEntryContract.Event.SubmitPhoneNumber(phone))
        // The request sends two effects: the snackbar, then the navigation to the OTP screen.
        awaitUntil { sent.size == 2 }
        return sent
    }

    private fun submit(code: String) {
        vm.setOtp(code)
        vm.setEvent(VerifyOtpContract.Event.SubmitOtpCode(code, phone))
    }

    @Test
    fun aRegisteredNumberGetsItsCodeWhichLogsInAndStoresTheUser() {
        val sent = requestCode()
        assertEquals(SnackBarType.Success, (sent[0] as PhoneNumberEntryContract.Effect.ShowSnackBar).snackBarType)
        assertEquals(PhoneNumberEntryContract.Effect.Navigation.ToOtpScreen(phone), sent[1])

        // Only the digits of the SMS text are kept and submitted as the code.
        submit(app.backend.lastSms(phone)!!.filter { it.isDigit() })
        awaitUntil { effects.size == 2 }
        assertEquals(SnackBarType.Success, (effects[0] as Effect.ShowVerifyOtpSnackBarMessage).snackBarType)
        assertEquals(Effect.Navigation.ToMainScreen, effects[1])
        assertEquals("501", app.storedUser.userNo)
        // A successful log-in also downloads the reference tables, so the test waits until each
        // one holds rows.
        app.awaitReferenceData()
    }

    @Test
    fun aWrongCodeIsToldWithoutRetryAndNobodyIsStored() {
        requestCode()
        // Picks a code that differs from the SMS's ending. For example, a text ending in "4821"
        // gives "0000", and one ending in "0000" gives "1111".
        submit(if (app.backend.lastSms(phone)!!.endsWith("0000")) "1111" else "0000")
        awaitUntil { effects.isNotEmpty() }
        val snackBar = effects.single() as Effect.ShowVerifyOtpSnackBarMessage
        assertEquals(app.context.getString(R.string.wrongLoginOtp), snackBar.message)
        // A null action label means no retry is offered.
        assertNull(snackBar.actionLabel)
        // An empty token means no user was stored.
        assertEquals("", app.storedUser.accessToken)
    }
}
