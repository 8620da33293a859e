/*
 * Shows a full-screen, centred error state: an image chosen by resource id, a centred message and
 * a retry button. The caller owns the retry logic, because this composable holds no state and only
 * forwards the click to onRetry.
 */
package veldetra.app.presentation.screens.main.util

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraText

/**
 * The modifier parameter sizes only the image, not the column, so by default the image is 100 dp
 * square. resourceId must name a drawable that painterResource can load.
 */
@Composable
fun ErrorScreen(
    onRetry: () -> Unit, text: String, resourceId: Int,
    modifier: Modifier = Modifier.size(100.dp)
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(resourceId),
            contentDescription = "Internet connection error",
            modifier = modifier,
        )
        // Together the two spacers put 40 dp between the image and the text, and another 30 dp
        // follows before the button.
        Spacer(modifier = Modifier.height(32.dp))

        // Description
        Spacer(modifier = Modifier.height(8.dp))
        VeldetraText(
            text = text,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(30.dp))

        // The label comes from the retry string resource, and the colours are fixed at white on
        // black whatever the theme.
        VeldetraButton(
            modifier = Modifier,
            onClick = onRetry,
            text = stringResource(R.string.retry),
            textColor = Color.White,
            containerColor = Color.Black,
        )
    }
}
