/*
 * Drives a manifest-building screen. It loads the status, agent and driver lists into state and
 * lets the user pick one of each as basic info, then fetches the consignments expected for the
 * chosen agent and status. Typed or scanned consignment numbers pass a local format and duplicate
 * check before a use-case call decides whether each is approved or failed, moving it between the
 * expected, approved and failed lists of the table state. UI events arrive through handleEvents,
 * which either updates State with setState or emits one-off Effects such as snack bars and
 * navigation. Every use-case flow is collected in viewModelScope, where Loading, Success and Error
 * become loading flags, table changes or a snack bar with a retry action.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

import android.util.Log
import androidx.lifecycle.viewModelScope
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.util.agent.AgentModel
import veldetra.app.domain.model.util.driver.DriverModel
import veldetra.app.domain.model.util.status.StatusModel
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.home.manifest.ManifestUseCase
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureLocalDataUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.Effect
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.Event
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.State
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.State.BarcodeMessageModel
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.State.ConsTableState
import veldetra.app.presentation.util.barcode.isBarcodeFormatCorrect
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Receives FetchUserMainInfoUseCase twice. The first instance is read once at construction into
 * userInfo. The second is invoked again each time checkCn or saveManifest needs the current user
 * number.
 */
class ManifestVm @Inject constructor(
    private val fetchInfrastructureLocalDataUseCase: FetchInfrastructureLocalDataUseCase,
    private val manifestUseCase: ManifestUseCase,
    private val fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
    private val userInfoUseCase: FetchUserMainInfoUseCase,
    private val errorMessageMapper: ErrorMessageMapper,
    private val fetchStringResource: FetchStringResource,
) : BaseViewModel<State, Event, Effect>() {

    /**
     * Fetched once when the view model is built. OnInitScreen reads its agentNo and userNo to
     * preselect the agent and driver.
     */
    private val userInfo = fetchUserMainInfoUseCase()
    /**
     * Guards against overlapping server checks. checkCn sets it before launching a request and
     * clears it on Success or Error, so a second scan arriving while one is in flight is ignored
     * once it passes the local checks.
     */
    private var isBarcodeProcessing = false

    init {
        viewModelScope.launch {
            // The three lists are fetched one after another in the same coroutine. The state is
            // updated only once, after all three have returned, so the UI never sees a partly
            // filled set of lists.
            val statusList = fetchInfrastructureLocalDataUseCase.fetchStatusList()
            Log.d("data_test", "status list fetched")
            val agentsList = fetchInfrastructureLocalDataUseCase.fetchAgentList()
            Log.d("data_test", "agent list fetched")
            val driversList = fetchInfrastructureLocalDataUseCase.fetchDriversList()
            Log.d("data_test", "driver list fetched")
            // Sample data; not put into the state
            val defaultStatuses = listOf(
                StatusModel("5", "1000", "نبود گیرنده"),
                StatusModel("5", "1000", "نبود بار"),
                StatusModel("5", "1000", " کنسلی")
            )
            val defaultCars = listOf(
                AgentModel("1", "احمدی", "Ahmadi", ".com", "Tehran", "500"),
                AgentModel("1", "محمدی", "Ahmadi", ".com", "Tehran", "500"),
                AgentModel("1", "محمدی", "Ahmadi", ".com", "Tehran", "500")
            )
            val defaultDrivers = listOf(
                DriverModel("1", "رضا", "Ahmadi", ".com", "0"),
                DriverModel("1", "کامبیز", "Ahmadi", ".com", "0"),
                DriverModel("1", "متین", "Ahmadi", ".com", "0")
            )
            // Only the `.list` of each fetched result goes into state. The selected status, agent
            // and driver stay untouched here.
            setState {
                copy(
                    statusesList = statusList.list,
                    agentsList = agentsList.list,
                    driverList = driversList.list
                )
            }

        }
    }

    /**
     * The starting state is a default State. The lists start however State defines them and are
     * filled later by the init coroutine.
     */
    override fun setInitialState() = State()

    override fun handleEvents(event: Event) {
        when (event) {
            is Event.OnBackBtnClick -> {
                // Back does not leave the screen directly. It opens a confirmation dialog, and
                // only that dialog's OnSubmit emits the navigation effect.
                setState { copy(showCloseScreenDialog = true) }
            }

            is Event.OnConsignmentValueChange -> {
                setState { copy(inputConsignmentNumber = event.con) }
            }

            is Event.OnSearchConsignment -> {
                // Search validates whatever the user has typed so far, taken from the current
                // state rather than from the event.
                checkCn(viewState.value.inputConsignmentNumber)
            }

            is Event.OnBarcodeCaptured -> {
                // The captured barcode is first written into the input field so the user sees it,
                // and is then checked exactly like a typed number.
                setState { copy(inputConsignmentNumber = event.barcode) }
                checkCn(event.barcode)
            }

            Event.OnCancelBtnClick -> setState { copy(inputConsignmentNumber = "") }
            Event.OnScannerIconClick -> setState { copy(showBarcodeScanner = true) }
            Event.OnCloseScanner -> setState { copy(showBarcodeScanner = false) }
            is Event.OnSelectStatus -> setState { copy(selectedStatus = event.status) }
            is Event.OnSelectAgent -> setState { copy(selectedAgent = event.agent) }
            is Event.OnSelectDriver -> setState { copy(selectedDriver = event.driver) }
            is Event.ConsTableEvents -> when (event) {
                is Event.ConsTableEvents.OnConsHeaderSelect -> {
                    // Only the tab selection changes. The expected, approved and failed lists are
                    // carried over by the copy.
                    setState { copy(consTableState = consTableState.copy(selectedTab = event.tab)) }
                }
            }

            Event.OnCreateManifestBtnClick -> saveManifest()
            Event.OnSubmitBasicInfoBtnClick -> {
                // Hides the form and the scanner before loading. fetchExpectedCons reopens the
                // form if the server returns no consignments.
                setState { copy(showBasicInfoForm = false, showBarcodeScanner = false) }
                fetchExpectedCons()
            }

            Event.OnEditBasicInfoBtnClick -> {
                // With no approved consignments, nothing can be lost, so the form opens at once.
                // Otherwise a confirmation dialog appears first, because its OnSubmit wipes the
                // table.
                if (viewState.value.consTableState.approvedCons.isEmpty()) {
                    setState { copy(showBasicInfoForm = true, showBarcodeScanner = false) }
                } else {
                    setState { copy(showEditBasicInfoDialog = true, showBarcodeScanner = false) }
                }
            }


            is Event.CloseScreenDialogEvents -> when (event) {
                Event.CloseScreenDialogEvents.OnCancel -> setState { copy(showCloseScreenDialog = false) }
                Event.CloseScreenDialogEvents.OnDismiss -> setState { copy(showCloseScreenDialog = false) }
                is Event.CloseScreenDialogEvents.OnSubmit -> {
                    setEffect { Effect.NavigationEffect.NavigateBackToConsScreen }
                }
            }

            Event.EditBasicInfoDialogEvents.OnCancel -> {
                setState { copy(showEditBasicInfoDialog = false) }
            }

            Event.EditBasicInfoDialogEvents.OnDismiss -> setState { copy(showEditBasicInfoDialog = false) }
            Event.EditBasicInfoDialogEvents.OnSubmit -> {
                // Confirming the edit replaces the table with a fresh ConsTableState and clears
                // the barcode message. Approved, failed and expected consignments are all
                // discarded before the form reopens.
                setState {
                    copy(
                        showBasicInfoForm = true,
                        showEditBasicInfoDialog = false,
                        consTableState = ConsTableState(),
                        barcodeMessageState = BarcodeMessageModel()
                    )
                }
            }

            is Event.OnBarcodeMessageIntervalFinish -> {
                // Only showMessage is turned off. The last barcode, text and colour stay in place,
                // so reopening the message would show the same content.
                val currentBarcodeMessageState = viewState.value.barcodeMessageState
                setState {
                    copy(
                        barcodeMessageState = currentBarcodeMessageState.copy(showMessage = false)
                    )
                }
            }

            is Event.OnInitScreen -> {
                // Acts only when the screen was reached from the scanner. Otherwise the coroutine
                // finishes without changing anything.
                viewModelScope.launch {
                    Log.d("initMani" , "before delay")
                    if (event.isNavigatedFromScanner) {
                        // After a 1000 ms pause, the lookups below search whatever lists the state
                        // holds at that moment. If a list is still empty, find returns null and
                        // the previous selection is kept.
                        delay(1000)
                        Log.d("initMani" , "after delay")
                        // A snapshot is taken so each fallback can reuse the prior selection when
                        // no match is found. For example, if no agent has userNo equal to
                        // userInfo.agentNo, selectedAgent keeps its earlier value.
                        val currentState = viewState.value
                        setState {
                            copy(
                                showBasicInfoForm = false,
                                selectedStatus = statusesList.find { it.code == "PU" }
                                    ?: currentState.selectedStatus,
                                selectedAgent = agentsList.find { it.userNo == userInfo.agentNo }
                                    ?: currentState.selectedAgent,
                                selectedDriver = driverList.find { it.userNo == userInfo.userNo }
                                    ?: currentState.selectedDriver,
                                isCurrentListEmpty = false
                            )
                        }
                        // Runs only after the defaults have been applied, because
                        // fetchExpectedCons reads the selected agent and status from state.
                        fetchExpectedCons()
                    }
                }
            }
        }
    }

    /**
     * Requires selectedAgent and selectedStatus to be set. It passes the agent's userNo and the
     * status id, then maps the resulting flow onto the table's loading flag and expectedCons.
     */
    private fun fetchExpectedCons() {
        viewModelScope.launch {
            manifestUseCase.fetchExpectedData(
                viewState.value.selectedAgent!!.userNo,
                viewState.value.selectedStatus!!.id
            ).collect {
                if (it is Resource.Loading) {
                    setState {
                        copy(
                            consTableState = consTableState.copy(
                                isLoading = true
                            )
                        )
                    }
                }
                if (it is Resource.Success) {
                    // An empty result is treated as unusable basic info. The form reopens, the
                    // scanner hides and the server's message is shown as an error snack bar.
                    if (it.data.cons.isEmpty()) {
                        setState {
                            copy(
                                showBasicInfoForm = true,
                                showBarcodeScanner = false,
                                consTableState = consTableState.copy(isLoading = false)
                            )
                        }
                        setEffect {
                            Effect.ShowSnackBarMessage(
                                message = it.data.message,
                                snackBarType = SnackBarType.Error
                            )
                        }
                    } else {
                        // The received list is copied into a mutable list because checkCn later
                        // removes approved packages from expectedCons in place.
                        setState {
                            copy(
                                consTableState = consTableState.copy(
                                    expectedCons = it.data.cons.toMutableList(),
                                    isLoading = false
                                )
                            )
                        }
                    }
                }
                if (it is Resource.Error) {
                    setState {
                        copy(
                            consTableState = consTableState.copy(
                                isLoading = false
                            )
                        )
                    }
                    setEffect {
                        Effect.ShowSnackBarMessage(
                            message = errorMessageMapper.mapErrorToMessage(it.exception),
                            snackBarType = SnackBarType.Error,
                            actionLabel = fetchStringResource.idToMessage(R.string.retry)
                        ) {
                            // The retry action calls this method again, so it reads whichever
                            // agent and status are selected when the user taps retry.
                            fetchExpectedCons()
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks in a fixed order: format first, then duplicates among approvedCons, then the
     * in-flight gate, and only then the server call. A malformed or already-approved number
     * therefore gets a message even while another check is running.
     */
    private fun checkCn(barcode: String) {
        // A malformed code never reaches the server. The message state records the offending
        // barcode together with the wrong-format text.
        if (!isBarcodeFormatCorrect(barcode)) {
            setState {
                copy(
                    barcodeMessageState = viewState.value.barcodeMessageState.copy(
                        barcode = barcode,
                        message = fetchStringResource.idToMessage(R.string.wrongBarcodeFormat),
                        showMessage = true
                    )
                )
            }
            isBarcodeProcessing = false
            return
        }

        // The duplicate test only covers approvedCons. A number already in failedCons passes this
        // test and is sent to the server again.
        if (viewState.value.consTableState.approvedCons.contains(barcode)) {
            setState {
                copy(
                    barcodeMessageState = viewState.value.barcodeMessageState.copy(
                        barcode = barcode,
                        message = fetchStringResource.idToMessage(R.string.duplicateBarcode),
                        showMessage = true
                    )
                )
            }
            isBarcodeProcessing = false
            return
        }

        // Set before launching, so a second call made before the flow emits is already blocked
        // here.
        if (isBarcodeProcessing) return
        isBarcodeProcessing = true


        viewModelScope.launch {

            // The agent, status and driver must all be selected, since each one's identifier is
            // read with a non-null assertion. The current user number is fetched fresh for every
            // request.
            manifestUseCase.checkCn(
                currentUserNo = userInfoUseCase().userNo,
                cn = barcode,
                agentNo = viewState.value.selectedAgent!!.userNo,
                statusId = viewState.value.selectedStatus!!.id,
                driverId = viewState.value.selectedDriver!!.userNo
            ).collect {
                if (it is Resource.Loading) {
                    isBarcodeProcessing = true
                    setState {
                        copy(
                            consTableState = consTableState.copy(
                                isLoading = true
                            )
                        )
                    }
                }
                if (it is Resource.Success) {
                    isBarcodeProcessing = false
                    setState {
                        copy(
                            consTableState = consTableState.copy(
                                isLoading = false
                            )
                        )
                    }

                    // A server message is shown only when it is non-empty. It is keyed to the
                    // consignmentNo returned by the server and uses the server-supplied colour.
                    if (it.data.message.isNotEmpty()) {
                        setState {
                            copy(
                                barcodeMessageState = barcodeMessageState.copy(
                                    barcode = it.data.consignmentNo,
                                    message = it.data.message,
                                    showMessage = true,
                                    barcodeColor = it.data.messageColor
                                )
                            )
                        }
                    }

                    // The table snapshot is taken after the loading flag was cleared above. The
                    // copies below are built from it instead of from the setState receiver.
                    val currentConsTableState = viewState.value.consTableState
                    // An approved result switches to the submitted tab and clears the input. A
                    // rejected one switches to the failed tab and leaves the input as typed.
                    if (it.data.consignmentApproved) {
                        setState {
                            copy(
                                consTableState = currentConsTableState.copy(
                                    selectedTab = SelectedTab.SUBMITTED_CONS,
                                    expectedCons = currentConsTableState.expectedCons.apply {
                                        // Every package number the server returns leaves the
                                        // expected list. For example, an expectedCons of [A, B, C]
                                        // with packageList [B, C] leaves [A]. apply returns the
                                        // same list object after changing it.
                                        removeAll(it.data.packageList)
                                    },
                                    approvedCons = currentConsTableState.approvedCons.apply {
                                        // The contains check keeps each consignment number once,
                                        // even when the server approves the same number twice.
                                        if (!contains(it.data.consignmentNo)) {
                                            add(it.data.consignmentNo)
                                        }
                                    }
                                ),
                                inputConsignmentNumber = ""
                            )
                        }
                    } else {
                        setState {
                            copy(
                                consTableState = currentConsTableState.copy(
                                    selectedTab = SelectedTab.FAILED_CONS,
                                    failedCons = currentConsTableState.failedCons.apply {
                                        // As with approvals, a failed consignment number is added
                                        // only once, however many times it is scanned.
                                        if (!contains(it.data.consignmentNo)) {
                                            add(it.data.consignmentNo)
                                        }
                                    }
                                )
                            )
                        }
                    }
                }
                if (it is Resource.Error) {
                    isBarcodeProcessing = false
                    setState {
                        copy(
                            consTableState = consTableState.copy(
                                isLoading = false
                            )
                        )
                    }
                    setEffect {
                        Effect.ShowSnackBarMessage(
                            message = errorMessageMapper.mapErrorToMessage(it.exception),
                            snackBarType = SnackBarType.Error,
                            actionLabel = fetchStringResource.idToMessage(R.string.retry)
                        ) {
                            // The retry reruns the whole of checkCn, including the format and
                            // duplicate checks. By then the flag has already been cleared in this
                            // branch, so the retry is not blocked.
                            checkCn(barcode)
                        }
                    }
                }
            }


        }

    }

    /**
     * Sets the loading flag before launching, so the UI shows progress immediately. The approved
     * list is then sent together with the selected agent, status and driver and a freshly fetched
     * user number.
     */
    private fun saveManifest() {
        setState { copy(isLoading = true) }
        viewModelScope.launch {

            manifestUseCase.saveManifest(
                cn = viewState.value.consTableState.approvedCons,
                currentUserNo = userInfoUseCase().userNo,
                agentNo = viewState.value.selectedAgent!!.userNo,
                statusId = viewState.value.selectedStatus!!.id,
                driverNo = viewState.value.selectedDriver!!.userNo
            ).collect {
                if (it is Resource.Loading) {
                    setState {
                        copy(
                            isLoading = true
                        )
                    }
                }
                if (it is Resource.Success) {
                    setState {
                        copy(
                            isLoading = false
                        )
                    }
                    // The result flag decides the outcome, not the transport. On true, a success
                    // snack bar is emitted and then navigation back. On false, the same message is
                    // shown as an error and the screen stays open.
                    if (it.data.result) {
                        setEffect {
                            Effect.ShowSnackBarMessage(
                                message = it.data.message,
                                snackBarType = SnackBarType.Success
                            )
                        }
                        setEffect {
                            Effect.NavigationEffect.NavigateBackToConsScreen
                        }
                    } else {
                        setEffect {
                            Effect.ShowSnackBarMessage(
                                message = it.data.message,
                                snackBarType = SnackBarType.Error
                            )
                        }
                    }
                }
                if (it is Resource.Error) {
                    setState { copy(isLoading = false) }
                    setEffect {
                        Effect.ShowSnackBarMessage(
                            message = errorMessageMapper.mapErrorToMessage(it.exception),
                            snackBarType = SnackBarType.Error,
                            actionLabel = fetchStringResource.idToMessage(R.string.retry)
                        ) {
                            // The retry calls saveManifest again, which resends approvedCons
                            // exactly as they stand when the user taps retry.
                            saveManifest()
                        }
                    }
                }
            }

        }
    }

    private fun addConToList(con: String) {
        setState {
            copy(
                inputConsignmentNumber = "",
            )
        }

        if (Random.nextBoolean()) {
            setState {
                copy(
                    consTableState = viewState.value.consTableState.copy(
                        selectedTab = SelectedTab.SUBMITTED_CONS,
                        approvedCons = viewState.value.consTableState.approvedCons.apply {
                            add(
                                con
                            )
                        }
                    ),
                    showBarcodeScanner = false
                )
            }
        } else {
            setState {
                copy(
                    consTableState = viewState.value.consTableState.copy(
                        selectedTab = SelectedTab.FAILED_CONS,
                        failedCons = viewState.value.consTableState.failedCons.apply {
                            add(
                                con
                            )
                        }
                    ),
                    showBarcodeScanner = false
                )
            }
        }
    }

    /**
     * Tabs of the consignment table, each carrying the string resource for its label. checkCn
     * selects SUBMITTED_CONS or FAILED_CONS after every server answer, and OnConsHeaderSelect lets
     * the user choose any of the three.
     */
    enum class SelectedTab(val stringResId: Int) {
        ALL_CONS(R.string.allCons),
        SUBMITTED_CONS(R.string.submittedCons),
        FAILED_CONS(R.string.failedCons)
    }

}
