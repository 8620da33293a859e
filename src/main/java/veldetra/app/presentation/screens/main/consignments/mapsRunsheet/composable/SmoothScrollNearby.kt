package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls the list by an estimated distance in pixels, animated over duration milliseconds.
 */
suspend fun smoothScrollNearby(listState: LazyListState, distance: Float, duration: Int) {
    listState.animateScrollBy(value = distance, animationSpec = tween(durationMillis = duration))
}
