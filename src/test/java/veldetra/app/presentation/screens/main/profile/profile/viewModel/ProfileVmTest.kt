/*
 * Runs against the full app started at its home screen through the StartedAtHome rule, reusing its
 * compose rule and its app. One test takes ProfileVm from the activity's ViewModelProvider and
 * drives it with events, checking the view state, the effects and the stored user. The others work
 * through the UI: openProfileTab clicks the profile tab and waits for the courier's mobile number,
 * after which the tests tap the switch, confirm dialogs, or feed a picked image through
 * Robolectric's shadow activity and content resolver and sample the avatar's pixels.
 */
package veldetra.app.presentation.screens.main.profile.profile.viewModel

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.StartedAtHome
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.effects
import veldetra.app.presentation.screens.main.profile.profile.contract.ProfileScreenContract.Effect
import veldetra.app.presentation.screens.main.profile.profile.contract.ProfileScreenContract.Event

/**
 * The profile tab of the started app: the user from /refresh_token, the enable switch, log-out, and a
 * picked picture, uploaded and drawn in the avatar.
 */
@RunWith(AndroidJUnit4::class)
class ProfileVmTest {
    @get:Rule
    val home = StartedAtHome()
    private val compose = home.compose
    /**
     * As a getter, this reads home.app at each use rather than once when the test class is built.
     */
    private val app get() = home.app

    private fun openProfileTab() {
        val profile = compose.activity.getString(R.string.profile)
        home.await(profile)
        compose.onNodeWithText(profile).performClick()
        // The mobile number appearing marks the profile content as shown.
        home.await("09121234567")
    }

    @Test
    fun theUserIsShownAndTheSwitchIsSavedThenLogOutLeaves() {
        // The splash stores the user it refreshed before it opens home; the switch is saved after that.
        home.await(compose.activity.getString(R.string.profile))
        // Keyed to the activity, the provider returns the ProfileVm held for that owner, creating
        // one if none exists.
        val vm = ViewModelProvider(compose.activity)[ProfileVm::class.java]
        val effects = vm.effects()
        awaitUntil { vm.viewState.value.userNo == "501" }
        assertEquals("09121234567", vm.viewState.value.userMobile)
        assertEquals("v27", vm.viewState.value.versionCode)
        assertTrue(vm.viewState.value.userEnable.enable)

        // Turning the switch off must end with enable false and not loading, after which the
        // stored user reports isUserEnable false.
        vm.setEvent(Event.OnEnableSwitchChanged(false))
        awaitUntil { !vm.viewState.value.userEnable.enable && !vm.viewState.value.userEnable.isLoading }
        assertFalse(app.storedUser.isUserEnable)

        // Log-out emits exactly one BackToHomeScreen effect and blanks the stored access token.
        vm.setEvent(Event.OnLogOutBtnClick)
        awaitUntil { effects.isNotEmpty() }
        assertEquals(Effect.Navigation.BackToHomeScreen, effects.single())
        assertEquals("", app.storedUser.accessToken)
    }

    @Test
    fun theSwitchAsksToDisableTheEnabledCourierThenToEnableAgain() {
        openProfileTab()
        // The courier starts enabled, so the first tap asks disableCheck and the second asks
        // enableCheck; after each confirm, the stored flag must be true only in the enable round.
        for (ask in listOf(R.string.disableCheck, R.string.enableCheck)) {
            compose.onNode(isToggleable()).performClick()
            home.await(compose.activity.getString(ask))
            // The app's buttons take one tap in 800 ms.
            Thread.sleep(800)
            compose.onNodeWithText(compose.activity.getString(R.string.submit)).performClick()
            compose.waitUntil(10_000) { app.storedUser.isUserEnable == (ask == R.string.enableCheck) }
        }
    }

    @Test
    fun aPictureFromThePickerIsUploadedAndDrawnInTheAvatar() {
        openProfileTab()

        // The edit badge opens the picker, which returns a red picture.
        compose.onNode(hasClickAction() and !isToggleable() and !hasText("", substring = true)).performClick()
        val picked = Uri.parse("content://media/picker/0/1")
        // A 64 by 64 bitmap filled with red is compressed to PNG and registered as the content of
        // the picked URI, so reading that URI yields the red image.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        shadowOf(compose.activity.contentResolver).registerInputStream(picked, ByteArrayInputStream(png.toByteArray()))
        // The tap started the picker for a result; its intent is answered on the UI thread with
        // RESULT_OK and the picked URI.
        val picker = shadowOf(compose.activity).nextStartedActivityForResult
        compose.runOnUiThread { shadowOf(compose.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked)) }

        // The avatar circle draws it from the address the server serves it at.
        val avatar = compose.onNode(
            SemanticsMatcher.expectValue(SemanticsProperties.Shape, CircleShape) and !hasClickAction() and !hasAnyAncestor(hasClickAction()),
            useUnmergedTree = true
        )
        // For up to ten seconds, the centre pixel of the avatar circle, the one with no click
        // action on it or above it, must read strongly red: red above 200, and green and blue
        // below 50.
        compose.waitUntil(10_000) {
            val image = avatar.captureToImage().asAndroidBitmap()
            image.getPixel(image.width / 2, image.height / 2).let { Color.red(it) > 200 && Color.green(it) < 50 && Color.blue(it) < 50 }
        }
    }
}
