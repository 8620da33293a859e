/*
 * Defines a shared rounded shape and a Material 3 button that dims itself and swallows taps while
 * loading or disabled. A tap passes through two layers: first the choice between the caller's
 * onClick and a no-op, then a remembered wrapper that forwards only if more than 800 ms have
 * passed since the time stored in lastClickTime. While loading, a spinner replaces the text label.
 */
package veldetra.app.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle

/**
 * Declared at top level, so every button uses one shape instance across recompositions.
 */
val veldetraButtonShape: RoundedCornerShape = RoundedCornerShape(10.dp)

@Composable
fun VeldetraButton(
    modifier: Modifier,
    containerColor: Color = MaterialTheme.colorScheme.primary,
    onClick: () -> Unit,
    text: String,
    textColor: Color = Color.White,
    isLoading: Boolean = false,
    height: Dp = 50.dp,
    fontSize: TextUnit = 14.sp,
    border: BorderStroke? = null,
    enabled : Boolean = true
) {
    // Full opacity only when not loading and enabled; enabled with isLoading true gives 0.6.
    val disableAlpha = if (isLoading != true && enabled) 1f else 0.6f
    // Remembering the empty lambda keeps its identity stable, so the remember key below does not
    // change on every recomposition while blocked.
    val onClickEnable = if (isLoading != true && enabled) onClick else remember { {} }
    // Height is fixed from the parameter; the 1 dp minimum applies only when incoming constraints
    // set none.
    val buttonModifier = modifier
        .alpha(disableAlpha)
        .height(height)
        .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)

    Button(
        // Ignore clicks that come within 800 ms of the previous one
        onClick = remember(onClickEnable) {
            {
                val debounceInterval = 800L
                val currentTime = System.currentTimeMillis()
                // With a last click at 10000 and a tap at 10500 the gap is 500, not above 800, so
                // the tap is dropped.
                if (currentTime - lastClickTime > debounceInterval) {
                    // Only accepted taps move the stamp, so dropped taps do not extend the window.
                    lastClickTime = currentTime
                    // While blocked this calls the no-op, but the stamp above has still been
                    // updated.
                    onClickEnable()
                }
            }
        },
        modifier = buttonModifier,
        shape = veldetraButtonShape,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor),
        border = border,
    ) {
        if (isLoading == true) {
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                CircularProgressIndicator(color = MaterialTheme.colorScheme.secondary)
            }
        } else {
            // The copy keeps mediumTextStyle's other attributes and overrides only colour and
            // size.
            VeldetraText(
                text = text,
                textStyle = mediumTextStyle.copy(color = textColor, fontSize = fontSize)
            )

        }
    }
}
