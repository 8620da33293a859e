/*
 * Shows the splash screen: a centred logo, a spinner while the view model's state reports loading,
 * and the version code pinned to the bottom edge. A LaunchedEffect collects the view model's
 * one-shot effects for as long as the screen is composed. Navigation effects go to the caller's
 * callback, snackbar effects go to the shared SnackBarUtil, and the upgrade effect flips local
 * state that opens a blocking update dialog. The dialog's button sends OnUpdateAppBtnClick back to
 * the view model, so the two exchange data through effects going out and events coming in.
 */
package veldetra.app.presentation.screens.login.splash

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Gets the view model and the snackbar helper from the caller and owns no navigation itself. Each
 * Navigation effect goes to onNavigationRequested unchanged.
 */
@Composable
fun SplashScreen(
    splashScreenVm: SplashScreenVM,
    snackBarUtil: SnackBarUtil,
    onNavigationRequested: (SplashScreenContract.Effect.Navigation) -> Unit
) {
    // Read through .value at each use site, so isLoading and versionCode always come from the
    // current state object.
    val viewState = splashScreenVm.viewState
    // Local UI state rather than view model state. The only assignment in this code sets it to
    // true, so once the upgrade effect arrives the dialog stays on screen.
    val showUpdateVersionDialog = remember { mutableStateOf(false) }

    // The Box centres the logo column, and the version text below is a separate child aligned to
    // the bottom. The version label therefore keeps its place whether or not the spinner or dialog
    // is showing.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The 50 dp bottom padding keeps a fixed gap between the logo and the spinner, which
            // appears directly beneath it.
            VeldetraIcon(
                resId = R.drawable.app_logo,
                modifier = Modifier
                    .padding(bottom = 50.dp)
                    .width(250.dp)
                    .height(325.dp))
            // Progress bar
            if (viewState.value.isLoading) CircularProgressIndicator()
            // Non-dismissable dialog asking the user to update the app
            if (showUpdateVersionDialog.value)
                // The empty onDismissRequest together with both dismiss flags set to false blocks
                // back presses and outside taps. The update button is the only control the dialog
                // offers.
                Dialog(
                    onDismissRequest = {},
                    properties = DialogProperties(
                        dismissOnBackPress = false,
                        dismissOnClickOutside = false
                    )
                ) {
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 25.dp),
                        shape = RoundedCornerShape(4.dp),
                        color = Color.White
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 25.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Spacer(modifier = Modifier.height(15.dp))
                            // The three positional arguments are passed in the order resource,
                            // modifier, then tint colour.
                            VeldetraIcon(
                                R.drawable.ic_shuttle,
                                Modifier.size(64.dp),
                                MaterialTheme.colorScheme.primary
                            )
                            Spacer(modifier = Modifier.height(19.dp))
                            // Align Start overrides the column's centre alignment for this title
                            // only. The icon above stays centred.
                            VeldetraText(
                                modifier = Modifier.align(Alignment.Start),
                                text = stringResource(R.string.newAppVersionTitle),
                                style = boldTextStyle.copy(
                                    color = MaterialTheme.colorScheme.primary,
                                    fontSize = 13.sp
                                )
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            VeldetraText(
                                text = stringResource(R.string.newAppVersionMessage),
                                style = mediumTextStyle.copy(
                                    fontSize = 13.sp
                                ),
                                textAlign = TextAlign.Start
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            // The click only emits an event. Whatever follows from it is decided
                            // by the view model.
                            VeldetraButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(40.dp),
                                onClick = {
                                    splashScreenVm.setEvent(SplashScreenContract.Event.OnUpdateAppBtnClick)
                                },
                                text = stringResource(R.string.newAppVersionButton)
                            )
                            Spacer(modifier = Modifier.height(15.dp))
                        }
                    }
                }
        }
        // Shows viewState.value.versionCode as it is, centred across the full width with 8 dp
        // clearance from the bottom edge.
        VeldetraText(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(bottom = 8.dp),
            textAlign = TextAlign.Center,
            text = viewState.value.versionCode,
            style = mediumTextStyle.copy(
                color = MyColors.textFieldInputColor,
                fontSize = 16.sp,
                fontFamily = FontFamily.Monospace
            )
        )

        // The constant key means the block starts once, when the screen enters composition, and is
        // not restarted on recomposition. collect() suspends until the flow completes or the
        // effect is cancelled when the screen leaves composition.
        LaunchedEffect(key1 = "viewModel_SideEffect", block = {
            splashScreenVm.effect
                .onEach { effect ->
                    when (effect) {
                        is SplashScreenContract.Effect.Navigation -> {
                            // Forwards the effect unchanged, so the caller decides which
                            // destination each Navigation subtype maps to.
                            onNavigationRequested(effect)
                        }

                        SplashScreenContract.Effect.NeedToUpgradeVersion -> {
                            // Recomposition then renders the Dialog branch inside the Column.
                            showUpdateVersionDialog.value = true
                        }

                        is SplashScreenContract.Effect.ShowSnackBar -> {
                            // The effect supplies the message, type, action label and click
                            // handler, and this screen fixes the duration. With Indefinite, the
                            // snackbar does not time out by itself.
                            showVeldetraSnackBar(
                                message = effect.message,
                                snackBarType = effect.snackBarType,
                                actionLabel = effect.actionLabel,
                                onActionClick = effect.onActionClick,
                                duration = SnackbarDuration.Indefinite,
                                snackBarUtil = snackBarUtil
                            )
                        }
                    }
                }.collect()
        })
    }
}
