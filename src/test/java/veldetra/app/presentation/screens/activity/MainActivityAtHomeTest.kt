/*
 * Runs MainActivity under StartedAtHome, which logs courier1 in before the start so the splash
 * ends at home. The tests send the app's broadcasts and check the text shown and that
 * SyncLocationService was stopped. They also cut and restore Robolectric's network to check the
 * retry, open the runsheet scanner, and press back twice. A sheet counts as loaded once one of the
 * time window names in WINDOW_NAMES appears, because which window is picked depends on the hour.
 */
package veldetra.app.presentation.screens.activity

import android.content.Intent
import android.net.ConnectivityManager
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import veldetra.app.driver.di.remote.api.retrofit.ProvideRetrofit
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.StartedAtHome
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.main.home.BottomNavItems
import veldetra.app.presentation.util.service.SyncLocationService

/**
 * MainActivity with courier1 logged in before the start, so the splash ends at home: its two
 * receivers, its snackbar host, the list's scanner and the double back that exits.
 */
@RunWith(AndroidJUnit4::class)
class MainActivityAtHomeTest {
    /**
     * Annotated on the getter so JUnit can apply the rule, which builds app and the logged-in
     * start before each test.
     */
    @get:Rule
    val home = StartedAtHome()
    private val compose = home.compose
    /**
     * A getter because home.app is lateinit and is assigned only when the rule runs, after this
     * class's fields exist.
     */
    private val app get() = home.app

    private fun text(id: Int) = app.context.getString(id)

    /**
     * The intent is limited to the app's own package.
     */
    private fun send(action: String) = app.context.sendBroadcast(Intent(action).setPackage(app.context.packageName))

    /**
     * Takes the next service stop Robolectric recorded and expects it to be SyncLocationService.
     */
    private fun assertSyncStopped() =
        assertEquals(SyncLocationService::class.java.name, shadowOf(app.context).nextStoppedService.component!!.className)

    // A loaded sheet shows the name of the time window picked for it; which one depends on the hour.
    private fun awaitSheet(vararg windows: Int) = compose.waitUntil(20_000) {
        // getValue throws for a window number missing from WINDOW_NAMES.
        windows.any { compose.onAllNodesWithText(WINDOW_NAMES.getValue(it)).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun openRunsheet() {
        home.await(text(R.string.consListRunsheetTab))
        compose.onNodeWithText(text(R.string.consListRunsheetTab)).performClick()
    }

    @Test
    fun fakeLocationShowsTheWarningAndStopsSyncing() {
        // Waits for the first bottom-nav label, so the broadcast is sent only once home is
        // showing.
        home.await(text(BottomNavItems.first().labelId))
        send("com.veldetra.app.DetectFakeLocation")
        home.await(text(R.string.not_possible_activate_fake_location))
        assertSyncStopped()
    }

    @Test
    fun failedAuthenticationLogsOut() {
        home.await(text(BottomNavItems.first().labelId))
        send(ProvideRetrofit.AUTHENTICATE_BROADCAST)
        home.await(text(R.string.phoneNumberEntryMessage))
        assertSyncStopped()
        // Polls because the screen can change before the stored user is cleared; both the user
        // number and the token must end up empty.
        awaitUntil { app.storedUser.userNo.isEmpty() && app.storedUser.accessToken.isEmpty() }
    }

    @Test
    fun aFailedFetchOffersARetryThatFetchesAgain() {
        val manager = app.context.getSystemService(ConnectivityManager::class.java)!!
        val connectivity = shadowOf(manager)
        // Saved so the same network can be restored after the failure.
        val network = manager.activeNetworkInfo
        // Waits for a pickup window (1 or 2) first, so the network is cut only after that sheet
        // has loaded.
        awaitSheet(1, 2)
        // With no active network, the runsheet fetch that follows fails with the network error.
        connectivity.setActiveNetworkInfo(null)
        openRunsheet()
        home.await(text(R.string.networkError))
        connectivity.setActiveNetworkInfo(network)
        compose.onNodeWithText(text(R.string.retry)).performClick()
        // A runsheet window (3, 4 or 5) showing proves the retry fetched again and succeeded.
        awaitSheet(3, 4, 5)
    }

    @Test
    fun theRunsheetScannerOpens() {
        openRunsheet()
        awaitSheet(3, 4, 5)
        // The scanner button is the clickable node inside the text field's node.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasSetTextAction())).performClick()
        // Passes once no text field is left, meaning the scanner has replaced the list.
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun backTwiceWithinTwoSecondsExitsFromTheList() {
        home.await(text(R.string.consListRunsheetTab))
        // Back presses are dispatched on the UI thread.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        assertEquals(text(R.string.ExitOfAppToastMessage), ShadowToast.getTextOfLatestToast())
        // The first press only shows the exit toast.
        assertFalse(compose.activity.isFinishing)
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        // The second press, right after the first, finishes the activity.
        assertTrue(compose.activity.isFinishing)
    }

    private companion object {
        /** The seed data's time windows: 1 and 2 for pickups, 3 to 5 for the runsheet. */
        val WINDOW_NAMES = mapOf(1 to "جمع‌آوری صبح", 2 to "جمع‌آوری عصر", 3 to "توزیع صبح", 4 to "توزیع ظهر", 5 to "توزیع عصر")
    }
}
