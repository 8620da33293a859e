package veldetra.app.presentation.screens.main.profile.changePassword.composable

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.screens.StartedApp
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.login.username_password.UserNameLoginContract
import veldetra.app.presentation.screens.main.profile.changePassword.contract.ChangePasswordContract.Event
import veldetra.app.presentation.screens.main.profile.changePassword.contract.ChangePasswordContract.State
import veldetra.app.presentation.screens.main.profile.changePassword.viewmodel.ChangePasswordViewModel

/** The password rule of the change-password screen: submit sends only when each field has six characters or more. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1000dp") // the whole form, button included, on one screen
class ChangePasswordScreenTest {
    private val app = StartedApp().apply { logIn() }

    /** The compose rule's host activity, which the app's manifest does not declare. */
    @get:Rule(order = 0)
    val hostActivity = TestRule { base, _ ->
        val host = ComponentName(app.context, ComponentActivity::class.java)
        shadowOf(app.context.packageManager).apply {
            addActivityIfNotPresent(host)
            addIntentFilterForActivity(host, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        base
    }

    @get:Rule(order = 1)
    val compose = createComposeRule()

    private val vm = app.viewModel<ChangePasswordViewModel>()

    @After
    fun stop() = app.close()

    private fun submit(password: String) {
        vm.setEvent(Event.OldPasswordChange("123456"))
        vm.setEvent(Event.NewPasswordChange(password))
        vm.setEvent(Event.ConfirmPasswordChange(password))
        compose.waitForIdle()
        compose.onNodeWithText(app.context.getString(R.string.submitBtn)).performClick()
        compose.waitForIdle()
    }

    /** Whether the app's own log-in takes courier1 with [password]. */
    private fun logsInWith(password: String) =
        app.logIn(password = password).single() == UserNameLoginContract.Effect.Navigation.ToMainScreen

    @Test
    fun fiveCharactersSendNothingAndSixChangeThePassword() {
        compose.setContent {
            val scope = rememberCoroutineScope()
            ChangePasswordScreen(vm, remember { SnackBarUtil(SnackbarHostState(), scope) }) {}
        }
        submit("abcde")
        Thread.sleep(300) // time for a request, had one been sent, to come back
        awaitUntil { !vm.viewState.value.loading }
        assertEquals("abcde", vm.viewState.value.newPassword)
        assertTrue(logsInWith("123456"))

        Thread.sleep(850) // the button drops a tap within 800 ms of the last one
        submit("abcdef")
        awaitUntil { vm.viewState.value == State() }
        assertTrue(logsInWith("abcdef"))
    }
}
