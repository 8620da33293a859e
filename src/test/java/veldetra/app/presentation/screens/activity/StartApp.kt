/*
 * Starts the backend on port 0 and points the app's base URL property at it. It then launches
 * MainActivity through a compose rule, after setting up Firebase's content provider. It waits up
 * to 20 seconds for the phone-number prompt, prints every text in the unmerged semantics tree, and
 * saves a PNG of the root. A timeout is swallowed, so the output describes whatever screen the
 * splash reached.
 */
package veldetra.app.presentation.screens.activity

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.provider.FirebaseInitProvider
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import veldetra.app.driver.di.remote.api.retrofit.ProvideRetrofit
import veldetra.app.presentation.R
import veldetra.stubs.backend.Backend

/**
 * The README's start command (`mvn -B test -Dtest=StartApp`), not a test: starts the backend
 * stand-in on 127.0.0.1, points the app's base URL at it, starts the app from the manifest under
 * Robolectric, lets the splash run, then prints the texts on the screen and saves a screenshot to
 * target/start-screen.png.
 */
@RunWith(AndroidJUnit4::class)
class StartApp {

    /**
     * Runs at field initialization, before the rule launches the activity, so the app's client is
     * built with this URL.
     */
    private val backend = Backend.start(0).also {
        System.setProperty(ProvideRetrofit.BASE_URL_PROPERTY, it.baseUrl())
        println("backend stand-in at ${it.baseUrl()}")
    }

    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The outer rule sets up the content provider before the compose rule launches the activity.
     */
    @get:Rule
    val start: TestRule = RuleChain.outerRule { base, _ ->
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "veldetra.app.driver.firebaseinitprovider")
        base
    }.around(compose)

    @Test
    fun start() {
        val logIn = compose.activity.getString(R.string.phoneNumberEntryMessage)
        // runCatching swallows the timeout, so the dump and the screenshot happen either way.
        runCatching {
            compose.waitUntil(20_000) { compose.onAllNodesWithText(logIn).fetchSemanticsNodes().isNotEmpty() }
        }
        compose.waitForIdle()
        println("The screen shows:")
        // The unmerged tree gives each node's own texts rather than texts merged into their
        // parents.
        texts(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach { println("  $it") }
        val png = File("target/start-screen.png")
        png.outputStream().use {
            // PNG is lossless, so the quality argument of 100 is ignored.
            compose.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        println("Screenshot: ${png.absolutePath}")
        backend.stop()
    }

    /**
     * Depth first: the node's Text entries, then its editable text if any, then each child's texts
     * in order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)) +
            node.children.flatMap { texts(it) }
}
