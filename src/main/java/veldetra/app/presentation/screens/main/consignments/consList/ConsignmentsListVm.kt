/*
 * Drives the consignment list screen by turning UI events into state changes, navigation effects
 * and snackbars through the base view model's setState and setEffect. A tab fetch picks the sheet
 * type and resets the filters when that type changes. getCons then loads the sheet, keeping the
 * full list in currentSheetConsList and the available window and difference ids in
 * lastTimeDiffObject. filterTimeDiffs maps those ids onto the local time windows and differences
 * that init loads, and filterCons derives the visible, sorted list from the search text and
 * selections. It also switches the user's enabled flag remotely and locally, starts or stops the
 * location sync service, and runs barcode lookups.
 */
package veldetra.app.presentation.screens.main.consignments.consList

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.lifecycle.viewModelScope

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.home.consignments.consignmentsList.TimeDiffObject
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.domain.model.util.timeDifference.TimeDifferenceListModel
import veldetra.app.domain.model.util.timeDifference.TimeDifferenceModel
import veldetra.app.domain.model.util.timeWindow.TimeWindowListModel
import veldetra.app.domain.model.util.timeWindow.TimeWindowModel
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchCnUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentList.FetchAndSortConsUseCase
import veldetra.app.domain.usecase.home.consignments.sortedCons.SortedConsUseCase
import veldetra.app.domain.usecase.home.other.DisableEnableUserUseCase
import veldetra.app.domain.usecase.login.RefreshTokenUseCase
import veldetra.app.domain.usecase.util.FetchLocationUseCase
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureLocalDataUseCase
import veldetra.app.domain.usecase.util.permission.RequestPermissionFirstTimeUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseAndroidViewModel
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract.Effect
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract.Event
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract.UserEnableSwitchState
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.sendCallIntent
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.sendLocationIntent
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.timeWindow.getNearestTimeWindow
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.service.SyncLocationService
import veldetra.app.presentation.util.string.FetchStringResource

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps two lists apart: currentSheetConsList holds the whole sheet from the last fetch, while
 * consListState in the view state holds only the filtered, sorted rows shown on screen.
 */
