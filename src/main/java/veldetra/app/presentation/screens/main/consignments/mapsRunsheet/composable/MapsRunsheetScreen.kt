/*
 * Fills the whole screen with a Surface and places NeshanMapView inside it, handing over the view
 * model, snackbar helper and navigation callback that this composable receives.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel.MapsRusnheetVM

@Composable
fun MapsRunsheetScreen(
    mapsRunsheetVm: MapsRusnheetVM,
    snackBarUtil: SnackBarUtil,
    onNavigationRequested: (MapsRunshhetContract.Effect.NavigationEffect) -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        // The arguments are passed by position, so they must stay in NeshanMapView's parameter
        // order: view model, snackbar helper, then callback.
        NeshanMapView(mapsRunsheetVm, snackBarUtil, onNavigationRequested)
    }
}
