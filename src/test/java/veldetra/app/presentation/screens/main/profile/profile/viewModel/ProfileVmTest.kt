package veldetra.app.presentation.screens.main.profile.profile.viewModel

import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.StartedApp
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.effects
import veldetra.app.presentation.screens.main.profile.profile.contract.ProfileScreenContract.Effect
import veldetra.app.presentation.screens.main.profile.profile.contract.ProfileScreenContract.Event

/** The profile tab: the user from /refresh_token, the enable switch, the picture upload and log-out. */
@RunWith(AndroidJUnit4::class)
class ProfileVmTest {
    private val app = StartedApp().apply { logIn() }
    private val vm = app.viewModel<ProfileVm>()
    private val effects = vm.effects()

    @After
    fun stop() = app.close()

    @Test
    fun theUserIsShownAndTheSwitchIsSavedThenLogOutLeaves() {
        awaitUntil { vm.viewState.value.userNo == "501" }
        assertEquals("09121234567", vm.viewState.value.userMobile)
        assertEquals("v27", vm.viewState.value.versionCode)
        assertTrue(vm.viewState.value.userEnable.enable)

        vm.setEvent(Event.OnEnableSwitchChanged(false))
        awaitUntil { !vm.viewState.value.userEnable.enable && !vm.viewState.value.userEnable.isLoading }
        assertFalse(app.storedUser.isUserEnable)

        vm.setEvent(Event.OnLogOutBtnClick)
        awaitUntil { effects.isNotEmpty() }
        assertEquals(Effect.Navigation.BackToHomeScreen, effects.single())
        assertEquals("", app.storedUser.accessToken)
    }

    @Test
    fun anUploadedPictureIsShownFromTheAddressTheServerServesItAt() {
        awaitUntil { vm.viewState.value.userNo == "501" }
        val picture = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        vm.setEvent(Event.OnUploadImage(picture))
        awaitUntil { effects.isNotEmpty() && vm.viewState.value.userPicture.startsWith("http://") }
        assertEquals(SnackBarType.Success, (effects.single() as Effect.ShowSnackBar).snackBarType)

        val get = URL(vm.viewState.value.userPicture).openConnection() as HttpURLConnection
        assertEquals(200, get.responseCode)
        assertEquals("image/jpeg", get.contentType)
        val jpeg = get.inputStream.use { it.readBytes() }
        assertEquals(listOf(0xFF, 0xD8), jpeg.take(2).map { it.toInt() and 0xFF })
        val image = ImageIO.read(ByteArrayInputStream(jpeg))
        assertEquals(8 to 6, image.width to image.height)
    }
}
