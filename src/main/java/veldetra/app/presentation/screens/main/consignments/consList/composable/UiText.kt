package veldetra.app.presentation.screens.main.consignments.consList.composable

import androidx.annotation.StringRes

/**
 * A text that a screen resolves later, such as a string resource id carried in an event.
 */
sealed class UiText {
    data class StringResource(@StringRes val resId: Int) : UiText()
}
