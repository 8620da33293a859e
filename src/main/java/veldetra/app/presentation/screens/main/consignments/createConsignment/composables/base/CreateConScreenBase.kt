/*
 * Lays out the shared frame for the create-consignment screens: a header with a back action, a
 * caller-supplied body, and a bottom row of one or two action buttons. Callers pass string
 * resource ids for the title and button labels, plus click lambdas. The body can scroll or not.
 * While screenLoading is true, a spinner replaces the buttons.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus.SubScreensHeader

/**
 * Only titleStringId, screenContent, onBackBtnClick, onSubmitBtnClick and submitBtnEnable are
 * required. The second button stays hidden unless secondBtnVisible is true, and then
 * onSecondBtnClick must be non-null.
 */
@Composable
fun CreateConScreensBase(
    isScreenScrollable: Boolean = true,
    titleStringId: Int,
    btnTextStringId: Int = R.string.newConSubmit,

    // second btn
    secondTextStringId: Int = R.string.editConsignment,
    secondBtnVisible: Boolean = false,

    screenContent: @Composable () -> Unit,
    onBackBtnClick: () -> Unit,
    screenLoading: Boolean = false,
    onSubmitBtnClick: () -> Unit,
    submitBtnEnable: Boolean,
    onSecondBtnClick: (() -> Unit)? = null
) {
    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        // The scroll modifier is built once here and attached to the body column below, so the
        // header stays fixed while only the body scrolls.
        val scrollableModifier =
            if (isScreenScrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 15.dp, bottom = 10.dp)
        ) {
            // header
            SubScreensHeader(
                modifier = Modifier,
                titleStringId = titleStringId,
                onBackBtnClick = onBackBtnClick
            )

            // body
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .then(scrollableModifier),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // Weight is applied only when the body does not scroll. In that case the content
                // column takes all leftover height and pushes the button row to the bottom. A
                // scrolling column measures its children with unbounded height, so weight is
                // skipped there and the content keeps its natural height.
                val applyWeightModifier = if (!isScreenScrollable) Modifier.weight(1F) else Modifier

                Column(
                    modifier = Modifier.then(applyWeightModifier)
                ) {
                    // Adds a fixed 20dp gap between the header and the caller's content.
                    Spacer(modifier = Modifier.height(20.dp))
                    Box(
                        modifier = Modifier.padding(horizontal = 20.dp)
                    ) {
                        screenContent()
                    }
                }

                // The tinted rounded background appears only while loading, so the spinner sits on
                // a button-shaped primary-colored strip instead of bare surface.
                val loadingModifier = if (screenLoading)
                    Modifier.background(
                        MaterialTheme.colorScheme.primary,
                        RoundedCornerShape(10.dp)
                    )
                else Modifier

                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .then(loadingModifier)
                ) {
                    // Loading swaps the buttons out entirely, so neither click handler can fire
                    // until screenLoading turns false.
                    if (screenLoading) {
                        // The secondary color is used so the spinner contrasts with the
                        // primary-colored strip behind it.
                        CircularProgressIndicator(
                            color = MaterialTheme.colorScheme.secondary
                        )
                    } else {
                        // submit btn
                        VeldetraButton(
                            onClick = onSubmitBtnClick,
                            text = stringResource(btnTextStringId),
                            modifier = Modifier.weight(1F),
                            enabled = submitBtnEnable
                        )

                        // Both buttons carry weight 1F, so when the second is shown they split the
                        // row width equally around the 10dp spacer. Otherwise the submit button
                        // fills the whole row.
                        if (secondBtnVisible) {
                            Spacer(Modifier.width(10.dp))
                            // This button has no enabled flag, so it stays clickable even when
                            // submitBtnEnable is false.
                            VeldetraButton(
                                onClick = onSecondBtnClick!!,
                                text = stringResource(secondTextStringId),
                                containerColor = Color.Black,
                                modifier = Modifier.weight(1F)
                            )
                        }
                    }
                }
            }
        }
    }
}
