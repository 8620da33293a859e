/*
 * Renders the change-password form and connects it to ChangePasswordViewModel in a one-way loop.
 * Each keystroke and tap is sent to the view model as a ChangePasswordContract event through
 * setEvent. The field texts, the button's loading flag and its enabled state are then redrawn from
 * viewState. One-shot outcomes come back on the view model's effect flow, which a LaunchedEffect
 * collects: navigation goes to the caller's onNavigate, and snackbars go through snackBarUtil.
 * Password visibility flags and the back-press timer live only in remembered local state, never in
 * the view model.
 */
package veldetra.app.presentation.screens.main.profile.changePassword.composable

import android.util.Log
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.VeldetraTextField
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.main.profile.changePassword.contract.ChangePasswordContract
import veldetra.app.presentation.screens.main.profile.changePassword.contract.ChangePasswordContract.Effect
import veldetra.app.presentation.screens.main.profile.changePassword.contract.ChangePasswordContract.Event.ConfirmPasswordChange
import veldetra.app.presentation.screens.main.profile.changePassword.contract.ChangePasswordContract.Event.NewPasswordChange
import veldetra.app.presentation.screens.main.profile.changePassword.contract.ChangePasswordContract.Event.OldPasswordChange
import veldetra.app.presentation.screens.main.profile.changePassword.contract.ChangePasswordContract.Event.OnBackBtnClick
import veldetra.app.presentation.screens.main.profile.changePassword.contract.ChangePasswordContract.Event.OnSubmitBtnClick
import veldetra.app.presentation.screens.main.profile.changePassword.viewmodel.ChangePasswordViewModel
import veldetra.app.presentation.screens.main.profile.util.ProfileScreensHeader
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * The caller supplies the view model that holds all form values, the snackbar helper, and a
 * callback that receives every Navigation effect unchanged; this composable keeps no form data of
 * its own.
 */
