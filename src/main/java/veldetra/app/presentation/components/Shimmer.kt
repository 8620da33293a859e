/*
 * Returns the animated gradient that paints loading placeholders; reading the animated offset
 * makes callers recompose and get a new Brush as it moves.
 */
package veldetra.app.presentation.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * The loading placeholder brush: a light band that sweeps diagonally over grey, once a second.
 */
@Composable
fun VeldetraShimmer(): Brush {
    val transition = rememberInfiniteTransition(label = "shimmer")
    // Runs linearly from 0 to 1000 px in 1000 ms, then jumps back to 0. At 0 the band spans
    // (-500,-500) to (0,0), off the top-left corner; at 1000 it spans (500,500) to (1000,1000).
    val offset by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(1000, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerOffset"
    )
    // Used at both ends, so the clamped area outside the 500-px strip stays plain grey.
    val base = Color(0xFFE0E0E0)
    return Brush.linearGradient(
        colors = listOf(base, Color(0xFFF5F5F5), base),
        start = Offset(offset - 500f, offset - 500f),
        end = Offset(offset, offset)
    )
}
