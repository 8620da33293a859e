/*
 * Runs ManifestVm through its basic-info step and barcode scanning against a started app.
 * chooseBasicInfo selects a status, an agent and a driver and submits them, which loads the
 * expected consignments into the table state. Each scan then sorts a barcode into the approved or
 * failed lists, or sets a barcode message. The table getter rereads the view state on each use, so
 * the conditions polled by awaitUntil always see current values.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import veldetra.app.domain.model.util.agent.AgentModel
import veldetra.app.domain.model.util.driver.DriverModel
import veldetra.app.domain.model.util.status.StatusModel
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.StartedApp
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.effects
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.Effect
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.Event

/**
 * Checking scanned consignments against the expected list and saving them as one manifest, courier1 logged in.
 */
@RunWith(AndroidJUnit4::class)
class ManifestVmTest {

    private val app = StartedApp().apply { logIn() }
    private val vm = app.viewModel<ManifestVm>()
    private val effects = vm.effects()
    private val table get() = vm.viewState.value.consTableState

    @After
    fun stop() = app.close()

    private fun chooseBasicInfo() {
        vm.setEvent(Event.OnSelectStatus(StatusModel("3", "PU", "")))
        vm.setEvent(Event.OnSelectAgent(AgentModel("11", "", "", "", "", "")))
        vm.setEvent(Event.OnSelectDriver(DriverModel("501", "", "", "", "0")))
        vm.setEvent(Event.OnSubmitBasicInfoBtnClick)
    }

    private fun scan(barcode: String, done: () -> Boolean) {
        vm.setEvent(Event.OnBarcodeCaptured(barcode))
        awaitUntil(done)
    }

    @Test
    fun scannedConsignmentsAreCheckedAndSaved() {
        chooseBasicInfo()
        // The two expected numbers come from the seed data for these choices; approving one of
        // them moves it out of expectedCons.
        awaitUntil { table.expectedCons == mutableListOf("1000101", "1000102") }

        // A barcode with a letter in it sets the wrongBarcodeFormat message rather than entering a
        // list.
        scan("10001x") { vm.viewState.value.barcodeMessageState.showMessage }
        assertEquals(app.context.getString(R.string.wrongBarcodeFormat), vm.viewState.value.barcodeMessageState.message)
        scan("1000101") { table.approvedCons == listOf("1000101") }
        // The second scan of an approved number is caught as a duplicate; the wait ends on the
        // message, since no list changes.
        scan("1000101") { vm.viewState.value.barcodeMessageState.message == app.context.getString(R.string.duplicateBarcode) }
        // 1000203 was not expected, so it goes to failedCons, and only 1000102 is still expected
        // after the approval of 1000101.
        scan("1000203") { table.failedCons == listOf("1000203") }
        assertEquals(listOf("1000102"), table.expectedCons)

        vm.setEvent(Event.OnCreateManifestBtnClick)
        awaitUntil { Effect.NavigationEffect.NavigateBackToConsScreen in effects }
    }

    @Test
    fun aFailedLoadOffersARetry() {
        // With the backend stopped, the load that follows the basic info times out, and the only
        // effect is a snackbar carrying the timeOutError text and a retry action.
        app.backend.stop()
        chooseBasicInfo()
        awaitUntil { effects.isNotEmpty() }
        val error = effects.single() as Effect.ShowSnackBarMessage
        assertEquals(app.context.getString(R.string.timeOutError), error.message)
        assertEquals(app.context.getString(R.string.retry), error.actionLabel)
    }
}
