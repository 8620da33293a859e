package veldetra.app.presentation.screens.login.otp

import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import veldetra.app.domain.usecase.login.VerifyOtpUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.ScreensBackend
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.effects
import veldetra.app.presentation.screens.login.otp.VerifyOtpContract.Effect

/** Log-in by phone, second step: the code from the SMS checked by /verify_otp. */
@RunWith(AndroidJUnit4::class)
class VerifyOtpVMTest {
    private val env = ScreensBackend()
    private val vm = with(env) {
        VerifyOtpVM(VerifyOtpUseCase(authRepository), updateUser, fetchRemoteData, insertLocalData, fetchUser, updateFcmToken, errorMessageMapper, strings)
    }
    private val effects = vm.effects()
    private val phone = "09121234567"

    @After
    fun stop() = env.stop()

    private fun submit(code: String) {
        vm.setOtp(code)
        vm.setEvent(VerifyOtpContract.Event.SubmitOtpCode(code, phone))
    }

    @Test
    fun theSentCodeLogsInAndStoresTheUser() {
        runBlocking { env.authRepository.getOtp(phone) }
        submit(env.backend.lastSms(phone)!!.filter { it.isDigit() })
        awaitUntil { effects.size == 2 }
        assertEquals(SnackBarType.Success, (effects[0] as Effect.ShowVerifyOtpSnackBarMessage).snackBarType)
        assertEquals(Effect.Navigation.ToMainScreen, effects[1])
        assertEquals("501", env.fetchUser().userNo)
        env.awaitReferenceData()
    }

    @Test
    fun aWrongCodeIsToldWithoutRetryAndNobodyIsStored() {
        runBlocking { env.authRepository.getOtp(phone) }
        submit("0000")
        awaitUntil { effects.isNotEmpty() }
        val snackBar = effects.single() as Effect.ShowVerifyOtpSnackBarMessage
        assertEquals(env.strings.idToMessage(R.string.wrongLoginOtp), snackBar.message)
        assertNull(snackBar.actionLabel)
        assertEquals("", env.fetchUser().accessToken)
    }
}