@HiltViewModel
class ConsignmentsListVm @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
    private val fetchInfrastructureLocalDataUseCase: FetchInfrastructureLocalDataUseCase,
    private val updateUserMainInfoUseCase: UpdateUserMainInfoUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val fetchAndSortConsUseCase: FetchAndSortConsUseCase,
    private val fetchCnUseCase: FetchCnUseCase,
    private val requestPermissionFirstTimeUseCase: RequestPermissionFirstTimeUseCase,
    private val disableEnableUserUseCase: DisableEnableUserUseCase,
    private val fetchLocationUseCase: FetchLocationUseCase,
    internal val sortedConsUseCase: SortedConsUseCase,
    internal val errorMessageMapper: ErrorMessageMapper,
    internal val fetchStringResource: FetchStringResource,
) : BaseAndroidViewModel<
        ConsignmentsListContract.State,
        ConsignmentsListContract.Event,
        ConsignmentsListContract.Effect
        >(applicationContext) {

    // Full local list of time windows. It stays empty until the init coroutine loads it, so a
    // filterTimeDiffs call made before then finds no windows.
    private var allTimeWindows: TimeWindowListModel = TimeWindowListModel(emptyList())
    // Full local list of time differences, loaded with the windows in init and empty until then.
    private var allTimeDifferences: TimeDifferenceListModel = TimeDifferenceListModel(emptyList())

    // Unfiltered rows of the current sheet from the last successful fetch, emptied on a failed
    // fetch. filterCons always filters from this list rather than from state, so loosening a
    // filter brings rows back.
    internal var currentSheetConsList: List<ConModel> = emptyList()

    // The running fetch; a new one cancels it, so an older sheet's answer can't land after it.
    private var getConsJob: Job? = null

    // Window and difference ids from the last successful fetch, kept to rebuild the filters once
    // the local lists are loaded.
    private var lastTimeDiffObject: TimeDiffObject? = null

    // The switch state is set synchronously at the end of this block, before the background load
    // below has finished.
    init {
        Log.d("ConsListVm","init block launched first")
        val userNo = fetchUserMainInfoUseCase().userNo
        Log.d("ConsListVm","fetchUserMainInfoUseCase created with hashcode: $fetchUserMainInfoUseCase and user no is : $userNo")

        viewModelScope.launch(Dispatchers.IO) {
            // The local lists are read only after this wait. A fetch that finishes first sees
            // empty lists, so the filters are rebuilt below once the lists are in.
            delay(500)
            allTimeWindows = fetchInfrastructureLocalDataUseCase.fetchTimeWindowList()
            allTimeDifferences = fetchInfrastructureLocalDataUseCase.fetchTimeDifferenceList()
            Log.d("timeDifference","timeDifferences : $allTimeDifferences")
            // Shows every difference until a fetch arrives; filterTimeDiffs later narrows this to
            // the ids the sheet actually has.
            setState {
                copy(
                    currentSheetTimeDifferences = allTimeDifferences.list
                )
            }
            // The rebuild runs on Main, the same dispatcher viewModelScope uses for the event
            // handlers and the getCons collector.
            withContext(Dispatchers.Main) {
                // A local copy lets the null check smart-cast, since the field can change between
                // reads.
                val timeDiffObject = lastTimeDiffObject
                if (timeDiffObject != null) {
                    // Passes the current selections so that choices still present in the sheet
                    // survive the rebuild.
                    filterTimeDiffs(
                        availableTimeDiffs = timeDiffObject,
                        consignmentType = viewState.value.selectedConsignmentType,
                        selectedTimeWindow = viewState.value.selectedTimeWindowModel,
                        selectedTimeDiff = viewState.value.selectedTimeDiffs
                    )
                } else {
                    // No successful fetch yet. With an empty currentSheetConsList this yields an
                    // empty list and hides both filter controls.
                    filterCons()
                }
            }
        }


        // The initial switch value comes from the stored user info; fetchUser may later replace it
        // with the value from the token refresh.
        setState {
            copy(
                userEnableSwitchState = UserEnableSwitchState(
                    isLoading = false,
                    isSwitchValue = fetchUserMainInfoUseCase().isUserEnable
                )
            )
        }
    }

    // From API 26 (O) a service started in the background must go through startForegroundService;
    // older versions use startService.
    private fun startSyncLocationService() {
        val serviceIntent = Intent(applicationContext, SyncLocationService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            applicationContext.startForegroundService(serviceIntent)
        } else {
            applicationContext.startService(serviceIntent)
        }

    }

    // Stops the service using the same explicit component intent that started it.
    private fun stopSyncLocationService() {
        val serviceIntent = Intent(applicationContext,SyncLocationService::class.java)
        applicationContext.stopService(serviceIntent)
    }


    // Sends the new flag for the stored user number and collects the result stream in
    // viewModelScope. On success with a true result it saves the flag locally and shows it. On
    // success with a false result it shows the server message and the opposite value. While
    // loading, and after an error, the switch shows the stored value, and an error offers a retry
    // with the same flag.
    private fun disableEnableUser(enable: Boolean) {
        disableEnableUserUseCase(userNo = fetchUserMainInfoUseCase().userNo, enable)
            .onEach {
                if (it is Resource.Success) {
                    if (it.data.result) {
                        // The user is read again just before copying, so only isUserEnable changes
                        // in the stored record.
                        val currentUser = fetchUserMainInfoUseCase.invoke()
                        updateUserMainInfoUseCase.invoke(
                            currentUser.copy(isUserEnable = enable)
                        )
                        setState {
                            copy(
                                userEnableSwitchState = UserEnableSwitchState(
                                    isLoading = false,
                                    errorMessage = "",
                                    isSwitchValue = enable
                                )
                            )
                        }
                    } else {
                        // The server answered but refused, so its own message is shown and the
                        // switch falls back to the old value below.
                        setEffect {
                            Effect.ShowSnackBar(
                                message = it.data.message,
                                snackBarType = SnackBarType.Error
                            )
                        }
                        setState {
                            copy(
                                userEnableSwitchState = UserEnableSwitchState(
                                    isLoading = false,
                                    errorMessage = it.data.message,
                                    isSwitchValue = enable.not()
                                )
                            )
                        }
                    }
                }
                // The local record is written only on success, so during loading the stored value
                // is still the old one.
                if (it is Resource.Loading) {
                    setState {
                        copy(
                            userEnableSwitchState = UserEnableSwitchState(
                                isLoading = true,
                                errorMessage = "",
                                isSwitchValue = fetchUserMainInfoUseCase().isUserEnable
                            )
                        )
                    }
                }
                // Nothing was saved, so the switch goes back to the stored value.
                if (it is Resource.Error) {
                    setState {
                        copy(
                            userEnableSwitchState = UserEnableSwitchState(
                                isLoading = false,
                                errorMessage = "",
                                isSwitchValue = fetchUserMainInfoUseCase().isUserEnable
                            )
                        )
                    }
                    val snackBarMessage = errorMessageMapper.mapErrorToMessage(it.exception)
                    // The retry calls disableEnableUser again with the same flag, which starts a
                    // fresh collection of a new request stream.
                    setEffect {
                        Effect.ShowSnackBar(
                            message = snackBarMessage,
                            snackBarType = SnackBarType.Error,
                            actionText = fetchStringResource.idToMessage(R.string.retry),
                            onAction = {
                                disableEnableUser(enable)
                            }
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }


    // Refreshes the token and maps the returned user's status to the switch: "0" turns it on and
    // any other value turns it off. Only Success is handled; Loading and Error leave the switch
    // unchanged.
    private fun fetchUser() {
        refreshTokenUseCase.invoke().onEach {
            if (it is Resource.Success) {
                val user = it.data?.user!!
                setState {
                    copy(
                        userEnableSwitchState = UserEnableSwitchState(
                            isLoading = false,
                            isSwitchValue = user.status == "0"
                        )
                    )
                }
            }
        }.launchIn(viewModelScope)
    }


    // Starts with empty lists and no selected window; init sets the switch from stored info right
    // after construction.
    override fun setInitialState(): ConsignmentsListContract.State =
        ConsignmentsListContract.State(
            isLoading = false,
            isSearchQueryLoading = false,
            consListState = emptyList(),
            currentSheetTimeWindows = emptyList(),
            currentSheetTimeDifferences = emptyList(),
            errorMessage = "testInitError",
            userEnableSwitchState = UserEnableSwitchState(
                isLoading = false,
                isSwitchValue = false
            ),
            selectedTimeWindowModel = null
        )

    // Navigation events send an effect and then call clearData, so the screen shows an empty list
    // when it comes back until FetchConsList loads it again.
    override fun handleEvents(event: ConsignmentsListContract.Event) {
        when (event) {

            is Event.OnConsignmentSelect -> {
                setEffect {
                    Effect.NavigationEffect.NavigateToConsignmentDetailScreen(event.consignment)
                }
                clearData()

            }

            is Event.OnSwitchEnableDisable -> {
                disableEnableUser(event.enable)
            }

            is ConsignmentsListContract.Event.ToggleTimeDifference -> {
                // Toggles one entry in the set. For example, with {A} selected, toggling A gives
                // {} and toggling B gives {A, B}. An empty set makes filterCons skip the
                // difference check.
                val currentSelected = viewState.value.selectedTimeDiffs
                val newSelection = if (currentSelected.contains(event.diff)) {
                    currentSelected - event.diff
                } else {
                    currentSelected + event.diff
                }
                setState {
                    copy(selectedTimeDiffs = newSelection)
                }
                filterCons()
            }

            is Event.FetchConsList -> {

                // Empties the visible list first, so rows from the previous sheet are not shown
                // while the new one loads.
                setState { copy(consListState = emptyList()) }
                // Maps tab index 0 to 3 to the sheet types; any other index is treated as the
                // pickup sheet.
                val consignmentType = when (event.tabNumber) {
                    0 -> ConsignmentType.PICKUP_SHEET
                    1 -> ConsignmentType.RUNSHEET
                    2 -> ConsignmentType.RETURN_SHEET
                    3 -> ConsignmentType.NSD_SHEET
                    else -> ConsignmentType.PICKUP_SHEET // fallback
                }
                // Windows of this sheet type from the full local list. After a fetch,
                // filterTimeDiffs narrows them to the ids the sheet returns.
                val currentSheetTimeWindows = if (consignmentType == ConsignmentType.PICKUP_SHEET) {
                    allTimeWindows.list.filter { it.typeId == consignmentType.id }
                } else {
                    allTimeWindows.list.filter { it.typeId == consignmentType.id }
                }

                // This check runs before selectedConsignmentType is updated below, so it compares
                // against the previous tab. Refetching the same tab keeps the current selections.
                if (consignmentType != viewState.value.selectedConsignmentType) {
                    setState {
                        copy(
                            selectedTimeWindowModel = null,
                            selectedTimeDiffs = emptySet()
                        )
                    }
                }
                // Every fetch clears the search text, and group delivery is shown only for
                // RUNSHEET.
                setState {
                    copy(
                        searchbarText = "",
                        currentSheetTimeWindows = currentSheetTimeWindows,
                        selectedConsignmentType = consignmentType,
                        groupDeliveryVisible = consignmentType == ConsignmentType.RUNSHEET,
                    )
                }
                // getCons reads selectedConsignmentType from state, so it must run after the
                // setState above.
                getCons()
                // Diagnostics only: counts running instances of the sync service by class name and
                // logs the count, which nothing else uses.
                val activityManager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val runningServices = activityManager.getRunningServices(Int.MAX_VALUE)
                val numberOfRunningServices = runningServices.filter {
                    it.service.className == "veldetra.app.presentation.util.service.SyncLocationService"
                }.count()
                Log.d("serviceTest","the number of SyncLocation service running is : $numberOfRunningServices")

            }
            is ConsignmentsListContract.Event.StartLocationService -> {
                // Starts the sync service first, then location updates through the use case.
                startSyncLocationService()
                fetchLocationUseCase.startLocationUpdates()
            }
            is ConsignmentsListContract.Event.StopLocationService -> {
                stopSyncLocationService()
            }
            // The list is fetched again when the screen comes back, so nothing is kept here.
            is Event.OnSracListDisposed -> Unit
            is ConsignmentsListContract.Event.OnPhoneIconClick -> {
                sendCallIntent(applicationContext, event.phoneNumber)
            }

            is ConsignmentsListContract.Event.OnLocationIconClick -> {
                sendLocationIntent(applicationContext, event.geo)
            }

            ConsignmentsListContract.Event.OnCreateConBtnClick -> {
                setEffect {
                    Effect.NavigationEffect.NavigateToCreateConsignmentScreen
                }
                clearData()

            }

            is ConsignmentsListContract.Event.OnSearchConQueryChange -> {
                // Each query change filters the already loaded rows locally; no request is made.
                setState { copy(searchbarText = event.query) }
                filterCons()
            }

            // The false flag opens the manifest screen without scan mode, while ToggleScanner on a
            // pickup sheet passes true.
            ConsignmentsListContract.Event.OnManifestBtnClick -> {
                setEffect {
                    Effect.NavigationEffect.NavigateToManifestScreen(false)
                }
                clearData()
            }

            // showIsolateUser is true for any access level other than "Driver".
            ConsignmentsListContract.Event.OnInitScreen -> {
                fetchUser()
                setState { copy(showIsolateUser = fetchUserMainInfoUseCase().accessLevel != "Driver") }

            }

            is ConsignmentsListContract.Event.OnConsignmentsOrderChange -> {
                Log.d("sortTest", event.list.map {
                    "${it.consignmentNo}  ->  ${it.sortingNumber}  "
                }.toString())
                // Saves the new drag order for the current sheet type on IO. The visible list in
                // state is not changed here.
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        sortedConsUseCase.insertSortedCons(
                            typeId = viewState.value.selectedConsignmentType.id,
                            cons = event.list
                        )
                    }
                }

            }

            Event.OnSearchBarcodeIcon -> {
                // Looks up the current search text as a consignment number.
                fetchCon()
            }

            is Event.OnNavigateToMap -> {
                // The map screen receives the full unfiltered sheet plus the ids of the current
                // selections and of the available filters, not the models themselves.
                setEffect {
                    Effect.NavigationEffect.NavigateToRunsheetMapScreen(
                        currentSheetConsList,
                        consignmentTypeId = viewState.value.selectedConsignmentType.id,
                        selectedTimeWindowId = viewState.value.selectedTimeWindowModel?.id,
                        selectedTimeDiffIds = viewState.value.selectedTimeDiffs.map { it.id }.toSet(),
                        currentSheetTimeWindowIds = viewState.value.currentSheetTimeWindows.map { it.id }
                            .toSet(),
                        currentSheetTimeDiffIds = viewState.value.currentSheetTimeDifferences.map { it.id }
                            .toSet()
                    )
                }
                clearData()
            }

            is Event.OnTabChange -> {
                // Only clears the rows; loading happens when FetchConsList arrives.
                setState {
                    copy(
                        consListState = emptyList(),
                    )
                }
            }

            // An empty string means no consignment numbers are preselected.
            Event.OnGroupDeliveryBtnClick -> {
                setEffect {
                    Effect.NavigationEffect.NavigateToGroupDeliveryScreen(
                        commaSeparatedConNumbers = ""
                    )
                }
                clearData()
            }

            is Event.OnBarcodeCaptured -> {
                // The barcode becomes the search text before the lookup starts, because fetchCon
                // reads searchbarText from state. It is also filtered locally.
                setState { copy(searchbarText = event.barcode) }
                filterCons()
                fetchCon()
            }

            is Event.OnChangeTimeWindow -> {
                setState { copy(selectedTimeWindowModel = event.timeWindow) }
                filterCons()
            }


            is Event.ToggleScanner -> {
                // On the pickup sheet the scanner opens the manifest screen in scan mode. Other
                // sheets toggle the in-screen scanner and report the new flag through the event's
                // callback.
                if(viewState.value.selectedConsignmentType == ConsignmentType.PICKUP_SHEET){
                    setEffect { Effect.NavigationEffect.NavigateToManifestScreen(true) }
                    clearData()
                }
                else{
                    setState { copy(showBarcodeScanner = event.enable) }
                    event.onShowScanner(event.enable)
                }
            }
        }
    }

    // Keeps a row only if all three checks pass. The text must be a substring of the consignment
    // number or reference, and empty text matches every row. The window must pass the rule below,
    // and the difference must be one of the selected ids. Rows are then sorted by sortingNumber.
    // The filter flags set here are later replaced by filterTimeDiffs when it is the caller.
    private fun filterCons() {
        val text = viewState.value.searchbarText
        val selectedWindowModel = viewState.value.selectedTimeWindowModel
        val selectedDiffs = viewState.value.selectedTimeDiffs

        val filteredList = currentSheetConsList.filter { con ->
            val matchesText = (con.consignmentNo.contains(text) || con.reference.contains(text))

            // Passes when no window is selected, when the row's window equals the selected one, or
            // when the row's timeWindowId is 0. For example, with window 3 selected, rows with 3
            // or 0 stay and a row with 5 is dropped.
            val matchesWindow =
                !(selectedWindowModel != null && con.timeWindowId != selectedWindowModel.id && con.timeWindowId != 0)

            // An empty selection keeps every row; otherwise the row's timeDiffId must equal the id
            // of at least one selected difference.
            val matchesDiffs = if (selectedDiffs.isEmpty()) true
            else selectedDiffs.any { it.id == con.timeDiffId }

            matchesText && matchesWindow && matchesDiffs
        }

        Log.d(
            "filterCons",
            "currentSheetList: ${currentSheetConsList.map { it.consignmentNo }},tws: ${currentSheetConsList.map { it.timeWindowId }} selectedTimeWindow:${selectedWindowModel?.id}  filtered : ${filteredList.map { it.consignmentNo }}"
        )
        // The filter controls show only if the sheet has rows and the current sheet offers windows
        // or differences respectively.
        setState {
            copy(
                isLoading = false,
                consListState = filteredList.sortedBy { it.sortingNumber },
                showFilterMenu = currentSheetConsList.isNotEmpty() && viewState.value.currentSheetTimeWindows.isNotEmpty(),
                showFilterContainers = currentSheetConsList.isNotEmpty() && viewState.value.currentSheetTimeDifferences.isNotEmpty()
            )
        }
    }

    // Runs on IO and collects the lookup for the current search text. Loading shows the search
    // spinner. A success with a consignment number opens its detail screen and clears the list. A
    // success with an empty number, or any error, shows the same fixed error snackbar, without a
    // retry.
    private fun fetchCon() {
        viewModelScope.launch(Dispatchers.IO) {

            Log.d("bugTest", "OnSearchBarcodeIc called")
            fetchCnUseCase.invoke(
                cn = viewState.value.searchbarText
            ).onEach {
                if (it is Resource.Loading) {
                    setState {
                        copy(
                            isSearchQueryLoading = true
                        )
                    }
                }
                if (it is Resource.Success) {
                    setState {
                        copy(
                            isSearchQueryLoading = false
                        )
                    }
                    // An empty consignmentNo in a successful answer is treated as not found.
                    if (it.data.consignmentNo.isNotEmpty()) {
                        setEffect {
                            Effect.NavigationEffect.NavigateToConsignmentDetailScreen(it.data.consignmentNo)
                        }
                        clearData()
                    } else {
                        // Uses the same fixed message as the error branch below.
                        setEffect {
                            Effect.ShowSnackBar(
                                message = "مرسوله ای یافت نشد",
                                snackBarType = SnackBarType.Error
                            )
                        }
                        Log.d("bugTest", "OnSearchBarcodeIc called ->success and con no is empty")
                    }

                }
                if (it is Resource.Error) {
                    val exception = it.exception
                    setState {
                        copy(
                            isSearchQueryLoading = false
                        )
                    }
                    Log.d("bugTest", "OnSearchBarcodeIc called ->error ")
                    setEffect {
                        Effect.ShowSnackBar(
                            message = "مرسوله ای یافت نشد",
                            snackBarType = SnackBarType.Error
                        )
                    }
                }

            }.collect()
        }

    }

    // Cancels any earlier fetch and launches a new one. launchIn(this) ties the collection to that
    // job, so cancelling the job stops it. On success the full list and filter ids are stored and
    // filterTimeDiffs rebuilds the filters. On error the list and ids are dropped, the filters are
    // hidden, and a retry is offered. The retry calls getCons again, which reads whatever type is
    // selected by then.
    internal fun getCons() {
        // Cancelling a null or finished job does nothing, so the first call needs no special case.
        getConsJob?.cancel()
        getConsJob = viewModelScope.launch {
            fetchAndSortConsUseCase.invoke(viewState.value.selectedConsignmentType)
                .onEach {
                    if (it is Resource.Loading) {
                        setState { copy(isLoading = true) }
                    }
                    if (it is Resource.Success) {
                        // The full sheet is kept before filtering, because filterTimeDiffs and
                        // filterCons read it from this field.
                        currentSheetConsList = it.data.objects.cons
                        val timeDiffs = it.data.objects.timeDiff
                        // Stored so that init can rebuild the filters once the local window and
                        // difference lists are loaded.
                        lastTimeDiffObject = timeDiffs

                        filterTimeDiffs(
                            availableTimeDiffs = timeDiffs,
                            consignmentType = viewState.value.selectedConsignmentType,
                            selectedTimeWindow = viewState.value.selectedTimeWindowModel,
                            selectedTimeDiff = viewState.value.selectedTimeDiffs
                        )
                        setState {
                            copy(
                                isLoading = false,
                            )
                        }
                    }
                    if (it is Resource.Error) {
                        // Clearing the ids makes init's later rebuild take the plain filterCons
                        // path.
                        currentSheetConsList = emptyList()
                        lastTimeDiffObject = null
                        setState {
                            copy(
                                showFilterMenu = false,
                                showFilterContainers = false
                            )
                        }
                        setState {
                            copy(
                                consListState = emptyList(),
                                isLoading = false
                            )
                        }
                        Log.d("errorException", it.exception.toString())
                        val snackBarMessage = errorMessageMapper.mapErrorToMessage(it.exception)
                        // The retry runs a new getCons, which cancels nothing still active, since
                        // this job has already ended its stream.
                        setEffect {
                            Effect.ShowSnackBar(
                                message = snackBarMessage,
                                snackBarType = SnackBarType.Error,
                                actionText = fetchStringResource.idToMessage(R.string.retry),
                                onAction = {
                                    getCons()
                                }
                            )
                        }
                    }
                }.launchIn(this)
        }
    }

    // Turns the sheet's window and difference ids into models and picks the selections. The final
    // window is the given one if the sheet still offers it, otherwise getNearestTimeWindow's pick.
    // The final differences are the given ones that are still available; if none remain, the
    // difference with id 2, else the first available, else none. It writes these, calls
    // filterCons, then sets the filter flags from the selections.
    internal fun filterTimeDiffs(
        availableTimeDiffs: TimeDiffObject,
        consignmentType: ConsignmentType,
        selectedTimeWindow: TimeWindowModel?,
        selectedTimeDiff: Set<TimeDifferenceModel>?
    ) {


        val timeWindows = allTimeWindows.list
        val timeDiffs = allTimeDifferences.list
        val availableTimeWindowIds = availableTimeDiffs.timeWindowGroups
        val availableTimeDiffIds = availableTimeDiffs.timeDiffGroups
        // Keeps windows that appear in the fetched ids and belong to the sheet type. For example,
        // ids {1, 4} with window 4 of another type leave only window 1.
        val availableTimeWindow = timeWindows.filter {
            availableTimeWindowIds.contains(it.id)
        }.filter { it.typeId == consignmentType.id }

        // Differences are matched by id alone, with no sheet type check.
        val availableTimeDiff = timeDiffs.filter {
            availableTimeDiffIds.contains(it.id)
        }

        // Temporary defaults taken from state; the setState further down overwrites both
        // selections with the final values.
        if (viewState.value.selectedTimeDiffs.isEmpty() && availableTimeDiff.isNotEmpty()) {
            val defaultTimeDiff =
                availableTimeDiff.find { it.id == 2 }
            setState { copy(selectedTimeDiffs = setOf(defaultTimeDiff ?: availableTimeDiff.first())) }
        }
        // Uses getNearestTimeWindow over the available windows only; it is null-safe for an empty
        // list only as far as that function allows.
        if (viewState.value.selectedTimeWindowModel == null) {
            setState {
                copy(
                    selectedTimeWindowModel = getNearestTimeWindow(availableTimeWindow)
                )
            }
        }

        // 📌 Handle TimeWindow
        val finalSelectedWindow = if (selectedTimeWindow != null) {
            (if (availableTimeWindow.any { it.id == selectedTimeWindow.id }) selectedTimeWindow
            else null) ?: getNearestTimeWindow(availableTimeWindow)
        } else {
            // With no window given, the pick is left entirely to getNearestTimeWindow.
            getNearestTimeWindow(availableTimeWindow)
        }

        // 📌 Handle TimeDifference (multi-select)
        val finalSelectedDiffs = selectedTimeDiff
            ?.intersect(availableTimeDiff) // only keep valid ones
            ?.takeIf { it.isNotEmpty() } // if empty, treat as null
            ?: run {
                // The order is id 2, then the first available in list order, then an empty set
                // when the sheet offers no differences.
                availableTimeDiff.find { it.id == 2 }?.let { setOf(it) }
                    ?: availableTimeDiff.firstOrNull()?.let { setOf(it) }
                    ?: emptySet()
            }

        // Writes the available filters and final selections together, replacing the earlier
        // temporary defaults.
        setState {
            copy(
                currentSheetTimeWindows = availableTimeWindow,
                currentSheetTimeDifferences = availableTimeDiff,
                selectedTimeWindowModel = finalSelectedWindow,
                selectedTimeDiffs = finalSelectedDiffs
            )
        }
        // filterCons reads the selections from state, so it must run after the write above.
        filterCons()
        // Replaces the flags filterCons just set: the menu shows when rows exist and a window is
        // selected, and the containers show when rows exist and a difference is selected.
        setState {
            copy(
                showFilterMenu = currentSheetConsList.isNotEmpty() && viewState.value.selectedTimeWindowModel != null,
                showFilterContainers = currentSheetConsList.isNotEmpty() && viewState.value.selectedTimeDiffs.isNotEmpty()
            )
        }

    }


    // Returns the flag the use case has stored for this permission name.
    fun isPermissionRequestedBefore(permission: String): Boolean {
        return requestPermissionFirstTimeUseCase.fetchFirstTimePermissionRequest(permission)
    }

    // Always records the permission as requested; there is no call that resets it to false.
    fun setPermissionRequestedBefore(permission: String) {
        requestPermissionFirstTimeUseCase.saveFirstTimePermissionRequest(permission, true)
    }


    // Only the visible rows are emptied. currentSheetConsList and the selections stay, so the next
    // filterCons or fetch fills the list again.
    internal fun clearData() {
        setState {
            copy(
                consListState = emptyList()
            )
        }
    }



}
