/*
 * Shows a card with the manifest screen's current barcode message, coloured and worded from the
 * view model's barcodeMessageState. When the barcode or message changes, the card's opacity and
 * size shrink together from 1 to 0. After that, the view model gets an
 * OnBarcodeMessageIntervalFinish event for that barcode.
 */
package veldetra.app.presentation.screens.main.consignments.manifest.composables.conRow

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestVm
import veldetra.app.presentation.util.string.containsOnlyDigits

@Composable
fun BoxScope.PreviewAddConMessage(manifestVm: ManifestVm) {
    val barcodeMessageModel = manifestVm.viewState.value.barcodeMessageState
    val showingBarcode = remember(barcodeMessageModel.barcode) { barcodeMessageModel.barcode }
    // The Animatable is held in state so the effect can swap in a fresh one at 1F each time it
    // restarts, instead of continuing from a faded value.
    val alphaState = remember { mutableStateOf(Animatable(1F)) }

    // A message made only of digits is a string resource id
    val isMessageStatic =
        barcodeMessageModel.barcode.isNotEmpty() && barcodeMessageModel.message.containsOnlyDigits()

    // A static message always uses the error colour. Otherwise barcodeColor is read as RGB hex
    // with an opaque alpha prefixed, so "00FF00" becomes 0xFF00FF00, a solid green. Any non-hex
    // text makes toLong throw, and an empty value falls back to black.
    val messageColor = if (isMessageStatic)
        MyColors.errorColor
    else
        if (barcodeMessageModel.barcodeColor.isEmpty()) Color.Black else Color(
        ("FF${barcodeMessageModel.barcodeColor}").toLong(16)
    )

    // For example, a message of "2131755012" is passed to stringResource as that id.
    val message = if (isMessageStatic)
        stringResource(barcodeMessageModel.message.toInt())
    else
        barcodeMessageModel.message

    // Keyed on both barcode and message, so a change to either cancels the running fade and starts
    // over.
    LaunchedEffect(barcodeMessageModel.barcode, barcodeMessageModel.message) {
        alphaState.value = Animatable(1F)
        // animateTo suspends until the fade ends, so the delay below starts only after the full
        // 5.5 s. The finish event therefore comes about 8.7 s after the last change.
        alphaState.value.animateTo(targetValue = 0F, animationSpec = tween(5500))
        delay(3200L)
        // showingBarcode is remembered per barcode, so each barcode shown here sends its own
        // finish event.
        if (showingBarcode == barcodeMessageModel.barcode) {
            manifestVm.setEvent(ManifestContract.Event.OnBarcodeMessageIntervalFinish(barcodeMessageModel.barcode))
        }
    }


    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp)
            .padding(16.dp).clip(RoundedCornerShape(12.dp))
            .graphicsLayer {
                // This is read inside the graphicsLayer block, so each animation frame updates the
                // layer without recomposing the card.
                alpha = alphaState.value.value
                scaleX = alphaState.value.value
                scaleY = alphaState.value.value
            },
        colors = CardDefaults.cardColors(containerColor = messageColor),
        elevation = CardDefaults.cardElevation(8.dp)
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Aligned to the centre, which overrides the Box's TopStart default for this text
            // only.
            VeldetraText(
                Modifier.align(Alignment.Center),
                text = message,
                style = mediumTextStyle.copy(
                    color = Color.White,
                    fontSize = 18.sp
                )
            )

        }
    }

}
