/*
 * Shows a consignment runsheet as a Neshan map above a list of destination cards, and keeps both
 * in step through state remembered here. The map view, user location, camera target, reorder flag,
 * marker list, route polylines, route texts and step names are created once and passed by
 * reference to MapContent and Destinations. One long-lived coroutine consumes the view model's
 * effect flow: it forwards navigation and snackbar effects to the caller, tracks the user's
 * position, redraws route polylines and scrolls the card list. An init event is sent to the view
 * model once, when the screen enters composition.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel.MapsRusnheetVM
import com.carto.graphics.Color
import com.carto.styles.LineStyle
import com.carto.styles.LineStyleBuilder
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.neshan.common.model.LatLng
import org.neshan.common.utils.PolylineEncoding
import org.neshan.mapsdk.MapView
import org.neshan.mapsdk.model.Marker
import org.neshan.mapsdk.model.Polyline

/**
 * Builds a new LineStyle on each call, so every route step polyline gets its own style instance.
 */
private fun getLineStyle(): LineStyle {
    val lineStCr = LineStyleBuilder()
    lineStCr.color = Color(2, 119, 189, 190)
    lineStCr.width = 7f
    lineStCr.stretchFactor = 0f
    return lineStCr.buildStyle()
}

/**
 * Wires the map, the destination list and the view model's effects together; the callbacks are
 * invoked from the effect coroutine, not during composition.
 */
