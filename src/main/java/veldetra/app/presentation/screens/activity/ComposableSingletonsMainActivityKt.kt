package veldetra.app.presentation.screens.activity

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import veldetra.app.presentation.components.SnackBar.VeldetraSnackBar

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsMainActivityKt {
    // Snackbar content used by the main activity's snackbar host
    @JvmField
    val lambda: @Composable (SnackbarData) -> Unit = { data ->
        VeldetraSnackBar(data)
    }
}
