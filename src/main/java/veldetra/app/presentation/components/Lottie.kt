/*
 * Plays a Lottie animation from a raw JSON resource in an endless loop inside Compose. The
 * resource is loaded into a composition, a looping progress value is derived from it at the given
 * speed, and that progress drives the drawing.
 */
package veldetra.app.presentation.components

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * The default modifier fills the width and scales the drawing three times around its center
 * without changing the measured layout size.
 */
@Composable
fun VeldetraLottie(
    @RawRes rawJson : Int,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .scale(3f),
    speed : Float = 1f
) {
    val isPlaying by remember { mutableStateOf(true) }
    // The composition loads asynchronously and stays null until parsed, so nothing is drawn at
    // first.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawJson))
    // Progress repeats forever, and speed multiplies the playback rate: 2f plays twice as fast.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever,
        isPlaying = isPlaying,
        restartOnPlay = false,
        speed = speed
    )

    LottieAnimation(
        composition,
        progress,
        modifier = modifier
    )
}
