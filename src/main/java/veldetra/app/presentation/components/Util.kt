/*
 * Debounces clicks in two ways. The modifier keeps a separate remembered timestamp for each
 * element, while the plain function shares one top-level timestamp across all of its callers.
 */
package veldetra.app.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Any debounceOnclick call blocks every other such call for the interval.
 */
var lastClickTime = 0L
fun Modifier.debounceClickable(debounceInterval: Long = 800L, enabled: Boolean = true, onClick: () -> Unit): Modifier =
    composed {
        // This shadows the top-level variable and belongs to this composed element only.
        var lastClickTime by remember { mutableLongStateOf(0L) }

        this.clickable(enabled = enabled) {
            val currentTime = System.currentTimeMillis()
            // With an interval of 800 and a last click at 1000, a click at 1500 is ignored and one
            // at 1800 fires.
            if (currentTime - lastClickTime < debounceInterval) return@clickable // Ignore rapid clicks
            lastClickTime = currentTime
            onClick()
        }
    }

fun debounceOnclick(debounceInterval: Long = 800L,
                    onClick: () -> Unit){
    val currentTime = System.currentTimeMillis()
    // The check is strict, so a click exactly 800ms later is ignored here, unlike in the modifier.
    if (currentTime - lastClickTime > debounceInterval){
        lastClickTime = currentTime
        onClick()
    }
}
