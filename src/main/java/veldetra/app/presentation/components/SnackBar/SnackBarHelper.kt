/*
 * Shows a styled snackbar through a SnackBarUtil. Inside the util's coroutine scope it dismisses
 * any snackbar already on screen, then hands the host state a VeldetraSnackBarVisuals that carries
 * the message, the type and an optional action.
 */
package veldetra.app.presentation.components.SnackBar

import androidx.compose.material3.SnackbarDuration
import kotlinx.coroutines.launch

var shouldShowUnderHeader: Boolean = true

@JvmName("updateShouldShowUnderHeader")
fun setShouldShowUnderHeader(value: Boolean) {
    shouldShowUnderHeader = value
}

suspend fun SnackBarUtil.showVeldetraSnackBar(message: String, snackBarType: SnackBarType) =
    showVeldetraSnackBar(this, message, snackBarType)

suspend fun showVeldetraSnackBar(
    snackBarUtil: SnackBarUtil,
    message: String,
    snackBarType: SnackBarType,
    actionLabel: String? = null,
    onActionClick: (() -> Unit)? = null,
    duration: SnackbarDuration = SnackbarDuration.Short
){

    // Wraps the caller's action so that the snackbar dismisses itself after the action runs; with
    // no action this stays null.
    val updateOnActionClick: (() -> Unit)? = if (onActionClick != null) {
        {
            onActionClick()
            snackBarUtil.snackBarHostState.currentSnackbarData?.dismiss()
        }
    } else {
        null
    }

    // The call launches instead of awaiting, so this function returns before the snackbar is gone.
    snackBarUtil.coroutineScope.launch {
        // Dismissing first lets the new snackbar replace the current one instead of waiting in the
        // host state's queue behind it.
        snackBarUtil.snackBarHostState.currentSnackbarData?.dismiss()

        val snackBarVisuals = VeldetraSnackBarVisuals(
            message = message,
            actionLabel = actionLabel,
            onActionClick = updateOnActionClick,
            duration = duration,
            snackBarType = snackBarType

        )

        snackBarUtil.snackBarHostState.showSnackbar(
            snackBarVisuals
        )
    }

}
