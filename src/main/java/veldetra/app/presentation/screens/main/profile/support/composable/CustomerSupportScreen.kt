/*
 * Renders a customer-support form where the user enters a subject and a message, then sends or
 * cancels it. Every user action goes to SupportVm as a SupportScreenContract.Event through
 * setEvent. The screen draws the field text, the loading flag and the send button's enabled state
 * from the view model's viewState and never changes that state itself. Navigation and snack-bar
 * effects come back through supportVm.effect. Navigation is passed to the caller's
 * onNavigateRequest, and snack bars are shown with the given snackBarUtil.
 */
package veldetra.app.presentation.screens.main.profile.support.composable

import android.util.Log
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.VeldetraTextField
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.main.profile.support.contract.SupportScreenContract
import veldetra.app.presentation.screens.main.profile.support.viewModel.SupportVm
import veldetra.app.presentation.screens.main.profile.util.ProfileScreensHeader
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Callers provide the view model, the snack-bar helper used for ShowSnackBar effects, and the
 * handler that carries out Navigation effects.
 */
@Composable
fun CustomerSupportScreen(
    supportVm: SupportVm,
    snackBarUtil: SnackBarUtil,
    onNavigateRequest: (SupportScreenContract.Effect.Navigation) -> Unit,
) {

    // A snapshot of the state read during composition; every field, button and loading check below
    // uses this one value.
    val uiState = supportVm.viewState.value

    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(Modifier.fillMaxSize()) {
            ProfileScreensHeader(
                stringResource(R.string.customer_support)
            ) {
                // The header's back action sends the same OnBackBtnClick event that the back
                // handler sends, so both leave the screen the same way.
                supportVm.setEvent(SupportScreenContract.Event.OnBackBtnClick)
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Column {
                    // The subject field shows the view model's subject text and reports each edit
                    // as an event, so the text updates only after the view model writes it back
                    // into viewState.
                    VeldetraTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = uiState.subject,
                        onValueChange = {
                            supportVm.setEvent(SupportScreenContract.Event.OnSubjectTextChange(it))
                        },
                        textAlign = TextAlign.Start,
                        maxLength = 35,
                        hint = stringResource(R.string.messageSubject),
                        shape = RoundedCornerShape(4.dp),
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = Color.White,
                            unfocusedContainerColor = Color.White,
                            focusedIndicatorColor = MaterialTheme.colorScheme.primary,
                            unfocusedIndicatorColor = MyColors.consignmentHeaderColor,
                            unfocusedPlaceholderColor = MyColors.textFieldInputColor
                        )
                    )
                    Spacer(Modifier.height(20.dp))
                    VeldetraText(text = stringResource(R.string.enterMessageText), style = boldTextStyle)
                    Spacer(Modifier.height(8.dp))
                    // The message field keeps a fixed 250 dp height and uses a different container
                    // and border colour from the subject field.
                    VeldetraTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(250.dp),
                        value = uiState.message,
                        onValueChange = {
                            supportVm.setEvent(SupportScreenContract.Event.OnMessageTextChange(it))
                        },
                        textAlign = TextAlign.Start,
                        maxLines = 8,
                        maxLength = 500,
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = MyColors.consignmentHeaderColor,
                            unfocusedContainerColor = MyColors.consignmentHeaderColor,
                            focusedIndicatorColor = MaterialTheme.colorScheme.primary,
                            unfocusedIndicatorColor = MyColors.subjectBorderColor,
                            unfocusedPlaceholderColor = MyColors.textFieldInputColor
                        )
                    )
                }

                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Cancel is hidden while a send is loading. Send is then the only weighted
                    // child in the row, so it spreads to the full width.
                    if(uiState.loading.not())
                        VeldetraButton(
                            modifier = Modifier.weight(1f),
                            containerColor = Color.White,
                            onClick = {
                                supportVm.setEvent(SupportScreenContract.Event.OnCancelBtnClick)
                            },
                            text = stringResource(R.string.cancel),
                            textColor = MyColors.consignmentHeaderTextColor,
                            border = BorderStroke(1.dp, MyColors.addressTitle),
                        )
                    // Send is enabled only when both texts are non-empty. The check is isNotEmpty,
                    // so a subject of a single space still counts and enables it.
                    VeldetraButton(
                        modifier = Modifier.weight(1f),
                        containerColor = Color.Black,
                        onClick = {
                            supportVm.setEvent(SupportScreenContract.Event.OnSubmitBtnClick)
                        },
                        text = stringResource(R.string.send),
                        textColor = Color.White,
                        isLoading = uiState.loading,
                        enabled = uiState.subject.isNotEmpty() && uiState.message.isNotEmpty()
                    )
                }
            }
        }

        // The constant key starts this effect once, when the screen enters composition, and
        // recomposition does not restart it. Collection lasts until the composable leaves and
        // handles effects one at a time in emission order.
        LaunchedEffect(key1 = "viewModel_SideEffect") {
            supportVm.effect
                .onEach { effect ->
                    when (effect) {
                        is SupportScreenContract.Effect.Navigation -> {
                            // The screen does not navigate itself; it hands the effect to the
                            // caller.
                            onNavigateRequest(effect)
                        }

                        is SupportScreenContract.Effect.ShowSnackBar ->
                            showVeldetraSnackBar(
                                snackBarUtil,
                                effect.message,
                                effect.snackBarType
                            )
                    }
                }
                .collect()
        }
    }

    // The timestamp starts at the time of first composition, so a press within two seconds of the
    // screen appearing already counts as the second press.
    val lastBackBtnPressedTimeStamp = remember { mutableStateOf(System.currentTimeMillis()) }

    val context = LocalContext.current
    // Held in remember, the string is read from resources once on first composition.
    val exitMessage = remember { context.getString(R.string.ExitOfScreenToastMessage) }

    // A second back press within two seconds leaves the screen
    BackHandler(false) {
        // The handler compares the current time with the stored press time. With a stored 10000 ms
        // and a press at 11500 ms, the gap is 1500, under 2000, so OnBackBtnClick is sent. A press
        // at 12500 ms gives 2500, so the branch below runs instead.
        if (System.currentTimeMillis() - lastBackBtnPressedTimeStamp.value < 2000L) {
            Log.d("testBack", System.currentTimeMillis().toString())
            Log.d("testBack", lastBackBtnPressedTimeStamp.value.toString())
            supportVm.setEvent(SupportScreenContract.Event.OnBackBtnClick)
        } else {
            // Storing the time of this press starts a new two-second window, so the next press is
            // measured from here and not from the first.
            lastBackBtnPressedTimeStamp.value = System.currentTimeMillis()
            Toast.makeText(context, exitMessage, Toast.LENGTH_SHORT).show()
        }
    }
}
