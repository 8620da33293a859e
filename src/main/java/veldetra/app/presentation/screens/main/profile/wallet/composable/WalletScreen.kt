/*
 * Renders the wallet screen as either a full-screen calendar picker or the main layout (balance, a
 * withdraw row, a date filter and the transaction list), chosen by uiState.showCalendar. Every
 * user action is forwarded to WalletVm through setEvent. Where a date range is picked,
 * setIntervalTime is called before the matching event, so the handler reads the new range. Effects
 * from the view model are collected for as long as the screen is composed and turned into
 * navigation callbacks or snack bars. OnInitScreen is sent on first composition, and system back
 * needs two presses within two seconds.
 */
package veldetra.app.presentation.screens.main.profile.wallet.composable

import androidx.compose.foundation.text.KeyboardOptions
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.VeldetraTextField
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.main.profile.util.ProfileScreensHeader
import veldetra.app.presentation.screens.main.profile.wallet.contract.WalletScreenContract
import veldetra.app.presentation.screens.main.profile.wallet.contract.WalletScreenContract.Event
import veldetra.app.presentation.screens.main.profile.wallet.viewModel.WalletVm
import veldetra.app.presentation.screens.main.reports.composable.DatesSection
import veldetra.app.presentation.screens.main.reports.composable.calender.CalenderScreen
import veldetra.app.presentation.util.string.formatWithThousandSeparator
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun WalletScreen(
    walletVm: WalletVm,
    snackBarUtil: SnackBarUtil,
    onNavigate: (WalletScreenContract.Effect.Navigation) -> Unit
) {
    // The rest of the layout reads from this one uiState snapshot per composition, so all branches
    // agree on the flags they check.
    val uiState = walletVm.viewState.value

    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        // The calendar replaces the whole wallet layout instead of overlaying it, so the header,
        // balance and list are not composed while it is shown.
        if (uiState.showCalendar) {
            val intervalTime = walletVm.intervalTime.value
            // CalenderScreen gets the current interval. Its first callback sends
            // OnCalendarBackBtn. Its second receives a pair whose first and second values are
            // stored with setIntervalTime before OnCalendarSubmitClick is sent, so the submit
            // handler sees the chosen range.
            CalenderScreen(intervalTime, {
                walletVm.setEvent(Event.CalendarEvents.OnCalendarBackBtn)
            }, { it ->
                walletVm.setIntervalTime(it.first, it.second)
                walletVm.setEvent(Event.CalendarEvents.OnCalendarSubmitClick)
            })
        } else {
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The header back arrow sends OnBackBtnClick straight away, without the two-press
                // check that the system back handler below applies.
                ProfileScreensHeader(stringResource(R.string.wallet)) {
                    walletVm.setEvent(Event.OnBackBtnClick)
                }
                Column(
                    Modifier.fillMaxSize()
                        .padding(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        Modifier.fillMaxWidth()
                            .background(MyColors.snackBarPositiveBackGroundColor, RoundedCornerShape(4.dp))
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        VeldetraText(
                            textStyle = mediumTextStyle.copy(color = MyColors.walletTextColor),
                            text = stringResource(R.string.walletBalance)
                        )
                        // The amount appears only once fetchCreditModel is non-null; until then
                        // the row shows just the label. The amount is formatted with thousand
                        // separators and followed by a space and the Rial string.
                        uiState.fetchCreditModel?.let {
                            VeldetraText(
                                textStyle = mediumTextStyle.copy(color = MyColors.walletTextColor),
                                text = it.amount.formatWithThousandSeparator() + " " + stringResource(R.string.Rial)
                            )
                        }

                    }
                    Spacer(Modifier.height(8.dp))
                    Row(
                        Modifier.align(Alignment.End).wrapContentHeight(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The text field is composed only in withdraw mode. weight(1f) lets it
                        // take the row width left over beside the fixed 100dp button.
                        if ( uiState.showWithdrawContent) {
                            VeldetraTextField(
                                modifier = Modifier.weight(1f).padding(end = 8.dp),
                                value = uiState.withdrawAmount,
                                onValueChange = {
                                    walletVm.setEvent(Event.OnWithdrawAmountChange(it))
                                },
                                leadingIcon = {
                                    VeldetraText(
                                        textStyle = mediumTextStyle,
                                        text = stringResource(R.string.Rial)
                                    )
                                },
                                trailingIcon = {
                                    VeldetraIcon(
                                        modifier = Modifier.clickable {
                                            // The close icon only sends OnCancelWithdrawIconClick.
                                            // The field disappears only if the view model then
                                            // clears showWithdrawContent.
                                            walletVm.setEvent(Event.OnCancelWithdrawIconClick)
                                        },
                                        imageVector = Icons.Filled.Close,
                                        tint = Color.Black,
                                    )
                                },
                                singleLine = true,
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
                            )
                        }
                        // One button serves both steps, and its label and action both follow
                        // showWithdrawContent. Outside withdraw mode it shows the withdraw label
                        // and sends OnWithdrawBtnClick. In withdraw mode it shows the submit label
                        // and sends OnSubmitWithdrawBtnClick.
                        val btnTitle =
                            if (uiState.showWithdrawContent) stringResource(R.string.submit) else stringResource(
                                R.string.withdraw
                            )
                        // isLoading is tied to withdrawLoading, so the button reflects a withdraw
                        // request that is still in progress.
                        VeldetraButton(
                            modifier = Modifier.width(100.dp).height(50.dp),
                            containerColor = Color.Black,
                            onClick = {
                                 if (uiState.showWithdrawContent) {
                                    walletVm.setEvent(Event.OnSubmitWithdrawBtnClick)
                                } else {
                                    walletVm.setEvent(Event.OnWithdrawBtnClick)
                                }
                            },
                            text = btnTitle,
                            textColor = Color.White,
                            isLoading = uiState.withdrawLoading
                        )
                    }
                    Spacer(Modifier.height(16.dp))
                    Divider(
                        thickness = 1.dp,
                        color = MyColors.consignmentItemDividerColor
                    )
                    VeldetraText(
                        modifier = Modifier.padding(vertical = 16.dp),
                        text = stringResource(R.string.withdrawHistory),
                        textStyle = boldTextStyle.copy(color = MyColors.consignmentDetailHeaderTextColor)
                    )
                    // The interval is read again here for the history filter. As in the calendar
                    // branch, the first callback stores the picked pair before sending
                    // OnSpecificDayClick. The second callback only sends OnDateSectionClick.
                    val intervalTime = walletVm.intervalTime.value
                    DatesSection(intervalTime, {
                        walletVm.setIntervalTime(it.first, it.second)
                        walletVm.setEvent(Event.OnSpecificDayClick)
                    }, {
                        walletVm.setEvent(Event.OnDateSectionClick)
                    })
                    Spacer(Modifier.height(32.dp))
                    // The list is drawn from uiState.transactionsModel, so it changes only when
                    // the view model publishes new state.
                    TransactionList(uiState.transactionsModel)

                }

            }
        }

        //side effect
        LaunchedEffect("viewModel_SideEffect") {
            // The constant key starts this collector once and keeps it across recompositions.
            // collect() suspends for the life of the flow, and the coroutine is cancelled when
            // WalletScreen leaves composition. Each effect is handled in onEach: Navigation
            // effects go to onNavigate, and ShowSnackBar effects are shown through snackBarUtil.
            walletVm.effect.onEach { effect ->
                when (effect) {
                    is WalletScreenContract.Effect.Navigation -> onNavigate(effect)
                    is WalletScreenContract.Effect.ShowSnackBar -> {
                        showVeldetraSnackBar(snackBarUtil, effect.message, effect.snackBarType)
                    }
                }
            }.collect()
        }
        //First time launch
        LaunchedEffect(Unit) { walletVm.setEvent(Event.OnInitScreen) }
        //BackHandler
        val lastBackBtnPressedTimeStamp = remember { mutableStateOf(System.currentTimeMillis()) }
        // The context is read during composition because the BackHandler lambda below needs it to
        // build the Toast.
        val context = LocalContext.current
        // The exit message is remembered, so the string lookup runs once rather than on every
        // recomposition.
        val exitMessage = remember { context.getString(R.string.ExitOfScreenToastMessage) }
        BackHandler {
            // The timestamp starts at the time of first composition, so a back press within two
            // seconds of the screen appearing already counts as the second press. Example: the
            // screen composes at t=0. A press at t=5000 gives 5000 ≥ 2000, so the toast path runs
            // and stores 5000. A press at t=6200 gives 1200 < 2000, so OnBackBtnClick is sent.
            if (System.currentTimeMillis() - lastBackBtnPressedTimeStamp.value < 2000) {
                Log.d("testBack", System.currentTimeMillis().toString())
                Log.d("testBack", lastBackBtnPressedTimeStamp.value.toString())
                walletVm.setEvent(Event.OnBackBtnClick)
            } else {
                // Storing the time of this press starts a new two-second window, so a later slow
                // press shows the toast again instead of leaving.
                lastBackBtnPressedTimeStamp.value = System.currentTimeMillis()
                Toast.makeText(context, exitMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
