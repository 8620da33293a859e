/*
 * Shows the profile inbox from MessagesVm's view state and sends the screen's events back to it.
 * The header's back arrow sends OnBackBtnClick, and the view model's replies arrive on its effect
 * flow, which becomes either the navigation callback or a snackbar. While the list is absent or
 * loading only a spinner shows. Once it is loaded, each message becomes a fixed-height row whose
 * left stripe takes the message's own colour string.
 */
package veldetra.app.presentation.screens.main.profile.messages.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.domain.model.profile.messages.MessageModel
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle
import veldetra.app.presentation.screens.main.profile.messages.contract.MessagesScreenContract
import veldetra.app.presentation.screens.main.profile.messages.viewmodel.MessagesVm
import veldetra.app.presentation.screens.main.profile.util.ProfileScreensHeader
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

// The inbox: asks for the messages on entry and lists them, newest as the server sends them.
@Composable
fun MessagesScreen(
    messagesVm: MessagesVm,
    snackBarUtil: SnackBarUtil,
    onNavigationRequested: (MessagesScreenContract.Effect.Navigation) -> Unit
) {
    val messageList = messagesVm.viewState.value.messageList

    Surface(modifier = Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            // Back only sends an event; any navigation from here happens when a Navigation effect
            // reaches the collector below.
            ProfileScreensHeader(stringResource(R.string.messages)) {
                messagesVm.setEvent(MessagesScreenContract.Event.OnBackBtnClick)
            }
            // A null list and a loading one both show the spinner; a loaded but empty list shows
            // an empty column with no placeholder.
            if (messageList == null || messageList.loading) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else {
                // The padding is on the list, so rows span the width less 16 dp each side, with 12
                // dp between rows.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Keying by id keeps each row's composition with its message when the list
                    // changes; Compose throws if two messages share an id.
                    items(messageList.items, key = { it.id }) { MessageRow(it) }
                }
            }
        }
    }

    // The constant key runs this once each time the screen enters composition, not on
    // recompositions. OnInitScreen goes out first, then effects are collected until the screen
    // leaves and the coroutine is cancelled.
    LaunchedEffect(key1 = "viewModel_SideEffect") {
        messagesVm.setEvent(MessagesScreenContract.Event.OnInitScreen)
        messagesVm.effect.onEach {
            when (it) {
                is MessagesScreenContract.Effect.Navigation -> onNavigationRequested(it)
                is MessagesScreenContract.Effect.ShowSnackBar ->
                    showVeldetraSnackBar(snackBarUtil, it.message, it.snackBarType)
            }
        }.collect()
    }
}

// One message: a stripe in the message's colour, then its title, sender and date.
@Composable
private fun MessageRow(message: MessageModel) {
    // parseColor throws for a string it can't read, and runCatching catches any throwable, so a
    // bad or missing colour falls back to the theme's primary instead of breaking the row.
    val stripeColor = runCatching { Color(android.graphics.Color.parseColor(message.color)) }
        .getOrDefault(MaterialTheme.colorScheme.primary)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .background(MyColors.consignmentHeaderColor, RoundedCornerShape(4.dp))
    ) {
        Box(
            Modifier
                .width(4.dp)
                .fillMaxHeight()
                .background(stripeColor)
        )
        // SpaceBetween puts the title at the top and the sender and date line at the bottom of the
        // 72 dp row, inside the 8 dp vertical padding.
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            VeldetraText(
                text = message.title,
                textAlign = TextAlign.Start,
                style = mediumTextStyle.copy(fontSize = 14.sp)
            )
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                VeldetraText(
                    text = message.from,
                    style = regularTextStyle.copy(color = MyColors.addressContent, fontSize = 12.sp)
                )
                VeldetraText(
                    text = message.date,
                    style = regularTextStyle.copy(color = MyColors.addressContent, fontSize = 12.sp)
                )
            }
        }
    }
}
