/*
 * Bundles a snackbar's message, optional action label and click callback, duration, dismiss flag
 * and type as Material 3 SnackbarVisuals.
 */
package veldetra.app.presentation.components.SnackBar

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

/**
 * Every field except snackBarType has a default, so callers must always supply the type.
 */
data class VeldetraSnackBarVisuals(
    override val message: String,
    override val actionLabel: String? = null,
    val onActionClick: (() -> Unit)? = null,
    override val duration: SnackbarDuration = SnackbarDuration.Short,
    override val withDismissAction: Boolean = false,
    val snackBarType: SnackBarType,
) : SnackbarVisuals
