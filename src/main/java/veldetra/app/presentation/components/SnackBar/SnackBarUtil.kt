/*
 * Holds the snackbar host state together with the coroutine scope that snackbars on it are
 * launched in.
 */
package veldetra.app.presentation.components.SnackBar

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

data class SnackBarUtil(
    val snackBarHostState: SnackbarHostState,
    val coroutineScope: CoroutineScope
)
