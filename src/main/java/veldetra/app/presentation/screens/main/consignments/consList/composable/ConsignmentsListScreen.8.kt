package veldetra.app.presentation.screens.main.consignments.consList.composable

import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraLottie
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm
import veldetra.app.presentation.screens.main.profile.profile.composable.EnableSwitch
import veldetra.app.presentation.util.broadCast.NotificationBroadCast
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun launchTabSync(
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    tabItem: CONSLIST_TABS,
    consignmentsListVm: ConsignmentsListVm
) {
    // OnTabChange is sent only after the scroll animation ends; if the scope is cancelled first,
    // the event is never sent.
    coroutineScope.launch {
        pagerState.animateScrollToPage(tabItem.pageNumber)
        consignmentsListVm.setEvent(ConsignmentsListContract.Event.OnTabChange)
    }
}

@Composable
fun ConsListHeader(
    consignmentsListVm: ConsignmentsListVm,
) {

    val uiState = consignmentsListVm.viewState.value

    Row(
        Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(Color.White),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // While the enable state is loading, the spinner replaces the switch, so no new toggle can
        // be sent mid-request.
        if (!(uiState.userEnableSwitchState.isLoading)) {
            EnableSwitch(
                uiState.userEnableSwitchState.isLoading,
                { enable ->
                    consignmentsListVm.setEvent(
                        ConsignmentsListContract.Event.OnSwitchEnableDisable(
                            enable
                        )
                    )
                },
                uiState.userEnableSwitchState.isSwitchValue
            )
        } else {
            VeldetraLottie(
                R.raw.loading_black_balls,
                modifier = Modifier
                    .padding(start = 5.dp, top = 5.dp, end = 5.dp)
                    .width(55.dp),
                speed = 2.5f
            )
        }

    }
}

@Composable
fun SwitchText(enable: Boolean) {
    var switchText = R.string.active
    var textStyle = regularTextStyle.copy(color = MyColors.successColor)
    // Enabled shows the active text in the success color; disabled shows the inactive text in the
    // error color.
    if (enable) {
        switchText = R.string.active
        textStyle = regularTextStyle.copy(color = MyColors.successColor)
    } else {
        switchText = R.string.inactive
        textStyle = regularTextStyle.copy(color = MyColors.errorColor)
    }

    VeldetraText(text = stringResource(id = switchText), style = textStyle)
}

// Listens for foreground notifications while the screen is shown and unregisters on dispose.
private fun notificationEffect(
    applicationContext: Context,
    coroutineScope: CoroutineScope,
    consignmentsListVm: ConsignmentsListVm,
    pagerState: PagerState,
    disposableEffect: DisposableEffectScope
): DisposableEffectResult  {

    // The callback keeps the scope, view model and pager state it was created with for as long as
    // it stays registered.
    val notifBroadCast =
        NotificationBroadCast {
            onNotificationEvent(
                coroutineScope,
                consignmentsListVm,
                pagerState,
            )
        }

    // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. The receiver is held by
    // the application context, so it outlives the screen unless the onDispose below unregisters
    // it.
    ContextCompat.registerReceiver(
        applicationContext,
        notifBroadCast,
        IntentFilter("com.veldetra.app.Receive_notification_foreground"),
        ContextCompat.RECEIVER_NOT_EXPORTED
    )

    val notificationManager =
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Opening this screen clears every notification this app has posted, not only consignment
    // ones.
    notificationManager.cancelAll()

    // Unregisters the same instance that was registered, so each effect run adds exactly one
    // receiver and removes it on dispose.
    return disposableEffect.onDispose {
        applicationContext.unregisterReceiver(notifBroadCast)
    }
}

private fun onNotificationEvent(
    coroutineScope: CoroutineScope,
    consignmentsListVm: ConsignmentsListVm,
    pagerState: PagerState
) {
    // The scroll runs asynchronously, so both events below are sent before the pager reaches the
    // pickup sheet page.
    coroutineScope.launch {
        pagerState.animateScrollToPage(CONSLIST_TABS.PICKUP_SHEET.pageNumber)
    }
    consignmentsListVm.setEvent(ConsignmentsListContract.Event.OnTabChange)
    Log.d("FetchConsList", "FetchConsList called from DisposableEffect")

    // Always reloads the pickup sheet tab, whichever tab was showing when the notification
    // arrived.
    consignmentsListVm.setEvent(
        ConsignmentsListContract.Event.FetchConsList(
            CONSLIST_TABS.PICKUP_SHEET.pageNumber
        )
    )
}
