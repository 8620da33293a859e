/*
 * Shows the account screen: a header with a back action, four label-and-value rows from the view
 * model's profile data, and a QR code built from the user name. The screen reads the current state
 * while composing and does not change it; user actions go back to the view model as events.
 * Navigation and snackbar requests come back as effects, collected for as long as the screen stays
 * composed.
 */
package veldetra.app.presentation.screens.main.profile.account.composable

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.domain.model.home.profile.UserProfileStateModel
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle
import veldetra.app.presentation.screens.main.profile.account.contract.AccountScreenContract
import veldetra.app.presentation.screens.main.profile.account.viewModel.AccountVm
import veldetra.app.presentation.screens.main.profile.util.ProfileScreensHeader

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun AccountScreen(accountVm: AccountVm, snackBarUtil: SnackBarUtil, onNavigate: (AccountScreenContract.Effect.Navigation)-> Unit) {

    // Read once per composition. The rows and the QR code below all come from this one snapshot.
    val userInfo: UserProfileStateModel = accountVm.viewState.value.userData

    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Back does not navigate directly. It sends an event, and any navigation arrives later
            // through the effect collector at the bottom.
            ProfileScreensHeader(title = stringResource(id = R.string.account), onBack = {accountVm.setEvent(AccountScreenContract.Event.OnBackBtnClick)})
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(22.dp))
                ProfileField(
                    profileFieldType = ProfileFieldType.NAME,
                    contentText = userInfo.fullName
                )
                Spacer(modifier = Modifier.height(20.dp))
                ProfileField(
                    profileFieldType = ProfileFieldType.MOBILE,
                    contentText = userInfo.mobile
                )
                Spacer(modifier = Modifier.height(20.dp))
                ProfileField(
                    profileFieldType = ProfileFieldType.USER_NAME,
                    contentText = userInfo.userName
                )
                Spacer(modifier = Modifier.height(20.dp))
                ProfileField(
                    profileFieldType = ProfileFieldType.USER_CODE,
                    contentText = userInfo.userCode
                )
                Spacer(modifier = Modifier.height(20.dp))

                // The code is rebuilt on every composition. At size 800 that is 640,000 pixels,
                // and it is built from the user name, not the user code.
                val qrMap = generateQRCode(contactData = userInfo.userName, size = 800)

                Image(
                    bitmap = qrMap.asImageBitmap(),
                    contentDescription = ""
                )
            }
        }
    }

    // The key is constant, so the collector starts once when the screen enters composition.
    // Recomposition does not restart it, and it is cancelled when the screen leaves.
    LaunchedEffect(key1 = "viewModel_SideEffect") {
        accountVm.effect.onEach {
            // Both effect types are handled here: navigation is passed to the caller, and
            // snackbars are shown in place.
            when(it){
                is AccountScreenContract.Effect.Navigation -> {
                    onNavigate(it)
                }
                is AccountScreenContract.Effect.ShowSnackBar -> {
                    showVeldetraSnackBar(snackBarUtil, it.message, it.snackBarType)
                }
            }
        }.collect()
    }
}

/**
 * Draws one row. The localized title is pinned to the start and the raw value to the end of the
 * same Box.
 */
@Composable
private fun ProfileField(profileFieldType: ProfileFieldType, contentText: String){

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(MyColors.consignmentHeaderColor, RoundedCornerShape(4.dp))
            .padding(17.dp)
    ) {
        // The title and the value share one style, so they differ only in alignment.
        val textStyle = regularTextStyle.copy(color = MyColors.addressContent, fontSize = 14.sp)
        VeldetraText(
            text = stringResource(id = profileFieldType.fieldTitleStringResource),
            modifier = Modifier.align(Alignment.CenterStart),
            style = textStyle
        )

        VeldetraText(
            text = contentText,
            modifier = Modifier.align(Alignment.CenterEnd),
            style = textStyle
        )
    }
}

/**
 * Encodes contactData as a black-on-white QR code of size × size pixels (ZXing's encoder).
 */
fun generateQRCode(contactData: String, size: Int): Bitmap {
    // Width and height are both size, so the matrix is square, and the bitmap built from it is
    // square too.
    val bitMatrix = QRCodeWriter().encode(contactData, BarcodeFormat.QR_CODE, size, size)
    // Pixels are filled row by row: x is index % size and y is index / size. With size 800, index
    // 801 maps to x 1, y 1.
    val pixels = IntArray(size * size) { bitMatrix[it % size, it / size].let { black -> if (black) Color.BLACK else Color.WHITE } }
    // RGB_565 stores no alpha, which is enough for pure black and white pixels.
    return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.RGB_565)
}
