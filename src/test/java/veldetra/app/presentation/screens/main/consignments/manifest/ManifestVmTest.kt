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
import veldetra.app.presentation.screens.main.consignments.ConsignmentsTestGraph
import veldetra.app.presentation.screens.main.consignments.ConsignmentsTestGraph.Companion.awaitUntil
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.Effect
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.Event

/**
 * Checking scanned consignments against the expected list and saving them as one manifest.
 */
@RunWith(AndroidJUnit4::class)
class ManifestVmTest {

    private val graph = ConsignmentsTestGraph()
    private val vm = with(graph) {
        ManifestVm(fetchLocalData, manifestUseCase, fetchUser, fetchUser, errorMessageMapper, fetchStringResource)
    }
    private val effects = ConsignmentsTestGraph.collect(vm.effect)
    private val table get() = vm.viewState.value.consTableState

    @After
    fun close() = graph.close()

    private fun chooseBasicInfo() {
        vm.setEvent(Event.OnSelectStatus(StatusModel("3", "PU", "")))
        vm.setEvent(Event.OnSelectAgent(AgentModel("11", "", "", "", "", "")))
        vm.setEvent(Event.OnSelectDriver(DriverModel("501", "", "", "", "0")))
        vm.setEvent(Event.OnSubmitBasicInfoBtnClick)
    }

    private fun scan(barcode: String, done: () -> Boolean) {
        vm.setEvent(Event.OnBarcodeCaptured(barcode))
        awaitUntil("check of $barcode", done)
    }

    @Test
    fun scannedConsignmentsAreCheckedAndSaved() {
        chooseBasicInfo()
        awaitUntil("expected list") { table.expectedCons == mutableListOf("1000101", "1000102") }

        scan("10001x") { vm.viewState.value.barcodeMessageState.showMessage }
        assertEquals(graph.context.getString(R.string.wrongBarcodeFormat), vm.viewState.value.barcodeMessageState.message)
        scan("1000101") { table.approvedCons == listOf("1000101") }
        scan("1000101") { vm.viewState.value.barcodeMessageState.message == graph.context.getString(R.string.duplicateBarcode) }
        scan("1000203") { table.failedCons == listOf("1000203") }
        assertEquals(listOf("1000102"), table.expectedCons)

        vm.setEvent(Event.OnCreateManifestBtnClick)
        awaitUntil("saved") { Effect.NavigationEffect.NavigateBackToConsScreen in effects }
    }

    @Test
    fun aFailedLoadOffersARetry() {
        graph.backend.stop()
        chooseBasicInfo()
        awaitUntil("error") { effects.isNotEmpty() }
        val error = effects.single() as Effect.ShowSnackBarMessage
        assertEquals(graph.context.getString(R.string.timeOutError), error.message)
        assertEquals(graph.context.getString(R.string.retry), error.actionLabel)
    }
}
