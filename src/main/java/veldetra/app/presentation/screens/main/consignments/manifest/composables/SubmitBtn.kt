/*
 * Shows one full-width button under the manifest form and picks it from the view state: either
 * submitting the basic information or creating the manifest. Each button passes its click to
 * ManifestVm as an event.
 */
package veldetra.app.presentation.screens.main.consignments.manifest.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestVm

@Composable
fun SubmitBtn(manifestVm: ManifestVm) {
    val uiState = manifestVm.viewState

    // While showBasicInfoForm is true, the submit button stays disabled until
    // basicInformationFilled becomes true.
    if (uiState.value.showBasicInfoForm) {
        VeldetraButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            text = stringResource(id = R.string.submit),
            onClick = {
                manifestVm.setEvent(ManifestContract.Event.OnSubmitBasicInfoBtnClick)
            },
            enabled = uiState.value.basicInformationFilled
        )
    } else {
        // The create-manifest button passes isLoading through and is enabled only while
        // approvedCons holds at least one consignment, so an empty list disables it.
        VeldetraButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            text = stringResource(id = R.string.createManifest),
            isLoading = uiState.value.isLoading,
            onClick = {
                manifestVm.setEvent(ManifestContract.Event.OnCreateManifestBtnClick)
            },
            enabled = uiState.value.consTableState.approvedCons.isNotEmpty()
        )
    }
}
