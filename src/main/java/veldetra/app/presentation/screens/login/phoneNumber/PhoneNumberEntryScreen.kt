/*
 * Renders a phone-number login screen whose text, loading flag, errors and OTP result all come
 * from the passed view model, and sends user actions back to it as contract events. Typing goes
 * through setPhoneNumberText, while the Done key, the send button and the username-login link each
 * call setEvent. Two LaunchedEffect blocks handle output: one restarts on every new view state to
 * show error or success snackbars, and the other collects the view model's one-off effects for the
 * whole time the screen is shown.
 */
package veldetra.app.presentation.screens.login.phoneNumber

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.components.VeldetraTextField
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle
import veldetra.app.presentation.screens.login.utility.isPhoneNumberValidForSignup

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Navigation is not done here: each Navigation effect is handed to onNavigationRequested, and
 * effect snackbars go through the caller's snackBarUtil.
 */
@Composable
fun PhoneNumberLoginEntryScreen(
    phoneNumberEntryVm: PhoneNumberEntryVM,
    snackBarUtil: SnackBarUtil,
    onNavigationRequested: (PhoneNumberEntryContract.Effect.Navigation) -> Unit
) {

    // Reading .value of this state during composition subscribes the screen, so each new state
    // recomposes it and restarts the effect keyed on it below.
    val loginState = phoneNumberEntryVm.viewState
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 0.dp, horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        VeldetraIcon(
            R.drawable.app_logo,
            modifier = Modifier
                .width(190.dp)
                .height(240.dp),
        )

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            VeldetraText(
                text = stringResource(R.string.phoneNumberEntryMessage), modifier = Modifier
                    .align(
                        Alignment.Start
                    ), style = regularTextStyle.copy(fontSize = 14.sp)
            )

            Spacer(modifier = Modifier.size(20.dp))

            // The field holds no text of its own; it shows the view model's phoneNumber and sends
            // each edit back, so the view model also decides what gets stored.
            VeldetraTextField(
                value = phoneNumberEntryVm.phoneNumber.value,
                onValueChange = remember(phoneNumberEntryVm) {
                    { phoneNumberEntryVm.setPhoneNumberText(it) }
                },
                textSize = 16.sp,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = remember(phoneNumberEntryVm) {
                        {
                            // The Done key sends the current number straight away, without calling
                            // isPhoneNumberValidForSignup as the button does.
                            phoneNumberEntryVm.setEvent(
                                PhoneNumberEntryContract.Event.SubmitPhoneNumber(
                                    phoneNumberEntryVm.phoneNumber.value
                                )
                            )
                        }
                    }
                ),
                modifier = Modifier.fillMaxWidth(),
                maxLength = 11,
            )
            Spacer(modifier = Modifier.size(20.dp))

            // The number is read once per composition so that the alpha and the click guard below
            // test the same value.
            val inputPhoneNumber = phoneNumberEntryVm.phoneNumber.value

            // An invalid number only fades the button to 0.6 alpha; it can still be tapped, but
            // the guard in onClick then does nothing.
            VeldetraButton(
                Modifier
                    .alpha(
                        if (isPhoneNumberValidForSignup(inputPhoneNumber)) 1f else 0.6f
                    )
                    .fillMaxWidth(),
                text = stringResource(R.string.sendMobileOTPButton),
                isLoading = loginState.value.isLoading,
                onClick = remember(inputPhoneNumber,phoneNumberEntryVm) {
                    {
                        // onClick is remembered with inputPhoneNumber as a key, so each edit gives
                        // a new lambda; without that key it would keep checking the number from
                        // its first composition.
                        if (isPhoneNumberValidForSignup(inputPhoneNumber)){
                            phoneNumberEntryVm.setEvent(
                                PhoneNumberEntryContract.Event.SubmitPhoneNumber(
                                    phoneNumberEntryVm.phoneNumber.value
                                )
                            )
                        }
                    }

                }
            )
            Spacer(modifier = Modifier.height(20.dp))

            // This link sends an event with no payload and leaves the view model to decide what
            // happens.
            TextButton(
                onClick = remember(phoneNumberEntryVm) { { phoneNumberEntryVm.setEvent(PhoneNumberEntryContract.Event.OnUserNameLoginButtonClick) } },
                modifier = Modifier.align(Alignment.CenterHorizontally),
            ) {
                Text(text = "ورود با نام کاربری")
            }
        }

        val snackBarScope = rememberCoroutineScope()
        val snackBarHostState = remember { SnackbarHostState() }
        val keyboardController = LocalSoftwareKeyboardController.current
        val snackBarState = remember { mutableStateOf(SnackBarType.Error) }

        // React to each new UI state: hide the keyboard while loading and report errors or the OTP result
        LaunchedEffect(loginState.value) {
            // The keyboard controller can be null, so hiding is skipped when none is available.
            if (loginState.value.isLoading)keyboardController?.hide()
            if (loginState.value.error.isNotEmpty()) {
                snackBarState.value = SnackBarType.Error
                // showSnackbar suspends until the message is dismissed, so it runs in the
                // remembered scope. That lets this effect reach the OTP check, and a restart on
                // the next state does not cancel a snackbar that is already showing.
                snackBarScope.launch {
                    snackBarHostState.showSnackbar(loginState.value.error)
                }
            }
            // A non-null otp counts as success, and its message is shown even if an error snackbar
            // was launched from the same state.
            loginState.value.otp?.let {
                snackBarState.value = SnackBarType.Success
                snackBarScope.launch {
                    snackBarHostState.showSnackbar(it.message)
                }
            }
        }
    }


    // The constant key means the collection starts once and runs until the screen leaves
    // composition, so recompositions neither restart it nor drop effects.
    LaunchedEffect("viewModel_SideEffect") {
        // collect() suspends for as long as the flow is active, and onEach handles each effect as
        // it arrives.
        phoneNumberEntryVm.effect.onEach {
            when (it) {
                is PhoneNumberEntryContract.Effect.Navigation -> {
                    onNavigationRequested(it)
                }

                is PhoneNumberEntryContract.Effect.ShowSnackBar -> showVeldetraSnackBar(
                    snackBarUtil,
                    it.message,
                    it.snackBarType,
                    it.actionLabel,
                    it.onActionClick
                )
            }

        }.collect()
    }
}
