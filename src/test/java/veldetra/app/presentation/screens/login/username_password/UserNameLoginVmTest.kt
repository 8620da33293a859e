package veldetra.app.presentation.screens.login.username_password

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import veldetra.app.domain.usecase.login.VerifyUserNameAndPasswordUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.ScreensBackend
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.effects
import veldetra.app.presentation.screens.login.username_password.UserNameLoginContract.Effect

/** Log-in by user name and password through /login. */
@RunWith(AndroidJUnit4::class)
class UserNameLoginVmTest {
    private val env = ScreensBackend()
    private val vm = with(env) {
        UserNameLoginVm(
            VerifyUserNameAndPasswordUseCase(authRepository), updateUser, fetchRemoteData, insertLocalData,
            fetchUser, updateFcmToken, errorMessageMapper, strings
        )
    }
    private val effects = vm.effects()

    @After
    fun stop() = env.stop()

    private fun logIn(password: String) {
        vm.setUserName("courier1")
        vm.setPassword(password)
        vm.setEvent(UserNameLoginContract.Event.OnLoginButtonClick)
    }

    @Test
    fun theRightPasswordStoresTheUserAndDownloadsTheReferenceData() {
        logIn("123456")
        awaitUntil { effects.isNotEmpty() }
        assertEquals(Effect.Navigation.ToMainScreen, effects.single())
        assertEquals("501", env.fetchUser().userNo)
        env.awaitReferenceData()
    }

    @Test
    fun aWrongPasswordIsToldWithoutRetry() {
        logIn("654321")
        awaitUntil { effects.isNotEmpty() }
        val snackBar = effects.single() as Effect.ShowSnackBar
        assertEquals(env.strings.idToMessage(R.string.wrongPassword), snackBar.message)
        assertNull(snackBar.actionLabel)
        assertEquals("", env.fetchUser().accessToken)
    }
}
