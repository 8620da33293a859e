/*
 * Shows the phone-number OTP entry screen and hands all input and submission to VerifyOtpVM. The
 * typed code lives in the view model's otp state: the fields write it through setOtp, and both
 * auto-completion and the submit button read it back to send a SubmitOtpCode event with the phone
 * number. The view-model state drives the button's loading spinner and hides the keyboard while
 * loading. A one-off effect flow from the same view model is collected for navigation and snackbar
 * messages.
 */
package veldetra.app.presentation.screens.login.otp

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.OtpFields
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle
import veldetra.app.presentation.util.string.getPhoneNumberOtpEntryMessage
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun PhoneNumberOTPScreen(
    phoneNumber: String,
    verifyOtpVM: VerifyOtpVM,
    snackBarUtil: SnackBarUtil,
    onNavigationRequested: (navigationEffect: VerifyOtpContract.Effect.Navigation) -> Unit
) {

    val uiState = verifyOtpVM.viewState
    // Spaces are removed before counting, so "12 3" counts as 3 and keeps the button disabled;
    // only exactly 4 non-space characters enable it. Because this reads otp.value, it is
    // recomputed on each recomposition after setOtp.
    val isButtonEnable = verifyOtpVM.otp.value.replace(" ", "").length == 4

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        VeldetraIcon(
            resId = R.drawable.otp_mobile_ic,
            modifier = Modifier
                .width(190.dp)
                .height(240.dp)
                .padding(vertical = 50.dp)
        )

        VeldetraText(
            text = getPhoneNumberOtpEntryMessage(phoneNumber),
            style = regularTextStyle.copy(fontSize = 14.sp)
        )

        Spacer(modifier = Modifier.size(20.dp))

        OtpFields(
            otp = verifyOtpVM.otp.value,
            onValueChange = {
                verifyOtpVM.setOtp(it)
            },
            onOtpCompleted = {
                Log.d("otpComplete", "otp completed")
                verifyOtpVM.setEvent(
                    VerifyOtpContract.Event.SubmitOtpCode(
                        otp = verifyOtpVM.otp.value,
                        phoneNumber = phoneNumber
                    )
                )
            }
        )

        Spacer(modifier = Modifier.size(20.dp))

        VeldetraButton(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(R.string.submit),
            isLoading = uiState.value.isLoading,
            enabled = isButtonEnable,
            onClick = {
                verifyOtpVM.setEvent(
                    VerifyOtpContract.Event.SubmitOtpCode(
                        otp = verifyOtpVM.otp.value,
                        phoneNumber = phoneNumber
                    )
                )
            },
        )
    }


    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on the whole state value, so it reruns on every state change but hides the keyboard
    // only when the new state is loading.
    LaunchedEffect(key1 = uiState.value) {
        if (uiState.value.isLoading) {
            keyboardController?.hide()
        }
    }


    // A constant key starts collection once when the screen enters composition and cancels it when
    // the screen leaves; recomposition does not restart it, and collect() suspends for that whole
    // time.
    LaunchedEffect("viewModel_SideEffect") {
        verifyOtpVM.effect.onEach { effect ->
            when (effect) {
                is VerifyOtpContract.Effect.Navigation.ToMainScreen -> {
                    // Navigation is passed to the caller rather than handled here.
                    onNavigationRequested(effect)
                }

                is VerifyOtpContract.Effect.ShowVerifyOtpSnackBarMessage -> {
                    // The message, its type, action label and action callback all come from the
                    // effect; snackBarUtil is supplied by the caller.
                    showVeldetraSnackBar(
                        snackBarUtil,
                        effect.message,
                        effect.snackBarType,
                        effect.actionLabel,
                        effect.onActionClick
                    )
                }
            }
        }.collect()
    }

}
