/*
 * Draws a wallet transaction list model in one of three ways. It shows nothing while the model is
 * null and a spinner while it loads. Otherwise it shows a scrolling column of rows. Each row pairs
 * the description and date, stacked at the start, with the amount at the end. The amount is
 * formatted with thousands separators and followed by the Rial string resource. The model type is
 * imported under an alias because it shares this composable's name.
 */
package veldetra.app.presentation.screens.main.profile.wallet.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.util.string.formatWithThousandSeparator
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle
import veldetra.app.domain.model.profile.wallet.transactions.TransactionList as TransactionListModel

// The wallet's transactions of the chosen days: a loader while they load, then one row each.
@Composable
fun TransactionList(transactions: TransactionListModel?) {
    // A null model draws nothing at all, not even the spinner, so the space stays blank until the
    // caller has a value.
    if (transactions == null) return
    // The spinner's box fills only the width and takes the spinner's own height; the return keeps
    // the list from drawing as well.
    if (transactions.loading) {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }
    LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // No item key is given, so rows are tracked by their position.
        items(transactions.items) { transaction ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MyColors.consignmentHeaderColor, RoundedCornerShape(4.dp))
                    .padding(12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(horizontalAlignment = Alignment.Start) {
                    VeldetraText(
                        text = transaction.description,
                        textAlign = TextAlign.Start,
                        style = mediumTextStyle.copy(fontSize = 14.sp)
                    )
                    VeldetraText(
                        text = transaction.date,
                        style = regularTextStyle.copy(color = MyColors.addressContent, fontSize = 12.sp)
                    )
                }
                // Amount first, then a space and the Rial label from resources; SpaceBetween
                // pushes this text to the row's end.
                VeldetraText(
                    text = transaction.value.formatWithThousandSeparator() + " " + stringResource(R.string.Rial),
                    style = mediumTextStyle.copy(color = MyColors.walletTextColor, fontSize = 14.sp)
                )
            }
        }
    }
}
