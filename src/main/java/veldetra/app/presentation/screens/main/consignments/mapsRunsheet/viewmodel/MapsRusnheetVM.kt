/*
 * Drives a map screen for one runsheet of consignments. It keeps the full list for the sheet, a
 * filtered and sorted view of it, the selected con, the user's location and the route to that con.
 * setInitialData either takes a list handed in and loads time windows and time differences from
 * local data, or fetches a fresh list through fetchAndSortConsUseCase; both paths then run
 * filterCons and initRoute. A loop started at construction refreshes the location every five
 * seconds, and route requests wait for that location and are replaced on each new selection. UI
 * events change filters, order and selection and push effects such as card selection, snack bars
 * and navigation.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.lifecycle.viewModelScope
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.home.consignments.consignmentsList.TimeDiffObject
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.domain.model.util.timeDifference.TimeDifferenceListModel
import veldetra.app.domain.model.util.timeDifference.TimeDifferenceModel
import veldetra.app.domain.model.util.timeWindow.TimeWindowListModel
import veldetra.app.domain.model.util.timeWindow.TimeWindowModel
import veldetra.app.domain.usecase.gps.FetchRouteUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentList.FetchAndSortConsUseCase
import veldetra.app.domain.usecase.home.consignments.sortedCons.SortedConsUseCase
import veldetra.app.domain.usecase.util.FetchLocationUseCase
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureLocalDataUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.sendCallIntent
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.sendLocationIntent
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.timeWindow.getNearestTimeWindow
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.neshan.common.model.LatLng

/**
 * Hilt injects the use cases. sortedConsUseCase and routeAvailable are internal rather than
 * private, so other code in the same module can reach them.
 */
