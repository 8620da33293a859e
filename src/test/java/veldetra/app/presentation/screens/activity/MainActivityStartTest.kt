package veldetra.app.presentation.screens.activity

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import veldetra.app.driver.ApplicationClass
import veldetra.app.driver.di.remote.api.retrofit.ProvideRetrofit
import veldetra.app.presentation.R
import veldetra.stubs.backend.Backend

/**
 * The app as Android starts it: ApplicationClass from the manifest, then MainActivity, against the
 * backend stand-in. With no stored user the splash ends on the phone-number log-in.
 */
@RunWith(AndroidJUnit4::class)
class MainActivityStartTest {

    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start(0)
            System.setProperty(ProvideRetrofit.BASE_URL_PROPERTY, backend.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
            System.clearProperty(ProvideRetrofit.BASE_URL_PROPERTY)
        }
    }

    val compose = createAndroidComposeRule<MainActivity>()

    /** Robolectric creates no content providers: Firebase's, from the manifest, starts first as on Android. */
    @get:Rule
    val start: TestRule = RuleChain.outerRule { base, _ ->
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "veldetra.app.driver.firebaseinitprovider")
        base
    }.around(compose)

    @Test
    fun splashEndsOnThePhoneLogInWithNoStoredUser() {
        assert(compose.activity.application is ApplicationClass)
        val prompt = compose.activity.getString(R.string.phoneNumberEntryMessage)
        compose.waitUntil(20_000) { compose.onAllNodesWithText(prompt).fetchSemanticsNodes().isNotEmpty() }
    }
}
