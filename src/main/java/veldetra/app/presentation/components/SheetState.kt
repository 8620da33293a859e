/*
 * Builds a Material3 SheetState with fixed drag thresholds of 56dp for position and 125dp for
 * velocity, converted to pixels with the current screen density. By default the sheet starts
 * hidden and skips the partially expanded stop.
 */
package veldetra.app.presentation.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberCustomSheetState(
    skipPartiallyExpanded: Boolean = true,
    initialValue: SheetValue = SheetValue.Hidden,
    skipHiddenState: Boolean = false,
    confirmValueChange: (SheetValue) -> Boolean = { true }
): SheetState {
    val density = LocalDensity.current
    // Both threshold lambdas are remembered per density, so they keep the same identity across
    // recompositions. At density 2.0 they return 112px and 250px.
    val positionalThreshold = remember(density) { { with(density) { 56.dp.toPx() } } }
    val velocityThreshold = remember(density) { { with(density) { 125.dp.toPx() } } }
    // Every argument is a key, so a new confirmValueChange lambda or a density change builds a
    // fresh SheetState and drops the current sheet value.
    return remember(
        skipPartiallyExpanded,
        initialValue,
        skipHiddenState,
        confirmValueChange,
        positionalThreshold,
        velocityThreshold,
    ) {
        SheetState(
            skipPartiallyExpanded = skipPartiallyExpanded,
            positionalThreshold = positionalThreshold,
            velocityThreshold = velocityThreshold,
            initialValue = initialValue,
            confirmValueChange = confirmValueChange,
            skipHiddenState = skipHiddenState,
        )
    }
}
