package veldetra.app.presentation.screens.main.consignments.consList.composable

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm
import veldetra.app.presentation.util.barcode.CameraMode
import veldetra.app.presentation.util.barcode.ComposableCam
import veldetra.app.presentation.util.barcode.isBarcodeFormatCorrect
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@ExperimentalPagerApi
@Composable
private fun ScreenContent(
    consignmentsListVm: ConsignmentsListVm,
    snackBarUtil: SnackBarUtil,
    onNavigationRequest: (navigationEffect: ConsignmentsListContract.Effect.NavigationEffect) -> Unit,
    onShowScanner: (isVisible: Boolean) -> Unit
) {
    val viewModel = consignmentsListVm
    val keyboardController = LocalSoftwareKeyboardController.current
    val viewState = consignmentsListVm.viewState.value

    // Sent once when this content enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        consignmentsListVm.setEvent(ConsignmentsListContract.Event.OnInitScreen)
    }

    val state = remember {
        mutableStateOf(false)
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Remembered above the camera branch, so the selected page survives while the scanner
        // replaces the list.
        val pagerState = rememberPagerState()


        if (viewState.showBarcodeScanner) {
            ComposableCam(
                Modifier.fillMaxSize(),
                onCloseScanner = { closeScanner(consignmentsListVm, onShowScanner) },
                onBarcodeCaptured = { barcode ->
                    if (isBarcodeFormatCorrect(barcode)) {
                        Log.d("barcodeTest", "captured")
                        // The barcode is dispatched before the scanner is closed. Invalid formats
                        // are ignored and the camera stays open.
                        consignmentsListVm.setEvent(
                            ConsignmentsListContract.Event.OnBarcodeCaptured(
                                barcode
                            )
                        )
                        consignmentsListVm.setEvent(
                            ConsignmentsListContract.Event.ToggleScanner(
                                false,
                                onShowScanner
                            )
                        )
                    }
                },
                cameraMode = CameraMode.BARCODE_CAPTURE,
                isScannerMode = true
            )
        } else {
            ConsListHeader(consignmentsListVm = consignmentsListVm)
            if (consignmentsListVm.viewState.value.userEnableSwitchState.isSwitchValue) {
                ConsListBody(
                    consignmentsListVm,
                    pagerState,
                    snackBarUtil,
                    onNavigationRequest,
                    onShowScanner
                )
            } else {
                DisableDriverWarning()
            }
        }

        // Keyed on the current page, so this runs once on first composition for the starting page
        // and again on every tab change. OnTabChange is sent before FetchConsList so the tab
        // switch is handled before the list for the new page is requested.
        LaunchedEffect(pagerState.currentPage) {
            Log.d(
                "pagerTest",
                "pagerState.currentPage is ${pagerState.currentPage}  pager scope called"
            )
            viewModel.setEvent(ConsignmentsListContract.Event.OnTabChange)
            Log.d("FetchConsList", "FetchConsList called from pagerState.currentPage")
            viewModel.setEvent(
                ConsignmentsListContract.Event.FetchConsList(
                    currentTab = pagerState.currentPage
                )
            )
        }
    }

    // Runs on first composition too, so the location service is started or stopped once at entry
    // and again whenever the enable flag flips.
    LaunchedEffect(consignmentsListVm.viewState.value.userEnableSwitchState.isSwitchValue) {
        if (viewModel.viewState.value.userEnableSwitchState.isSwitchValue) {
            viewModel.setEvent(ConsignmentsListContract.Event.StartLocationService)
        } else {
            viewModel.setEvent(ConsignmentsListContract.Event.StopLocationService)
        }
    }

    // The constant key starts effect collection once and keeps it running across recompositions. A
    // changing key would cancel and restart the collector.
    LaunchedEffect(key1 = "viewModel_SideEffect") {
        consignmentsListVm.effect.onEach {
            screenContentEffect(onNavigationRequest, keyboardController, snackBarUtil, it)
        }.collect()
    }
}
