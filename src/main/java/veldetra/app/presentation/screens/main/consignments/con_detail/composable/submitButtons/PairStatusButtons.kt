/*
 * Shows a full-width row with a positive and a negative action button driven by ButtonsUiState, or
 * a loading animation in their place while isLoading is true. Each button appears only when its
 * params' visibility flag is set, takes its colours and text resource from those params, and
 * forwards clicks to its own callback.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitButtons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.veldetraButtonShape
import veldetra.app.presentation.components.VeldetraLottie

@Composable
fun PairStatusButtons(
    buttonsUiState: ButtonsUiState,
    onPositiveButtonClick: () -> Unit,
    onNegativeButtonClick: () -> Unit,
    isLoading: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The loading box and both buttons share this height, so the row keeps the same height
        // when isLoading toggles.
        val buttonsHeight = 44.dp
        if (isLoading) {
            // Styled with the button shape and primary colour so it reads as one wide button; no
            // click handler is attached, so neither callback can fire while loading.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(buttonsHeight)
                    .background(MaterialTheme.colorScheme.primary, veldetraButtonShape),
                contentAlignment = Alignment.Center
            ) {
                VeldetraLottie(R.raw.loading_balls)
            }
        } else {
            // If neither flag is set, the row gets no children and shows nothing.
            if (buttonsUiState.positiveBtnParams.visibility) {
                // With weight 1f, two visible buttons split the width left after the 16dp spacer
                // equally, and a single visible button fills the whole row.
                VeldetraButton(
                    modifier = Modifier.weight(1f),
                    containerColor = buttonsUiState.positiveBtnParams.btnBackgroundColor,
                    onClick = onPositiveButtonClick,
                    text = stringResource(buttonsUiState.positiveBtnParams.textId),
                    textColor = buttonsUiState.positiveBtnParams.btnTextColor,
                    height = buttonsHeight
                )
            }
            // The gap is added only between two buttons, so a lone button is not pushed off the
            // row's start edge.
            if (buttonsUiState.positiveBtnParams.visibility && buttonsUiState.negativeBtnParams.visibility) {
                Spacer(modifier = Modifier.width(16.dp)) // Space between buttons
            }
            if (buttonsUiState.negativeBtnParams.visibility) {
                VeldetraButton(
                    modifier = Modifier.weight(1f),
                    containerColor = buttonsUiState.negativeBtnParams.btnBackgroundColor,
                    onClick = onNegativeButtonClick,
                    text = stringResource(buttonsUiState.negativeBtnParams.textId),
                    textColor = buttonsUiState.negativeBtnParams.btnTextColor,
                    height = buttonsHeight
                )
            }
        }
    }
}