@Composable
fun ChangePasswordScreen(
    changePasswordVm: ChangePasswordViewModel,
    snackBarUtil: SnackBarUtil,
    onNavigate: (ChangePasswordContract.Effect.Navigation) -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Form values are read from viewState on each composition and fed back as controlled field
        // values, so a field only changes when the view model publishes a new state; an event the
        // view model ignores leaves the old text showing.
        val uiState = changePasswordVm.viewState.value
        val keyboardController = LocalSoftwareKeyboardController.current
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header's back action sends OnBackBtnClick at once, skipping the two-press timing
            // that the system back button goes through below.
            ProfileScreensHeader(stringResource(R.string.changePassword)) {
                changePasswordVm.setEvent(OnBackBtnClick)
            }
            // Only this inner column adds the 16dp side padding, so the header above still spans
            // the full width.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(40.dp))
                //oldPassword
                val visibleOldPass = remember { mutableStateOf(false) }
                // Shared by the first two fields so the keyboard's Next action moves focus from
                // current to new to confirm password.
                val focusManager = LocalFocusManager.current
                VeldetraText(text = stringResource(id = R.string.currentPassword), style = mediumTextStyle.copy(color = Color.Black))
                // printable ASCII characters accepted for the current password
                val englishCharArray = remember { ' '..'~' }
                Spacer(modifier = Modifier.height(8.dp))
                VeldetraTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = uiState.oldPassword,
                    onValueChange = { text ->
                        changePasswordVm.setEvent(
                            OldPasswordChange(
                                text.filter {
                                    // Characters outside the range are dropped before the event is
                                    // sent, so typing or pasting "pass é1" sends "pass 1"; the
                                    // space stays because it is the range's first character.
                                    it in englishCharArray
                                }
                            )
                        )
                    },
                    trailingIcon = {
                        if (visibleOldPass.value) {
                            // The icon shows the current state: visibility_on while the text is
                            // readable, and tapping it masks the text again; the else branch does
                            // the reverse.
                            VeldetraIcon(
                                resId = R.drawable.visibility_on,
                                modifier = Modifier.clickable {
                                    visibleOldPass.value = false
                                }, tint = MyColors.textFieldInputColor
                            )
                        } else {
                            VeldetraIcon(
                                resId = R.drawable.visibility_off,
                                modifier = Modifier.clickable {
                                    visibleOldPass.value = true
                                }, tint = MyColors.textFieldInputColor
                            )
                        }
                    },
                    visualTransformation = if (visibleOldPass.value) {
                        VisualTransformation.None
                    } else {
                        // Masking only changes how the text is drawn; the view model still
                        // receives and stores the plain characters.
                        PasswordVisualTransformation()
                    },
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = {
                            focusManager.moveFocus(FocusDirection.Next)
                        }
                    )
                )
                //newPassword
                Spacer(modifier = Modifier.height(16.dp))
                VeldetraText(text = stringResource(id = R.string.newPassword), style = mediumTextStyle.copy(color = Color.Black))
                Spacer(modifier = Modifier.height(8.dp))
                val visibleNewPass = remember { mutableStateOf(false) }
                // Unlike the current password, the new and confirm values are forwarded exactly as
                // typed, with no character filtering.
                VeldetraTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = uiState.newPassword,
                    onValueChange = { password ->
                        changePasswordVm.setEvent(
                            NewPasswordChange(
                                password
                            )
                        )
                    },
                    trailingIcon = {
                        if (visibleNewPass.value) {
                            VeldetraIcon(
                                resId = R.drawable.visibility_on,
                                modifier = Modifier.clickable {
                                    visibleNewPass.value = false
                                }, tint = MyColors.textFieldInputColor
                            )
                        } else {
                            VeldetraIcon(
                                resId = R.drawable.visibility_off,
                                modifier = Modifier.clickable {
                                    visibleNewPass.value = true
                                }, tint = MyColors.textFieldInputColor
                            )
                        }
                    },
                    visualTransformation = if (visibleNewPass.value) {
                        VisualTransformation.None
                    } else {
                        PasswordVisualTransformation()
                    },
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = {
                            focusManager.moveFocus(FocusDirection.Next)
                        }
                    )
                )
                //confirmPassword
                Spacer(modifier = Modifier.height(16.dp))
                VeldetraText(text = stringResource(id = R.string.confirmPassword), style = mediumTextStyle.copy(color = Color.Black))
                Spacer(modifier = Modifier.height(8.dp))
                val visibleConfirmPass = remember { mutableStateOf(false) }
                // The last field uses ImeAction.Done, which only hides the keyboard; submitting
                // still requires tapping the button.
                VeldetraTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = uiState.confirmNewPassword,
                    onValueChange = { password ->
                        changePasswordVm.setEvent(
                            ConfirmPasswordChange(
                                password
                            )
                        )
                    },
                    trailingIcon = {
                        if (visibleConfirmPass.value) {
                            VeldetraIcon(
                                resId = R.drawable.visibility_on,
                                modifier = Modifier.clickable {
                                    visibleConfirmPass.value = false
                                }, tint = MyColors.textFieldInputColor
                            )
                        } else {
                            VeldetraIcon(
                                resId = R.drawable.visibility_off,
                                modifier = Modifier.clickable {
                                    visibleConfirmPass.value = true
                                }, tint = MyColors.textFieldInputColor
                            )
                        }
                    },
                    visualTransformation = if (visibleConfirmPass.value) {
                        VisualTransformation.None
                    } else {
                        PasswordVisualTransformation()
                    },
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            keyboardController?.hide()
                        }
                    )
                )
                Spacer(modifier = Modifier.height(80.dp))
                // Each of the three fields needs at least six characters: lengths 6, 8 and 7
                // enable the button, while a length of 5 in any single field disables it. Whether
                // the new and confirm values match is not checked here.
                val isButtonEnable = uiState.oldPassword.length > 5
                        && uiState.newPassword.length > 5
                        && uiState.confirmNewPassword.length > 5
                // OnSubmitBtnClick carries no data because the three values already sit in the
                // view model's state from the change events; isLoading mirrors uiState.loading so
                // the button reflects a running submission.
                VeldetraButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        changePasswordVm.setEvent(OnSubmitBtnClick)
                    },
                    text = stringResource(id = R.string.submitBtn),
                    isLoading = uiState.loading,
                    enabled = isButtonEnable
                )
            }
        }
        // The constant key starts this collector once, when the screen enters composition, and
        // keeps it across recompositions. It is cancelled when the screen leaves, so effects
        // emitted after that are not handled here.
        LaunchedEffect(key1 = "viewModel_SideEffect") {
            // onEach handles each effect as it arrives, and the argument-less collect() just
            // drives the flow until the coroutine is cancelled.
            changePasswordVm.effect.onEach { effect ->
                when (effect) {
                    is Effect.Navigation -> {
                        onNavigate(effect)
                    }
                    is Effect.ShowSnackBar -> {
                        // Message and type come straight from the effect; this screen adds no text
                        // of its own.
                        showVeldetraSnackBar(
                            snackBarUtil = snackBarUtil,
                            message = effect.message,
                            snackBarType = effect.snackBarType,
                        )
                    }
                }
            }.collect()
        }
        // Starts at the time of first composition, so a back press within two seconds of opening
        // the screen already counts as the second press and sends OnBackBtnClick without a toast.
        val lastBackBtnPressedTimeStamp = remember { mutableStateOf(System.currentTimeMillis()) }
        val context = LocalContext.current
        // Resolved once and remembered, rather than looked up again on every back press.
        val exitMessage = remember { context.getString(R.string.ExitOfScreenToastMessage) }
        // a second back press within two seconds leaves the screen, otherwise a hint toast is shown
        BackHandler {
            // Worked example: with the stamp at 10000 ms, a press at 15000 ms gives 5000, which is
            // not under 2000, so the stamp moves to 15000 and the toast shows; a following press
            // at 16200 ms gives 1200 and sends OnBackBtnClick.
            if (
                System.currentTimeMillis() - lastBackBtnPressedTimeStamp.value < 2000
            ) {
                // Writes the current time and the stored stamp to the debug log under the tag
                // testBack before the event is sent.
                Log.d("testBack", System.currentTimeMillis().toString())
                Log.d("testBack", lastBackBtnPressedTimeStamp.value.toString())
                // The stamp is left unchanged on this path; only the toast path below moves it.
                changePasswordVm.setEvent(OnBackBtnClick)
            } else {
                // Each toast restarts the two-second window, so slow repeated presses keep showing
                // the hint instead of ever leaving the screen.
                lastBackBtnPressedTimeStamp.value = System.currentTimeMillis()
                Toast.makeText(
                    context, exitMessage, Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
