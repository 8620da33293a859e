/*
 * Renders a username and password login form backed by UserNameLoginVm, with the logo above it.
 * Each keystroke goes straight to setUserName or setPassword, and the login button or the Done key
 * sends Event.OnLoginButtonClick through setEvent. From the view state only isLoading is read: it
 * drives the button's loading look, blocks the Done key and triggers hiding the keyboard. One-shot
 * effects from the view model's effect flow become snackbars or are passed to
 * onNavigationRequested, so the caller decides how to navigate. The only state kept locally is
 * whether the password is shown.
 */
package veldetra.app.presentation.screens.login.username_password

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.VeldetraTextField
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle
import veldetra.app.presentation.screens.login.username_password.UserNameLoginContract.Effect
import veldetra.app.presentation.screens.login.username_password.UserNameLoginContract.Event

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun UserNameLoginScreen(
    userNameLoginVm: UserNameLoginVm,
    snackBarUtil: SnackBarUtil,
    onNavigationRequested: (navigationEffect: Effect.Navigation) -> Unit,
) {
    // The state holder is kept rather than its value, so the Done lambda reads uiState.value at
    // the moment the key is pressed, not the value captured at composition.
    val uiState = userNameLoginVm.viewState

    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment
            .CenterHorizontally
    ) {
        VeldetraIcon(
            resId = R.drawable.app_logo,
            modifier = Modifier
                .width(190.dp)
                .height(240.dp)
        )
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment
                .Start
        ) {
            // The focus manager is read here so the username field's Next action can move focus
            // down to the password field.
            val focusManager = LocalFocusManager.current
            VeldetraText(
                modifier = Modifier.align(alignment = Alignment.Start),
                text = stringResource(id = R.string.userName),
                textStyle = regularTextStyle.copy(fontSize = 14.sp)
            )
            Spacer(modifier = Modifier.height(2.dp))
            // The field shows the view model's current text and sends every change back through
            // setUserName, so the view model is the only holder of the username. It requests a
            // numeric keyboard with a 15-character limit, and Next moves focus to the password
            // field.
            VeldetraTextField(
                modifier = Modifier.fillMaxWidth(),
                value = userNameLoginVm.userName.value,
                onValueChange = { userNameLoginVm.setUserName(it) },
                textSize = 14.sp,
                maxLength = 15,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(focusDirection = FocusDirection.Next) }
                ),
            )
            Spacer(modifier = Modifier.height(8.dp))
            VeldetraText(
                modifier = Modifier.align(alignment = Alignment.Start),
                text = stringResource(R.string.password),
                textStyle = regularTextStyle.copy(fontSize = 14.sp)
            )
            Spacer(modifier = Modifier.height(2.dp))
            // remember keeps the show/hide flag across recompositions, starting hidden; it is not
            // rememberSaveable, so it resets to hidden when the composition is recreated.
            val passwordVisibility = remember { mutableStateOf(false) }
            VeldetraTextField(
                modifier = Modifier.fillMaxWidth(),
                value = userNameLoginVm.password.value,
                onValueChange = { userNameLoginVm.setPassword(it) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        if (!uiState.value.isLoading &&
                            userNameLoginVm.run { password.value.isNotBlank() && userName.value.isNotBlank() }
                        ) {
                            // Done sends the login event only when nothing is loading and both
                            // fields hold non-blank text; for example, username "123" with
                            // password "   " sends nothing, because the password is blank.
                            userNameLoginVm.setEvent(Event.OnLoginButtonClick)
                        }
                    }
                ),
                textSize = 14.sp,
                maxLength = 15,
                visualTransformation =
                if (passwordVisibility.value) {
                    // With visibility on, the text is drawn as typed; otherwise
                    // PasswordVisualTransformation masks each character, while the view model
                    // still receives the real text.
                    VisualTransformation.None
                } else PasswordVisualTransformation(),
                leadingIcon = {
                    if (passwordVisibility.value) {
                        // The icon shows the current visibility; tapping it flips the remembered
                        // flag, which recomposes the field with the other transformation.
                        VeldetraIcon(
                            resId = R.drawable.visibility_on,
                            modifier = Modifier.clickable { passwordVisibility.value = false },
                            tint = MyColors.textFieldInputColor
                        )
                    } else {
                        VeldetraIcon(
                            resId = R.drawable.visibility_off,
                            modifier = Modifier.clickable { passwordVisibility.value = true },
                            tint = MyColors.textFieldInputColor
                        )
                    }
                }
            )
            Spacer(Modifier.height(16.dp))
            // Unlike the Done handler, this check ignores isLoading; the loading flag is passed to
            // the button separately as isLoading.
            val isButtonEnable =
                userNameLoginVm.run { password.value.isNotBlank() && userName.value.isNotBlank() }
            VeldetraButton(
                Modifier.fillMaxWidth(),
                enabled = isButtonEnable,
                onClick = { userNameLoginVm.setEvent(Event.OnLoginButtonClick) },
                text = stringResource(id = R.string.loginButton),
                isLoading = uiState.value.isLoading
            )
        }
    }

    /** Collects side effects emitted by `userNameLoginVm.effect` and handles each one. */
    LaunchedEffect(key1 = "viewModel_SideEffect") {
        // The LaunchedEffect key is a constant, so this collection starts once when the screen
        // enters composition, is not restarted on recomposition, and is cancelled when the screen
        // leaves. Effects are handled one at a time in the order they are emitted.
        userNameLoginVm.effect.onEach { effect ->
            when (effect) {
                is Effect.ShowSnackBar -> showVeldetraSnackBar(
                    snackBarUtil = snackBarUtil,
                    message = effect.message,
                    snackBarType = effect.snackBarType,
                    actionLabel = effect.actionLabel,
                    onActionClick = effect.onActionClick
                )

                is Effect.Navigation -> onNavigationRequested(effect)
            }
        }.collect()
    }

    /** Hides the keyboard while loading */
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on the whole state value, this effect runs again each time a non-equal state arrives,
    // and it hides the keyboard only when that state is loading. The controller can be null, so it
    // is called with a safe call.
    LaunchedEffect(key1 = uiState.value){
        if (uiState.value.isLoading){
            keyboardController?.hide()
        }
    }


}