@Composable
fun NeshanMapView(
    mapsRunsheetVm: MapsRusnheetVM,
    snackBarUtil: SnackBarUtil,
    onNavigationRequested: (MapsRunshhetContract.Effect.NavigationEffect) -> Unit,
) {

    // Read on each composition; its filteredConsList feeds both MapContent and Destinations, so
    // the markers and the cards come from the same list.
    val uiState: MapsRunshhetContract.State = mapsRunsheetVm.viewState.value
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        val context = LocalContext.current
        val map = remember {
            mutableStateOf<MapView?>(null)
        }
        val userCurrentLocation = remember {
            mutableStateOf<LatLng?>(null)
        }

        // A plain list, not Compose state: it holds the polylines now on the map so they can be
        // removed later, and changing it never triggers recomposition.
        val currentPolylineList = remember {
            mutableListOf<org.neshan.mapsdk.model.Polyline>()
        }

        val itemsReorderState = remember {
            mutableStateOf(false)
        }

        val moveCameraState = remember {
            mutableStateOf<LatLng?>(null)
        }

        // Marker order here defines the index sent on a marker click, so it must match the order
        // of consignments that Destinations shows.
        val addressMarkersList = remember {
            mutableListOf<Marker>()
        }

        val userMarker = remember {
            MarkerHolder()
        }
        val durationText = remember {
            mutableStateOf<String?>(null)
        }
        val distanceText = remember {
            mutableStateOf<String?>(null)
        }
        // Filled only by the route effect below and read by Destinations; it is cleared whenever
        // the route is cleared.
        val stepNamesList = remember {
            mutableListOf<String>()
        }

        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            MapContent(
                mapsRunsheetVm = mapsRunsheetVm,
                uiState = uiState,
                map = map,
                userCurrentLocation = userCurrentLocation,
                moveCameraState = moveCameraState,
                itemsReorderState = itemsReorderState,
                consList = uiState.filteredConsList,
                addressMarkersList = addressMarkersList,
                onMarkerSelect = { marker ->
                    Log.d("OnMarkerClick", "marker clicked :  $marker")
                    val markerIndex = addressMarkersList.indexOf(marker)
                    mapsRunsheetVm.setEvent(
                        event = MapsRunshhetContract.Event.OnMarkerClick(
                            markerIndex = markerIndex
                        )
                    )
                    marker.showInfoWindow()
                    println()
                },
                userMarker = userMarker,
                durationText = durationText,
                distanceText = distanceText,
                stepNames = stepNamesList,
                resources = context.resources,
                onAddressMarkersUpdated = {
                    addressMarkersList.clear()
                    addressMarkersList.addAll(it)
                }
            )
        }

        // Hoisted here so the SelectedCardChanged effect can scroll the same list state that
        // Destinations renders.
        val cardListState = rememberLazyListState()


        Destinations(
            mapsRunsheetVm = mapsRunsheetVm,
            addressMarkersList = addressMarkersList,
            map = map,
            consList = uiState.filteredConsList,
            lazyListState = cardListState,
            currentpolyLineList = currentPolylineList,
            stepNames = stepNamesList,
            moveCameraState = moveCameraState,
            itemsReorderState = itemsReorderState
        )



        // The constant key starts this collector once, when the composable enters composition, and
        // keeps it running until the composable leaves. Each effect handled below in its own
        // launch runs as a child coroutine, so a slow scroll or redraw does not hold up the next
        // effect.
        LaunchedEffect("viewModel_SideEffect") {
            mapsRunsheetVm.effect.onEach { effect ->
                Log.d("destinationScroll", " effect cached : $effect")
                when (effect) {
                    is MapsRunshhetContract.Effect.NavigationEffect -> {
                        onNavigationRequested.invoke(effect)
                    }

                    is MapsRunshhetContract.Effect.ShowSnackBarMessage -> {
                        snackBarUtil.showVeldetraSnackBar(
                            message = effect.message,
                            snackBarType = effect.snackBarType
                        )
                    }

                    is MapsRunshhetContract.Effect.locationUpdated -> {
                        launch {
                            Log.d(
                                "mapTest",
                                "effect  arrive with ${effect.location.latitude} and ${effect.location.longitude}"
                            )
                            // The camera moves only for the first usable fix. Example: a first
                            // effect with latitude 0.0 is skipped and the location stays null; a
                            // later effect with latitude 35.7 moves the camera and is stored; from
                            // then on, effects only update the stored location.
                            if (userCurrentLocation.value == null) {
                                if (effect.location.latitude != 0.0) {
                                    map.value?.moveCamera(effect.location, 1f)
                                }
                            }
                            // Any location whose latitude is exactly 0.0 is never stored, so
                            // userCurrentLocation keeps its last non-zero value.
                            if (effect.location.latitude != 0.0) {
                                userCurrentLocation.value = effect.location
                            }

                        }
                    }

                    is MapsRunshhetContract.Effect.ShowRoutePolyLine -> {
                        launch {
                            Log.d("destinationScroll", "polyLine effect is consuming")
                            val polyLinesToDraw = mutableListOf<Polyline>()

                            if (effect.routeModel != null) {
                                Log.d(
                                    "destinationScroll",
                                    "clearing polylines is doing in NeshanMapView"
                                )
                                Log.d(
                                    "destinationScroll",
                                    "current polyLines are to draw ${effect.routeModel?.stepsOverview}"
                                )
                                // Each encoded step becomes its own polyline, so a route with
                                // three step strings is drawn as three polylines.
                                effect.routeModel.stepsOverview.forEach { encodedPoints ->
                                    // decoding points of each step
                                    val decodedPoints =
                                        ArrayList(PolylineEncoding.decode(encodedPoints))
                                    // creating a polyline and add it to polyLinesToDraw list
                                    val polyline = Polyline(decodedPoints, getLineStyle())
                                    polyLinesToDraw.add(polyline)

                                }
                                // The duration and distance texts are set only for a non-null
                                // route; clearing the route below leaves their last values in
                                // place.
                                durationText.value = effect.routeModel.durationText
                                distanceText.value = effect.routeModel.distanceText
                                if (currentPolylineList != polyLinesToDraw) {
                                    // The old polylines must be removed from the map before the
                                    // list is cleared, because this list holds the only references
                                    // used to remove them.
                                    currentPolylineList.forEach { polyline ->
                                        map.value?.removePolyline(polyline)
                                    }
                                    currentPolylineList.clear()
                                    currentPolylineList.addAll(polyLinesToDraw)
                                    currentPolylineList.forEach { polyline ->
                                        map.value?.addPolyline(polyline)
                                    }
                                    // Step names are replaced together with the polylines, so
                                    // Destinations sees names for the route that is now drawn.
                                    stepNamesList.clear()
                                    stepNamesList.addAll(effect.routeModel.stepNames)
                                }
                            } else {
                                Log.d(
                                    "destinationScroll",
                                    "clearing polylines is doing in NeshanMapView"
                                )
                                Log.d(
                                    "destinationScroll",
                                    "current polyLines are to clear: $currentPolylineList"
                                )
                                // A null routeModel removes the drawn route and its step names
                                // without adding anything new.
                                currentPolylineList.forEach { polyline ->
                                    map.value?.removePolyline(polyline)
                                }
                                currentPolylineList.clear()
                                stepNamesList.clear()
                            }
                        }
                    }

                    is MapsRunshhetContract.Effect.SelectedCardChanged -> {
                        launch {
                            // smoothScrollToItem suspends until the animated scroll ends, so it
                            // runs in its own child coroutine to avoid blocking later effects.
                            cardListState.smoothScrollToItem(
                                effect.conIndex
                            )
                        }
                    }
                }
            }.collect()
        }
    }
    // Keyed on Unit, so OnInitScreen is sent once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        mapsRunsheetVm.setEvent(MapsRunshhetContract.Event.OnInitScreen)
    }
}
