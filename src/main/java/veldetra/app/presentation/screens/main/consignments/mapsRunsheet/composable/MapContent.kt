/*
 * Shows a delivery runsheet as a map with one marker per consignment and a marker for the user,
 * with filters, a route step strip, a recenter button and a distance/duration card on top. The
 * caller owns the map, the marker list and the MutableStates, and this code reads and writes them.
 * The AndroidView update block reads those states. It rebuilds the address markers only while
 * itemsReorderState is true and then clears that flag. It also moves the camera once for each
 * value put in moveCameraState and then resets it to null. User actions go back to the view model
 * as contract events.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable

import android.content.res.Resources
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraLottie
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.timeWindow.SelectTimeDiffDropDown
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.timeWindow.SelectTimeWindowDropDown
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel.MapsRusnheetVM
import com.carto.styles.BalloonPopupStyleBuilder
import org.neshan.common.model.LatLng
import org.neshan.mapsdk.MapView
import org.neshan.mapsdk.model.Marker

/**
 * All mutable inputs belong to the caller, so the map instance, the user marker and the address
 * markers outlive recompositions. consList decides which markers exist. uiState.consignmentType
 * decides whether the sender or the receiver location is used.
 */
@Composable
fun MapContent(
    mapsRunsheetVm: MapsRusnheetVM,
    uiState: MapsRunshhetContract.State,
    map: MutableState<MapView?>,
    userCurrentLocation: MutableState<LatLng?>,
    moveCameraState: MutableState<LatLng?>,
    itemsReorderState: MutableState<Boolean>,
    consList: List<ConModel>,
    addressMarkersList: MutableList<Marker>,
    onMarkerSelect: (Marker) -> Unit,
    userMarker: MarkerHolder,
    durationText: MutableState<String?>,
    distanceText: MutableState<String?>,
    stepNames: List<String>,
    resources: Resources,
    onAddressMarkersUpdated: (List<Marker>) -> Unit
) {
    // This value is remembered once and is read only by a log message in the update block.
    val userMarkerCategoryId = remember {
        ""
    }
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        // The factory runs only when the AndroidView is first created. Setting itemsReorderState
        // to true here makes the first update pass build the address markers. Publishing the view
        // into map lets the marker loop below reach it.
        AndroidView(factory = { ctx ->
            val mapViewTemp = MapView(ctx)
            map.value = mapViewTemp
            itemsReorderState.value = true

            mapViewTemp.settings.setNeshanLogoMargins(5000, 0)
            val initialZoom = 12f
            mapViewTemp.setZoom(initialZoom, 1f)
            mapViewTemp.setTrafficEnabled(true)
            // on below line we are calling on click listener method and passing on marker click listener to it.
            mapViewTemp.setOnMarkerClickListener {
                Log.d("OnMarkerClick", "marker clicked :  " + it)
                // indexOf returns -1 for a marker not in addressMarkersList, such as the user
                // marker, so OnMarkerClick then receives -1. Address markers are built in consList
                // order, so any other index matches a consignment position.
                val clickedIndex = addressMarkersList.indexOf(it)
                mapsRunsheetVm.setEvent(
                    MapsRunshhetContract.Event.OnMarkerClick(
                        addressMarkersList.indexOf(it)
                    )
                )
                // The balloon shows the title and description set when the marker was built, in
                // the style from BalloonPopupStyleBuilder.
                it.showInfoWindow()
                println()
            }
            mapViewTemp
        }, modifier = Modifier
            .fillMaxSize(), update = { mapView ->
            Log.d("mapTest", "recomposition: ")
            userCurrentLocation.value?.let {
                Log.d("mapTestMarker", "location updated")
                // The user marker is created once and kept in the holder. Later location changes
                // only move it, so this path adds at most one user marker to the map.
                if (userMarker.marker != null) {
                    userMarker.marker!!.setLatLng(LatLng(it.latitude, it.longitude))
                    Log.d("mapTestMarker", "user marker not null")
                } else {
                    Log.d("mapTestMarker", "user marker was null $userMarkerCategoryId")
                    // The marker is stored before it is added, so the next location change takes
                    // the setLatLng branch instead of adding another marker.
                    userMarker.marker = createUserMarker(it, resources)
                    mapView.addMarker(userMarker.marker)
                }
            }
            if (itemsReorderState.value) {
                // Rebuilding happens only while the flag is true. Location updates and camera
                // moves also rerun this block, and they must not recreate every marker.
                Log.d("markersInserting", "markers are inserting")

                // Old markers are taken off the map before the list is cleared. Once the list is
                // cleared, nothing would hold a reference that could remove them.
                addressMarkersList.forEach {
                    mapView.removeMarker(it)
                }
                addressMarkersList.clear()

                // Markers are made in consList order, one for each consignment. For example, with
                // three consignments, index 2 of the new list belongs to consList[2]. Pickup
                // sheets place the marker at the sender's location, and every other type places it
                // at the receiver's.
                val newAddressMarkers = consList.map { con ->
                    val customer =
                        if (uiState.consignmentType == ConsignmentType.PICKUP_SHEET) con.sender else con.receiver
                    val markerGeoPoint = LatLng(
                        customer.geo.lat.toDouble(), customer.geo.lng.toDouble()
                    )
                    // The consignment's sortingNumber goes into createAddressMarker along with the
                    // position.
                    val addressMarker = createAddressMarker(markerGeoPoint, con.sortingNumber)
                    // Each marker gets its own builder and its own built style. The anchor is
                    // centred horizontally, and the left and right colors passed here have zero
                    // alpha.
                    val infoBuilder = BalloonPopupStyleBuilder()
                    infoBuilder.setAttachAnchorPoint(0.5f, 5f)
                    infoBuilder.setTriangleHeight(35)
                    infoBuilder.setLeftColor(com.carto.graphics.Color(0, 0, 0, 0))
                    infoBuilder.setRightColor(com.carto.graphics.Color(0, 0, 0, 0))
                    infoBuilder.setCornerRadius(10)
                    infoBuilder.setStrokeWidth(8)
                    infoBuilder.setStrokeColor(com.carto.graphics.Color(255, 209, 170, 102))
                    addressMarker.infoWindowStyle = infoBuilder.buildStyle()

                    // These two fields are the text that showInfoWindow shows in the balloon when
                    // the marker is clicked.
                    addressMarker.description = con.reference
                    addressMarker.title = customer.fullName
                    // map.value holds the same MapView that the factory created and passed in as
                    // mapView.
                    map.value?.addMarker(addressMarker)

                    addressMarker
                }
                // The callback receives the fresh list before it is added to addressMarkersList.
                // After that, the list serves the next rebuild's removal and click-index lookups.
                onAddressMarkersUpdated(newAddressMarkers)
                addressMarkersList.addAll(newAddressMarkers)
                // Clearing the flag ends the rebuild until consList changes and the LaunchedEffect
                // at the bottom sets it again.
                itemsReorderState.value = false


            }
            if (moveCameraState.value != null) {

                // The camera move is one-shot. The state is reset to null right after moving, so
                // later update passes do not pull the camera back.
                mapView.moveCamera(moveCameraState.value!!, 1f)
                moveCameraState.value = null

            }

        })
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The selected values and the item lists come from uiState. Only the expanded flags of
            // the dropdowns are local, remembered state.
            val selectedTimeWindow = uiState.selectedTimeWindowModel
            val timeWindowList = uiState.currentSheetTimeWindows
            var timeWindowDropDownExpand by remember { mutableStateOf(false) }
            var timeDiffDropDownExpand by remember { mutableStateOf(false) }
            val timeDiffList = uiState.currentSheetTimeDifferences
            val selectedTimeDifferences = uiState.selectedTimeDiffs
            // Top Bar section
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MyColors.consignmentHeaderColor),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {


                // Choosing a window sends OnChangeTimeWindow. The shown selection changes only
                // when the view model returns a new selectedTimeWindowModel.
                SelectTimeWindowDropDown(Modifier.weight(1f),
                    items = timeWindowList,
                    selected = selectedTimeWindow,
                    expanded = timeWindowDropDownExpand,
                    onTimeWindowSelected = { item ->
                        mapsRunsheetVm.setEvent(
                            MapsRunshhetContract.Event.OnChangeTimeWindow(
                                item
                            )
                        )
                    },
                    onExpandChange = { timeWindowDropDownExpand = it },
                    isVisible = uiState.selectWindowTimeVisible
                )
                // Toggling a time difference sends ToggleTimeDifference for that item, and the
                // multi-selection is read back from uiState.selectedTimeDiffs.
                SelectTimeDiffDropDown(Modifier.weight(1f),
                    items = timeDiffList,
                    selectedItems = selectedTimeDifferences,
                    expanded = timeDiffDropDownExpand,
                    onItemToggle = { timeDiff ->
                        mapsRunsheetVm.setEvent(MapsRunshhetContract.Event.ToggleTimeDifference(timeDiff))
                    },
                    onExpandChange = { timeDiffDropDownExpand = it },
                    isVisible = uiState.selectTimeDiffVisible
                )

            }
            // The step strip is shown only when steps exist and neither the route nor the
            // consignments are loading.
            if (stepNames.isNotEmpty() && uiState.routeLoading.not() && uiState.consLoading.not()) {
                Box(
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .height(70.dp)
                        .padding(8.dp), contentAlignment = Alignment.Center
                ) {
                    LazyRow {
                        // Step positions are the item keys, so they stay unique even when names
                        // repeat. LazyRow fails when two items share a key.
                        items(stepNames.size, key = { it }) { index ->
                            MapContentStepItem(stepNames, stepNames[index])
                        }
                    }
                }


            }

        }
        // The recenter button is dimmed to half alpha when there is no location or the latitude
        // equals 0.0. The same test decides whether a click may move the camera.
        VeldetraIcon(
            icon = R.drawable.ic_location,
            modifier = Modifier
                .padding(8.dp)
                .background(Color.White, CircleShape)
                .clickable {
                    userCurrentLocation.value?.let {
                        // A latitude of exactly 0.0 is treated like no location, so clicking then
                        // does nothing. Otherwise the click sets moveCameraState, and the next
                        // update pass consumes it.
                        if (it.latitude != .0) {
                            moveCameraState.value = userCurrentLocation.value
                        }
                    }
                }
                .padding(8.dp)
                .size(30.dp)
                .alpha(
                    if (userCurrentLocation.value?.latitude?.equals(.0) == false) 1f
                    else .5f
                )
                .align(Alignment.BottomStart),
            tint = MaterialTheme.colorScheme.primary
        )
        // The route card is hidden entirely while consignments are loading.
        if (!uiState.consLoading) Box(
            modifier = Modifier
                .size(width = 140.dp, height = 100.dp)
                .align(Alignment.BottomCenter)
                .padding(8.dp)
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // This effect only logs, and it reruns whenever the route loading flag or the error
            // flag changes.
            LaunchedEffect(uiState.routeLoading, uiState.routingError) {
                Log.d(
                    "fetchRouteLog",
                    "routeLoading : ${uiState.routeLoading}  routingError: ${uiState.routingError}"
                )
            }
            // The card has three states: an animation while the route loads, a retry icon after a
            // routing error, and distance and duration otherwise.
            if (uiState.routeLoading.not()) {
                if (uiState.routingError)
                    VeldetraIcon(
                        icon = R.drawable.retry_error_ic,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(50.dp)
                            .clickable {
                                // Tapping retry sends OnOrderRerouteClick so the view model can
                                // fetch the route again.
                                mapsRunsheetVm.setEvent(
                                    MapsRunshhetContract.Event
                                        .OnOrderRerouteClick
                                )
                            },
                        tint = MaterialTheme.colorScheme.primary
                    )
                else {
                    Column(
                        modifier = Modifier
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {


                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            VeldetraIcon(
                                icon = R.drawable.distance_ic,
                                modifier = Modifier.size(30.dp),
                                tint = MaterialTheme.colorScheme.primary
                            )
                            Spacer(Modifier.width(8.dp))
                            VeldetraText(
                                modifier = Modifier,
                                text = distanceText.value ?: "",
                                style = boldTextStyle,
                                maxLines = 1
                            )


                        }
                        Spacer(Modifier.height(8.dp))
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            VeldetraIcon(
                                icon = R.drawable.ic_time,
                                modifier = Modifier.size(30.dp),
                                tint = MaterialTheme.colorScheme.primary
                            )
                            Spacer(Modifier.width(8.dp))
                            VeldetraText(
                                modifier = Modifier,
                                text = durationText.value ?: "",
                                style = boldTextStyle
                            )


                        }


                    }
                }
            } else
                VeldetraLottie(
                    rawJson = R.raw.route_loading,
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center)
                        .scale(2.5f)
                )

        }

    }
    // The effect reruns when consList changes by equality, and once on first composition. Each run
    // sets the flag, so the next update pass replaces every address marker with markers for the
    // new list.
    LaunchedEffect(consList) {
        itemsReorderState.value = true
    }
}
