/*
 * Checks that AccountVm, created after courier1 logs in, already holds that courier's profile in
 * its view state, with no wait and no collected effects. The model is compared by equality, so
 * every field must match the seed user.
 */
package veldetra.app.presentation.screens.main.profile.account.viewModel

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import veldetra.app.domain.model.home.profile.UserProfileStateModel
import veldetra.app.presentation.screens.StartedApp

/** Account info: the logged-in courier as the log-in stored them, with no request of its own. */
@RunWith(AndroidJUnit4::class)
class AccountVmTest {
    private val app = StartedApp().apply { logIn() }

    @After
    fun stop() = app.close()

    @Test
    fun theStoredCourierIsShown() {
        assertEquals(
            UserProfileStateModel(
                fullName = "علی رضایی", nationalCode = "0012345678", mobile = "09121234567", userCode = "C-501", userName = "courier1"
            ),
            app.viewModel<AccountVm>().viewState.value.userData
        )
    }
}
