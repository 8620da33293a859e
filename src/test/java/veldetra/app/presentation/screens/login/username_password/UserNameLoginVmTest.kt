/*
 * Logs in through the user-name and password flow with StartedApp.logIn, which returns the view
 * model's effects, and checks what lands in the stored user. After a success it checks the userNo,
 * after a direct store it reads the values straight back, and after a refused password it checks
 * for an empty access token.
 */
package veldetra.app.presentation.screens.login.username_password

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import veldetra.app.domain.model.login.User
import veldetra.app.domain.model.login.toUserMainInfoModel
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.StartedApp
import veldetra.app.presentation.screens.login.username_password.UserNameLoginContract.Effect

/** Log-in by user name and password through /login. */
@RunWith(AndroidJUnit4::class)
class UserNameLoginVmTest {
    private val app = StartedApp()

    @After
    fun stop() = app.close()

    @Test
    fun theRightPasswordStoresTheUserAndDownloadsTheReferenceData() {
        assertEquals(Effect.Navigation.ToMainScreen, app.logIn().single())
        assertEquals("501", app.storedUser.userNo)
        app.awaitReferenceData()
    }

    @Test
    fun aStoredUserIsReadBackAtOnce() {
        // The log-in's push-token upload and the home screen's first calls read the user straight after storing it.
        app.activity.updateUserInfoUseCase(User(userNo = "777", token = "t-777").toUserMainInfoModel())
        assertEquals("777", app.storedUser.userNo)
        assertEquals("t-777", app.storedUser.accessToken)
    }

    @Test
    fun aWrongPasswordIsToldWithoutRetry() {
        // The password 654321 is refused, so logIn's list holds only the snackbar, with no action
        // label.
        val snackBar = app.logIn(password = "654321").single() as Effect.ShowSnackBar
        assertEquals(app.context.getString(R.string.wrongPassword), snackBar.message)
        assertNull(snackBar.actionLabel)
        // An empty token shows that nothing was stored for the refused attempt.
        assertEquals("", app.storedUser.accessToken)
    }
}