@HiltViewModel
class MapsRusnheetVM @Inject constructor(
    internal val sortedConsUseCase: SortedConsUseCase,
    private val fetchLocationUseCase: FetchLocationUseCase,
    private val fetchRouteUseCase: FetchRouteUseCase,
    private val fetchAndSortConsUseCase: FetchAndSortConsUseCase,
    private val fetchInfrastructureLocalDataUseCase: FetchInfrastructureLocalDataUseCase,
    private val fetchStringResource: FetchStringResource,
    private val errorMessageMapper: ErrorMessageMapper
) : BaseViewModel<MapsRunshhetContract.State, MapsRunshhetContract.Event, MapsRunshhetContract.Effect>() {
    /**
     * Both lists are loaded from local data by initStaticData and read by filterTimeDiffs. Reading
     * either before initStaticData has assigned it throws UninitializedPropertyAccessException, so
     * the fetchCons success path depends on that load having finished.
     */
    private lateinit var allTimeWindows: TimeWindowListModel
    private lateinit var allTimeDifferences: TimeDifferenceListModel


    /**
     * Holds the coroutine of the latest route request so fetchRoute can cancel it before starting
     * another; only the newest selection's route keeps collecting.
     */
    private var fetchRouteJob: Job? = null
    /**
     * Sorting number of the con selected when the detail screen was opened; fetchCons uses it to
     * reselect that con, or a neighbour, after a reload. It starts at 0, so with filtered numbers
     * 1, 2, 3 the first number above 0 wins and the con numbered 1 is chosen.
     */
    private var previousSelectedConSortingNumber: Int = 0
    /**
     * Cleared by initRoute; fetchInitialRoute stops waiting once it is true.
     */
    internal var routeAvailable = false


    /**
     * Starts the location loop as soon as the ViewModel is created, so a location can be known
     * before any route is requested.
     */
    init {
        updateUserLocation()
    }

    override fun setInitialState() = MapsRunshhetContract.State()

    /**
     * Selection events start a route fetch, filter events refilter and may move the selection, and
     * the detail event trims state before navigating.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    override fun handleEvents(event: MapsRunshhetContract.Event) {
        when (event) {

            is MapsRunshhetContract.Event.OnConsignmentsOrderChange -> {

                // tempList is a new list but holds the same ConModel objects as filteredConsList
                // and currentSheetConsList, so the sortingNumber writes below change those objects
                // everywhere. The two items trade sortingNumbers and the moved item goes to
                // toIndex: moving index 0 to 1 with numbers 1 and 2 leaves the old second item
                // numbered 1, then the old first numbered 2. Both indices must lie within the
                // filtered list or the access throws.
                val tempList = viewState.value.filteredConsList.toMutableList()
                val tempSortingNumber = tempList[event.toIndex].sortingNumber
                tempList[event.toIndex].sortingNumber = tempList[event.fromIndex].sortingNumber
                tempList[event.fromIndex].sortingNumber = tempSortingNumber
                tempList.add(event.toIndex, tempList.removeAt(event.fromIndex))

                setState {
                    copy(
                        filteredConsList = tempList
                    )
                }

                // The write runs on the IO dispatcher after the state update, so the screen shows
                // the new order before the write finishes.
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        insertSortedCons(tempList)
                    }
                }

            }

            is MapsRunshhetContract.Event.OnOrderClick -> {
                // Selecting from the list starts a fresh route request; fetchRoute cancels any
                // request still running.
                setState { copy(selectedCon = event.con) }
                Log.d("conItemTest", "con item set in VM :  ${viewState.value.selectedCon?.consignmentNo}")

                fetchRoute(event.con)
            }

            is MapsRunshhetContract.Event.OnMarkerClick -> {
                // This log runs before the selection changes, so it prints the previously selected
                // con.
                Log.d("OnMarkerClick","con item set in VM :  ${viewState.value.selectedCon?.consignmentNo}")
                // markerIndex indexes filteredConsList in its current order. A marker that is no
                // consignment's (-1, the user's own) selects nothing.
                val con = viewState.value.filteredConsList.getOrNull(event.markerIndex) ?: return

                setState { copy(selectedCon = con) }
                // SelectedCardChanged carries the same index so the card list can follow the
                // marker.
                setEffect { MapsRunshhetContract.Effect.SelectedCardChanged(event.markerIndex) }

                fetchRoute(con)
            }

            is MapsRunshhetContract.Event.OnOrderMobileClick -> {
                // Calls the sender for a pickup con and the receiver otherwise, judged per con by
                // isPickup rather than by the sheet's consignmentType as fetchRoute does.
                if (event.con.isPickup) sendCallIntent(event.context, event.con.sender.mobile)
                else sendCallIntent(event.context, event.con.receiver.mobile)
            }

            is MapsRunshhetContract.Event.OnOrderLocationClick -> {
                val geo = if (event.con.isPickup) event.con.sender.geo else event.con.receiver.geo
                sendLocationIntent(event.context, geo)
            }

            MapsRunshhetContract.Event.OnOrderRerouteClick -> {
                // Setting routingError also ends any fetchInitialRoute loop that is still waiting.
                // After one second the selected con's route is requested again; selectedCon!!
                // throws if nothing is selected at that moment.
                setState { copy(routingError = true) }

                viewModelScope.launch {
                    delay(1000)
                    fetchRoute(viewState.value.selectedCon!!)
                }
            }

            is MapsRunshhetContract.Event.OnOrderDetailClick -> {
                // Clearing the sheet list before navigating means any filtering done before
                // OnRefreshCons reloads the list works on an empty list.
                currentSheetConsList = emptyList()

                val selectedCon = viewState.value.selectedCon
                val consignmentType = viewState.value.consignmentType

                val selectedTimeWindow = viewState.value.selectedTimeWindowModel
                val selectedTimeDiff = viewState.value.selectedTimeDiffs
                val sheetTimeDiffs = viewState.value.currentSheetTimeDifferences
                val sheetTimeWindows = viewState.value.currentSheetTimeWindows

                // Remembered so fetchCons can reselect this con, or its nearest neighbour by
                // sortingNumber, when the list is reloaded; selectedCon!! throws if no con is
                // selected.
                previousSelectedConSortingNumber = selectedCon!!.sortingNumber

                setState {
                    // Starting from a fresh State() resets every field except the six copied ones,
                    // including filteredConsList and currentLocation. The location loop sets the
                    // location again on its next pass.
                    MapsRunshhetContract.State().copy(
                        currentSheetTimeWindows = sheetTimeWindows,
                        currentSheetTimeDifferences = sheetTimeDiffs,
                        consignmentType = consignmentType,
                        selectedCon = selectedCon,
                        selectedTimeWindowModel = selectedTimeWindow,
                        selectedTimeDiffs = selectedTimeDiff,
                    )
                }

                setEffect {
                    // Navigation uses the con carried by the event, which may differ from
                    // selectedCon.
                    MapsRunshhetContract.Effect.NavigationEffect.NavigateToConsignmentDetailScreen(
                        event.con.consignmentNo
                    )
                }
            }

            is MapsRunshhetContract.Event.OnChangeTimeWindow -> {
                // The old selection is kept if it is still in the filtered list. Otherwise the
                // first filtered con is selected and routed, or, with nothing left, the selection
                // is cleared and the polyline removed. When nothing was selected, contains(null)
                // is false, so the first filtered con is taken.
                setState { copy(selectedTimeWindowModel = event.timeWindow) }
                val selectedCon = viewState.value.selectedCon
                filterCons()
                val newFilteredList = viewState.value.filteredConsList
                if (!newFilteredList.contains(selectedCon)) {

                    if (newFilteredList.isNotEmpty()) {
                        val newSelectedCon = newFilteredList[0]
                        setState { copy(selectedCon = newSelectedCon) }
                        fetchRoute(newSelectedCon)
                    } else {
                        setState { copy(selectedCon = null) }
                        setEffect { MapsRunshhetContract.Effect.ShowRoutePolyLine(null) }
                    }
                }
            }

            is MapsRunshhetContract.Event.ToggleTimeDifference -> {

                // Toggling adds or removes one difference. An empty set turns the difference
                // filter off in filterCons, so toggling off the only selected difference shows all
                // cons again; the selection then follows the same rules as a window change.
                val currentSelectedDiff = viewState.value.selectedTimeDiffs

                val newSet = if (currentSelectedDiff.contains(event.diff)) {
                    currentSelectedDiff - event.diff
                } else {
                    currentSelectedDiff + event.diff
                }

                setState { copy(selectedTimeDiffs = newSet) }
                val selectedCon = viewState.value.selectedCon
                filterCons()
                val newFilteredList = viewState.value.filteredConsList
                if (!newFilteredList.contains(selectedCon)) {

                    if (newFilteredList.isNotEmpty()) {
                        val newSelectedCon = newFilteredList[0]
                        setState { copy(selectedCon = newSelectedCon) }
                        fetchRoute(newSelectedCon)
                    } else {
                        setState { copy(selectedCon = null) }
                        setEffect { MapsRunshhetContract.Effect.ShowRoutePolyLine(null) }
                    }
                }
            }

            MapsRunshhetContract.Event.OnRefreshCons -> {
                // Reloads for the consignmentType in state, which OnOrderDetailClick keeps.
                fetchCons(viewState.value.consignmentType)
            }

            is MapsRunshhetContract.Event.OnBackBtnClick -> {}
            is MapsRunshhetContract.Event.OnInitScreen -> {

            }
        }
    }


    /**
     * With a list handed in, the sheet list, type and local filter data are set without a network
     * fetch; with null, fetchCons loads the list for the type already in state.
     */
    private fun initiateScreen(runsheet: List<ConModel>?,
                               consignmentTypeId: Int,
                               selectedTimeWindowId: Int?,
                               selectedTimeDiffs: Set<Int>,
                               availableTimeWindowsId: Set<Int>,
                               availableTimeDiffsId: Set<Int>){

        Log.d("map init test", "${runsheet?.size}  $consignmentTypeId")

        if (runsheet != null) {
            currentSheetConsList = runsheet

            // consignmentTypeId must match a ConsignmentType id, otherwise the !! throws.
            val consignmentType =
                ConsignmentType.values().firstOrNull { it.id == consignmentTypeId }!!
            setState { copy(consignmentType = consignmentType) }

            initStaticData(
                selectedTimeWindowId,
                selectedTimeDiffs,
                availableTimeWindowsId,
                availableTimeDiffsId,
            )
        } else {
            Log.d("map init test", "runsheet null with view state : ${viewState.value}")
            fetchCons(viewState.value.consignmentType)
        }


    }

    /**
     * Runs on the IO dispatcher. It loads all windows and differences, keeps windows of the
     * current type whose ids are in availableTimeWindowsId and differences whose ids are in
     * availableTimeDiffsId, and maps the selected ids back to models.
     */
    private fun initStaticData(selectedTimeWindowId: Int?,
                               selectedTimeDiffs: Set<Int>,
                               availableTimeWindowsId: Set<Int>,
                               availableTimeDiffsId: Set<Int>) {

        viewModelScope.launch(Dispatchers.IO) {

            allTimeWindows = fetchInfrastructureLocalDataUseCase.fetchTimeWindowList()
            allTimeDifferences = fetchInfrastructureLocalDataUseCase.fetchTimeDifferenceList()
            val currentSheetTimeWindows =
                allTimeWindows.list.filter { it.typeId == viewState.value.consignmentType.id }
                    .filter { it.id in availableTimeWindowsId }
            val currentSheetTimeDifferences =
                allTimeDifferences.list.filter { it.id in availableTimeDiffsId }
            // The window is looked up among all windows, not only the sheet's, while selected
            // differences are limited to the sheet's.
            val selectedTimeWindow =
                allTimeWindows.list.firstOrNull { it.id == selectedTimeWindowId }
            val selectedTimeDiff =
                currentSheetTimeDifferences.filter { it.id in selectedTimeDiffs }.toSet()


            // filterCons below recomputes both visibility flags with its own rule, so the flags
            // set here last only until then.
            setState {
                copy(
                    currentSheetTimeWindows = currentSheetTimeWindows,
                    currentSheetTimeDifferences = currentSheetTimeDifferences,
                    selectWindowTimeVisible = currentSheetConsList.isNotEmpty() && currentSheetTimeWindows.isNotEmpty() && currentSheetTimeDifferences.isNotEmpty(),
                    selectTimeDiffVisible = currentSheetConsList.isNotEmpty() && currentSheetTimeDifferences.isNotEmpty(),
                    selectedTimeWindowModel = selectedTimeWindow,
                    selectedTimeDiffs = selectedTimeDiff
                )
            }
            filterCons()
            // Runs after filterCons so initRoute can pick the first filtered con when none is
            // selected.
            initRoute()
        }

    }

    /**
     * Resets routeAvailable, selects the first filtered con if none is selected (null when the
     * filtered list is empty), then starts waiting for a location to route from.
     */
    private fun initRoute() {
        routeAvailable = false
        if (viewState.value.selectedCon == null)
            setState { copy(selectedCon = viewState.value.filteredConsList.firstOrNull()) }

        fetchInitialRoute()

    }

    /**
     * Screen entry point taking the runsheet and the filter ids; initiateScreen decides between
     * the local and fetched paths.
     */
    fun setInitialData(runsheet: List<ConModel>?,
                       consignmentTypeId: Int,
                       selectedTimeWindowId: Int?,
                       selectedTimeDiffs: Set<Int>,
                       availableTimeWindowsId: Set<Int>,
                       availableTimeDiffsId: Set<Int>){

        initiateScreen(runsheet,consignmentTypeId,selectedTimeWindowId,selectedTimeDiffs,availableTimeWindowsId,availableTimeDiffsId)

    }

    /**
     * The whole sheet before filtering. filterCons reads it, fetchCons and initiateScreen replace
     * it, and OnOrderDetailClick empties it.
     */
    private var currentSheetConsList = listOf<ConModel>()
    /**
     * Builds filteredConsList from currentSheetConsList using the window and differences already
     * in state, so callers must set those first.
     */
    private fun filterCons(){

        val selectedTimeWindow = viewState.value.selectedTimeWindowModel
        val selectedDiffs = viewState.value.selectedTimeDiffs

        // Cons without a time window (id 0) pass every window filter
        val filteredList = currentSheetConsList.filter   { con ->
            val matchesWindow = selectedTimeWindow == null ||
            con.timeWindowId == selectedTimeWindow.id ||
            con.timeWindowId == 0

            // No selected differences means every con passes. Otherwise a con passes when its
            // timeDiffId equals any selected id: with 1 and 3 selected, a con with 3 stays and one
            // with 2 is dropped.
            val matchesDiff = selectedDiffs.isEmpty() ||
                    selectedDiffs.any { it.id == con.timeDiffId }

            matchesWindow && matchesDiff
        }

        Log.d("filterCons", "currentSheetList: ${currentSheetConsList.map { con -> con.consignmentNo }},tws: ${currentSheetConsList.map { con -> con.timeWindowId }} selectedTimeWindow:${selectedTimeWindow?.id}  filtered : ${filteredList.map { con -> con.consignmentNo }}")

        // Sorting by sortingNumber keeps the filtered order in line with the numbers that
        // OnConsignmentsOrderChange swaps.
        setState {
            copy(
                consLoading = false,
                filteredConsList = filteredList.sortedBy { it.sortingNumber },
                selectWindowTimeVisible = currentSheetConsList.isNotEmpty() && viewState.value.currentSheetTimeWindows.isNotEmpty(),
                selectTimeDiffVisible = currentSheetConsList.isNotEmpty() && viewState.value.currentSheetTimeDifferences.isNotEmpty()
            )
        }
    }
    /**
     * Each call, including each retry, starts a new collection of fetchAndSortConsUseCase in
     * viewModelScope.
     */
    private fun fetchCons(consignmentType: ConsignmentType) {
        setState { copy(consLoading = false) }




        fetchAndSortConsUseCase(consignmentType).onEach { consignmentListResource ->

            if (consignmentListResource is Resource.Loading) {
                Log.d("map init test", "loading new list  ")
                setState { copy(isLoading = true) }
            }

            if (consignmentListResource is Resource.Success) {

                val consignmentsListModel =
                    consignmentListResource.data

                setState { copy(isLoading = false) }

                // A false result and an empty list both show the message and navigate back to the
                // list screen.
                if (consignmentsListModel.result) {
                    Log.d("map init test", "new list fetched ")

                    val timeDiff = consignmentsListModel.objects.timeDiff
                    // Runs before currentSheetConsList is replaced, so any filterCons inside it
                    // uses the old list. The filterCons() call below, after currentSheetConsList
                    // is replaced, filters the new one.
                    filterTimeDiffs(timeDiff,
                        viewState.value.consignmentType,
                        viewState.value.selectedTimeWindowModel,
                        viewState.value.selectedTimeDiffs,)

                    if (consignmentsListModel.objects.cons.isNotEmpty()) {

                        currentSheetConsList = consignmentsListModel.objects.cons
                        filterCons()


                        // Keep the previously selected con, or fall back to its nearest neighbour
                        val currentCon = viewState.value.filteredConsList
                            .firstOrNull { con -> con.sortingNumber == previousSelectedConSortingNumber }

                        val nextCon = viewState.value.filteredConsList
                            .firstOrNull { con -> con.sortingNumber > previousSelectedConSortingNumber }

                        val previousCon = viewState.value.filteredConsList
                            .lastOrNull { con -> con.sortingNumber < previousSelectedConSortingNumber }


                        Log.d("map init test","next sorting Number: ${nextCon?.sortingNumber}   previous sorting Number: ${previousCon?.sortingNumber}  ")

                        // With previousSelectedConSortingNumber 5 and filtered numbers 2, 4, 7,
                        // there is no match, next is 7 and previous is 4, so 7 is chosen. With
                        // only 2 and 4 the choice is 4, and with an empty filtered list it is
                        // null.
                        val currentSelectedCon = currentCon?:nextCon?:previousCon

                        setState {
                            copy(
                                selectedCon = currentSelectedCon
                            )
                        }

                        // indexOf gives -1 when currentSelectedCon is null.
                        setEffect { MapsRunshhetContract.Effect.SelectedCardChanged(viewState.value.filteredConsList.indexOf(currentSelectedCon)) }

                        val availableTimeWindows = consignmentsListModel.objects.timeDiff.timeWindowGroups
                        val availableTimeDiffs = consignmentsListModel.objects.timeDiff.timeDiffGroups

                        // Drops any window or difference whose id is not among the response's
                        // groups.
                        val currentSheetTimeWindows = viewState.value.currentSheetTimeWindows.filter {
                            availableTimeWindows.contains(it.id)
                        }
                        val currentSheetTimeDifferences = viewState.value.currentSheetTimeDifferences.filter {
                            availableTimeDiffs.contains(it.id)
                        }
                        setState { copy(currentSheetTimeWindows = currentSheetTimeWindows, currentSheetTimeDifferences = currentSheetTimeDifferences) }

                        // initRoute keeps the con chosen above, since it only selects when
                        // selectedCon is null.
                        initRoute()

                    } else {
                        setEffect {
                            MapsRunshhetContract.Effect.ShowSnackBarMessage(
                                message = consignmentsListModel.message,
                                snackBarType = SnackBarType.Error
                            )
                        }
                        setEffect { MapsRunshhetContract.Effect.NavigationEffect.NavigateBackToConsScreen }
                    }

                } else {
                    setEffect {
                        MapsRunshhetContract.Effect.ShowSnackBarMessage(
                            message = consignmentsListModel.message,
                            snackBarType = SnackBarType.Error
                        )
                    }
                    setEffect { MapsRunshhetContract.Effect.NavigationEffect.NavigateBackToConsScreen }
                }
            }

            if (consignmentListResource is Resource.Error) {
                setState { copy(isLoading = false) }
                Log.d("map init test", "new list failed ")

                setEffect {
                    MapsRunshhetContract.Effect.ShowSnackBarMessage(
                        message = errorMessageMapper.mapErrorToMessage(consignmentListResource.exception),
                        snackBarType = SnackBarType.Error,
                        actionLabel = fetchStringResource.idToMessage(R.string.retry)
                    ) {
                        // The retry action repeats the fetch for the same consignmentType this
                        // call used.
                        fetchCons(
                            consignmentType
                        )
                    }
                }
            }


        }.launchIn(viewModelScope)
    }


    /**
     * Reads the location every five seconds for as long as viewModelScope lives; the loop ends
     * when that scope is cancelled.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private fun updateUserLocation() {

        viewModelScope.launch {
            while (true) {

                val location = fetchLocationUseCase.fetchLocation()
                val currentLatLng = LatLng(location.lat, location.long)

                Log.d("initRoute",location.lat.toString())
                Log.d("initRoute",viewState.value.currentLocation?.toString()?:"null")
                Log.d("initRoute",viewState.value.selectedCon?.toString()?:"null")

                // A latitude of 0.0 means no location fix yet
                if (location.lat == 0.0)
                    setState { copy(currentLocation = null) }
                else
                    setState { copy(currentLocation = currentLatLng) }


                // The effect is sent on every pass, including when latitude is 0.0 and state holds
                // null.
                setEffect { MapsRunshhetContract.Effect.locationUpdated(currentLatLng) }


                delay(5000)

            }
        }
    }

    /**
     * Routes from the user's location to the con's sender geo on a pickup sheet, and to its
     * receiver geo otherwise. A null con is ignored, and with no location yet nothing is
     * requested.
     */
    private fun fetchRoute(con: ConModel?) {

        if (con == null)
            return

        val geo = if (viewState.value.consignmentType == ConsignmentType.PICKUP_SHEET) con.sender.geo else con.receiver.geo

        fetchRouteJob?.cancel()
        fetchRouteJob = viewModelScope.launch {
            val originGeo = viewState.value.currentLocation
            if (originGeo != null) {
                // Both ends are sent as "lat,lng" strings.
                val origin = "${originGeo.latitude},${originGeo.longitude}"
                val destination = "${geo.lat},${geo.lng}"
                // collect() keeps this job running until the route flow completes or the next
                // fetchRoute cancels it.
                fetchRouteUseCase(origin, destination).onEach { handleFetchRouteResource(it) }.collect()
            }
        }
    }

    /**
     * Checks once per second, with the first check coming after a one-second delay.
     */
    private fun fetchInitialRoute() {

        // Poll until a location is known, then fetch the route for the selected con once
        viewModelScope.launch(Dispatchers.IO) {
            Log.d("fetchRouteLog","initial fetch route ")
            while (true) {
                // A route already available, or a reroute in progress, ends the wait without a
                // request.
                if (routeAvailable || viewState.value.routingError)
                    break

                delay(1000)
                Log.d("fetchRouteLog","initial fetch route-> routeAvailable false")

                if (viewState.value.currentLocation != null) {
                    Log.d("fetchRouteLog","initial fetch route-> current location not null")
                    val selectedCon = viewState.value.selectedCon
                    Log.d("fetchRouteLog","initial fetch route-> selectedCon not null")
                    // fetchRoute ignores a null selectedCon, and the loop ends after this first
                    // attempt either way.
                    fetchRoute(selectedCon)
                    break
                }
            }
        }


    }

    /**
     * Rebuilds the sheet's windows and differences from the response groups and the loaded lists,
     * picks selections that still fit them, and refilters only when a selection changed.
     * allTimeWindows and allTimeDifferences must already be loaded by initStaticData.
     */
    private fun filterTimeDiffs(
        availableTimeDiffs: TimeDiffObject,
        consignmentType: ConsignmentType,
        selectedTimeWindow: TimeWindowModel?,
        selectedTimeDiff: Set<TimeDifferenceModel>?
    ) {

        val currentAllTimeWindows = allTimeWindows.list
        val currentAllTimeDiffs = allTimeDifferences.list
        val currentSheetTimeWindowGroups = availableTimeDiffs.timeWindowGroups
        val currentSheetTimeDiffGroups = availableTimeDiffs.timeDiffGroups

        val currentSheetTimeWindows =
            currentAllTimeWindows.filter { it.id in currentSheetTimeWindowGroups }
                .filter { it.typeId == consignmentType.id }
        val currentSheetTimeDifferences =
            currentAllTimeDiffs.filter { it.id in currentSheetTimeDiffGroups }



        // The time difference with id 2 is preferred as default selection
        if (viewState.value.selectedTimeDiffs.isEmpty() && currentSheetTimeDifferences.isNotEmpty()) {

            val defaultId = 2
            val defaultTimeDiff = currentSheetTimeDifferences.find { it.id == defaultId }

            val timeDiffToSelect =
                defaultTimeDiff ?: currentSheetTimeDifferences.first()

            setState { copy(selectedTimeDiffs = setOf(timeDiffToSelect)) }
        }

        // These early selections are replaced by the setState below, which works from the
        // parameters passed in rather than from this state.
        if (viewState.value.selectedTimeWindowModel == null)
            setState { copy(selectedTimeWindowModel = getNearestTimeWindow(currentSheetTimeWindows)) }

        // The window passed in is kept while the sheet still offers it; otherwise
        // getNearestTimeWindow picks from the sheet's windows.
        val newSelectedTimeWindow =
            if (selectedTimeWindow != null && currentSheetTimeWindows.any { it.id == selectedTimeWindow.id }) selectedTimeWindow
            else getNearestTimeWindow(currentSheetTimeWindows)


        // intersect compares models with equals. Selected ids 1 and 3 with sheet differences 2 and
        // 3 keep only 3. Selected 1 with sheet 2 and 4 falls back to the default id 2, sheet 4
        // alone gives 4, and no sheet differences give an empty set.
        val intersectedSelectedTds = selectedTimeDiff?.intersect(currentSheetTimeDifferences)
        val newSelectedTimeDiff: Set<TimeDifferenceModel> =
            if (intersectedSelectedTds.isNullOrEmpty()) {
                val defaultId = 2
                val defaultTimeDiff = currentSheetTimeDifferences.find { it.id == defaultId }

                val timeDiff =
                    defaultTimeDiff ?: currentSheetTimeDifferences.firstOrNull()

                if (timeDiff != null) {
                    setOf(timeDiff)
                } else {
                    emptySet()
                }

            } else {
                intersectedSelectedTds
            }

        setState {
            copy(
                currentSheetTimeWindows = currentSheetTimeWindows,
                currentSheetTimeDifferences = currentSheetTimeDifferences,
                selectedTimeWindowModel = newSelectedTimeWindow,
                selectedTimeDiffs = newSelectedTimeDiff
            )
        }
        // Refilters only when the new selection differs from the parameters; fetchCons refilters
        // anyway after replacing the list.
        if (newSelectedTimeDiff != selectedTimeDiff || newSelectedTimeWindow != selectedTimeWindow)
            filterCons()

        // Here the window selector shows when cons exist and a window is selected, a different
        // rule from those in filterCons and initStaticData.
        setState {
            copy(
                selectWindowTimeVisible = currentSheetConsList.isNotEmpty() && viewState.value.selectedTimeWindowModel != null,
                selectTimeDiffVisible = currentSheetConsList.isNotEmpty() && viewState.value.selectedTimeDiffs.isNotEmpty()
            )
        }


    }


}
