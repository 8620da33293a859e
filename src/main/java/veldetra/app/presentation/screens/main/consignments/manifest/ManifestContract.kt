/*
 * Declares the manifest screen's contract: one immutable State the screen draws from, the Event
 * types the screen can send, and the one-shot Effect types for navigation and snack bars. State
 * holds the basic info form (status, agent, driver), the consignment table, the barcode scanner
 * overlay and dialog flags. Event and Effect nest sealed subgroups, so a single when branch can
 * match a whole group.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.util.agent.AgentModel
import veldetra.app.domain.model.util.driver.DriverModel
import veldetra.app.domain.model.util.status.StatusModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestVm.SelectedTab

/**
 * The private constructor means the outer class can't be created; it only groups the nested types.
 */
class ManifestContract private constructor() {

    /**
     * A default State() is not loading, shows the basic info form with fields editable, has empty
     * lists and nothing selected, and hides the scanner and both dialogs.
     */
    data class State(
        val isLoading: Boolean = false,

        // vars related to basic info form
        val consList: List<ConModel> = emptyList(),
        val inputConsignmentNumber: String = "",
        val showBasicInfoForm: Boolean = true,
        val statusesList: List<StatusModel> = emptyList(),
        val selectedStatus: StatusModel? = null,
        val agentsList: List<AgentModel> = emptyList(),
        val selectedAgent: AgentModel? = null,
        val driverList: List<DriverModel> = emptyList(),
        val selectedDriver: DriverModel? = null,

        val consTableState: ConsTableState = ConsTableState(),

        val showBarcodeScanner: Boolean = false,
        val barcodeMessageState: BarcodeMessageModel = BarcodeMessageModel(),

        val showCloseScreenDialog: Boolean = false,

        val showEditBasicInfoDialog: Boolean = false,
        val areFieldsEditable: Boolean = true,
        val isCurrentListEmpty: Boolean = true,
    ) : ViewState {

        /**
         * This is worked out again on each read, so copies stay in step. It is true only when all
         * three picks are non-null; status and agent chosen but driver still null gives false.
         */
        val basicInformationFilled get() =
            if (selectedStatus != null && selectedAgent != null && selectedDriver != null) true
            else false

        /**
         * Consignment numbers are kept as plain strings. The lists are mutable, so a copy() that
         * doesn't replace them shares the same list objects.
         */
        data class ConsTableState(
            val isLoading: Boolean = false,
            val expectedCons: MutableList<String> = mutableListOf(), // all the cons on this screen
            val approvedCons: MutableList<String> = mutableListOf(), // the cons which pass the validation
            val failedCons: MutableList<String> = mutableListOf(), // the cons which do not pass the validation
            val selectedTab: SelectedTab = SelectedTab.ALL_CONS, // selected header tab on the cons table
        )

        /**
         * Hidden and empty by default; the colour is kept as a string, not as a colour type.
         */
        data class BarcodeMessageModel(
            val barcode: String = "",
            val message: String = "",
            val showMessage: Boolean = false,
            val barcodeColor: String = "",
        )
    }

    sealed class Event : ViewEvent {
        // events related to the basic information form
        data class OnSelectStatus(val status: StatusModel?) : Event()
        data class OnSelectAgent(val agent: AgentModel?) : Event()
        data class OnSelectDriver(val driver: DriverModel?) : Event()
        data object OnSubmitBasicInfoBtnClick : Event()

        data object OnCreateManifestBtnClick : Event()

        /**
         * The flag tells the init handling whether the screen was reached from the scanner.
         */
        data class OnInitScreen(val isNavigatedFromScanner: Boolean) : Event()

        sealed class ConsTableEvents : Event() {
            data class OnConsHeaderSelect(val tab: SelectedTab) : ConsTableEvents()
        }

        data object OnEditBasicInfoBtnClick : Event()

        sealed class EditBasicInfoDialogEvents : Event() {
            data object OnDismiss : EditBasicInfoDialogEvents()
            data object OnCancel : EditBasicInfoDialogEvents()
            data object OnSubmit : EditBasicInfoDialogEvents()
        }

        data class OnConsignmentValueChange(val con: String) : Event()
        data class OnSearchConsignment(val con: String) : Event()

        data object OnScannerIconClick : Event()

        // barcode events
        data class OnBarcodeCaptured(val barcode: String) : Event()
        /**
         * Carries the barcode whose message display time has run out.
         */
        data class OnBarcodeMessageIntervalFinish(val barcode: String) : Event()
        data object OnCloseScanner : Event()

        // close screen event
        data object OnBackBtnClick : Event()
        data object OnCancelBtnClick : Event()
        /**
         * These share their names with EditBasicInfoDialogEvents, so they must be written fully
         * qualified to tell the two dialogs apart.
         */
        sealed class CloseScreenDialogEvents : Event() {
            data object OnDismiss : CloseScreenDialogEvents()
            data object OnCancel : CloseScreenDialogEvents()
            data object OnSubmit : CloseScreenDialogEvents()
        }
    }

    sealed class Effect : ViewSideEffect {
        sealed class NavigationEffect : Effect() {
            data object NavigateBackToConsScreen : NavigationEffect()
        }

        /**
         * Defaults to an Error snack bar with no action. Data class equality compares
         * onActionClick by reference, so two messages with different lambdas are not equal.
         */
        data class ShowSnackBarMessage(
            val message: String = "",
            val snackBarType: SnackBarType = SnackBarType.Error,
            val actionLabel: String? = null,
            val onActionClick: (() -> Unit)? = null,
        ) : Effect()
    }
}
