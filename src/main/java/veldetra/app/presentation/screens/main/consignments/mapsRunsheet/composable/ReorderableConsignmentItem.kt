/*
 * Wraps one consignment card in a reorderable item of the shared list state and turns each card
 * callback into a MapsRunshhetContract event on the view model. A tap also writes moveCameraState,
 * which the map side reads. On a pickup sheet it takes the sender's coordinates, otherwise the
 * receiver's. If either coordinate string does not parse as a Double, the camera target stays as
 * it was. The marker opened is the one at the consignment's index in consList, so
 * addressMarkersList is read in that order; a consignment missing from consList gives index -1 and
 * opens nothing.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel.MapsRusnheetVM
import org.neshan.common.model.LatLng
import org.neshan.mapsdk.MapView
import org.neshan.mapsdk.model.Marker
import org.neshan.mapsdk.model.Polyline
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

/**
 * One draggable card of the runsheet row. Tapping it selects the consignment (the view model
 * fetches its route), centres the camera on its address and opens its marker's info window; the
 * card's buttons send the detail, call, navigate and reroute events.
 */
@Composable
fun LazyItemScope.ReorderableConsignmentItem(
    index: Int,
    item: ConModel,
    consList: List<ConModel>,
    reorderState: ReorderableLazyListState,
    uiState: MapsRunshhetContract.State,
    moveCameraState: MutableState<LatLng?>,
    currentPolylineList: List<Polyline>,
    map: MutableState<MapView?>,
    stepNames: List<String>,
    mapsRunsheetVm: MapsRusnheetVM,
    addressMarkersList: List<Marker>
) {
    // Read here during composition because the click lambdas run later, outside it, where
    // LocalContext can't be read; the mobile and location events carry this context.
    val context = LocalContext.current
    // The key has to equal the enclosing lazy list item's key for the drag to track this item, and
    // isDragging is handed to the card so it can draw its dragged look.
    ReorderableItem(reorderState, key = "con_${item.consignmentNo}") { isDragging ->
        ConsignmentItemCard(
            item = item,
            index = index,
            uiState = uiState,
            onCardClick = { con ->
                mapsRunsheetVm.setEvent(MapsRunshhetContract.Event.OnOrderClick(con))
                val geo = if (uiState.consignmentType == ConsignmentType.PICKUP_SHEET) con.sender.geo else con.receiver.geo
                geo.lat.toDoubleOrNull()?.let { lat ->
                    geo.lng.toDoubleOrNull()?.let { lng -> moveCameraState.value = LatLng(lat, lng) }
                }
                addressMarkersList.getOrNull(consList.indexOf(con))?.showInfoWindow()
            },
            onConsignmentDetailClick = { con ->
                mapsRunsheetVm.setEvent(MapsRunshhetContract.Event.OnOrderDetailClick(con))
            },
            onMobileClick = { con ->
                mapsRunsheetVm.setEvent(MapsRunshhetContract.Event.OnOrderMobileClick(context, con))
            },
            onLocationClick = { con ->
                mapsRunsheetVm.setEvent(MapsRunshhetContract.Event.OnOrderLocationClick(context, con))
            },
            onRerouteClick = {
                mapsRunsheetVm.setEvent(MapsRunshhetContract.Event.OnOrderRerouteClick)
            },
            dragging = isDragging
        )
    }
}
