/*
 * Draws the manifest screen from ManifestVm's view state and sends each user action back to the
 * view model as a ManifestContract event. On first composition it sends OnInitScreen with the
 * scanner flag. After that, the state flags choose between the camera, the basic-info form, or the
 * summary with consignment search and table, plus at most one confirmation dialog. A second effect
 * collects the view model's effect stream, turning navigation effects into onNavigationRequest
 * calls and message effects into snackbars. The submit button stays at the bottom whatever content
 * is shown.
 */
package veldetra.app.presentation.screens.main.consignments.manifest.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.CloseScreenDialog
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus.SubScreensHeader
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestVm
import veldetra.app.presentation.util.barcode.isBarcodeFormatCorrect
import veldetra.app.presentation.util.barcode.ComposableCam

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun ManifestScreen(
    isNavigatedFromScanner: Boolean,
    manifestVm: ManifestVm,
    snackBarUtil: SnackBarUtil,
    onNavigationRequest: (ManifestContract.Effect.NavigationEffect) -> Unit,
) {

    // Keyed on Unit, so the init event is sent once when the screen enters composition, not on
    // every recomposition; a later change to isNavigatedFromScanner is not sent again.
    LaunchedEffect(key1 = Unit) {
        manifestVm.setEvent(ManifestContract.Event.OnInitScreen(isNavigatedFromScanner))
    }

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
    ) {
        // Read once per composition of this content, so every branch below works from the same
        // snapshot of the flags.
        val state = manifestVm.viewState.value
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this column all the height left over after SubmitBtn, which keeps
            // the button pinned to the bottom edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // While the scanner is shown, the header with its back button and the form or
                // summary are replaced by the camera, so leaving the scanner goes through
                // OnCloseScanner.
                if (!state.showBarcodeScanner) {
                    SubScreensHeader(
                        modifier = Modifier.padding(bottom = 8.dp),
                        titleStringId = R.string.manifest,
                        onBackBtnClick = {
                            manifestVm.setEvent(ManifestContract.Event.OnBackBtnClick)
                        })

                    // Example: with showBasicInfoForm false and the scanner hidden, the summary,
                    // the search field and, further down, the consignment table are all shown.
                    if (state.showBasicInfoForm) {
                        BasicInformation(manifestVm)
                    } else {
                        BasicInfoSummary(manifestVm)
                        Spacer(Modifier.height(8.dp))
                        SearchCon(manifestVm)
                    }
                } else {
                    ComposableCam(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(200.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        onCloseScanner = {
                            manifestVm.setEvent(ManifestContract.Event.OnCloseScanner)
                        },
                        onCaptureBarcode = {
                            if (isBarcodeFormatCorrect(it)) {
                                // Only captures that pass isBarcodeFormatCorrect reach the view
                                // model; for any other value no event is sent.
                                manifestVm.setEvent(ManifestContract.Event.OnBarcodeCaptured(it))
                            }
                        }
                    )
                }
                // This check sits outside the scanner branch, so the table stays visible under the
                // camera whenever the basic-info form is hidden.
                if (!state.showBasicInfoForm) {
                    Spacer(Modifier.height(16.dp))
                    ConsTable(manifestVm)
                }
            }

            SubmitBtn(manifestVm)
        }

        // Because of the else-if, the close-screen dialog wins when both dialog flags are set, so
        // at most one dialog is shown at a time.
        if (state.showCloseScreenDialog)
            CloseScreenDialog(
                R.string.closeNewConsignmentScreenWarning,
                onDialogDismiss = {
                    manifestVm.setEvent(ManifestContract.Event.CloseScreenDialogEvents.OnDismiss)
                },
                onSubmitClick = {
                    manifestVm.setEvent(ManifestContract.Event.CloseScreenDialogEvents.OnSubmit)
                },
                onCancelClick = {
                    manifestVm.setEvent(ManifestContract.Event.CloseScreenDialogEvents.OnCancel)
                }
            )
        else if (state.showEditBasicInfoDialog)
            // Same dialog component as above, with a different warning text and routing its three
            // buttons to the edit-basic-info event family.
            CloseScreenDialog(
                R.string.editBasicManifestDataWarning,
                onDialogDismiss = {
                    manifestVm.setEvent(ManifestContract.Event.EditBasicInfoDialogEvents.OnDismiss)
                },
                onSubmitClick = {
                    manifestVm.setEvent(ManifestContract.Event.EditBasicInfoDialogEvents.OnSubmit)
                },
                onCancelClick = {
                    manifestVm.setEvent(ManifestContract.Event.EditBasicInfoDialogEvents.OnCancel)
                }
            )

        // The constant key starts collection once for the screen's lifetime; collect() keeps this
        // coroutine running until it is cancelled when this content leaves composition.
        LaunchedEffect(key1 = "viewModel_SideEffect") {
            manifestVm.effect.onEach {
                when (it) {
                    is ManifestContract.Effect.NavigationEffect -> onNavigationRequest.invoke(it)
                    is ManifestContract.Effect.ShowSnackBarMessage -> {
                        // The message and snackbar type come straight from the effect, so the view
                        // model alone decides the wording and styling.
                        snackBarUtil.showVeldetraSnackBar(
                            message = it.message,
                            snackBarType = it.snackBarType
                        )
                    }
                }
            }.collect()
        }
    }

}
