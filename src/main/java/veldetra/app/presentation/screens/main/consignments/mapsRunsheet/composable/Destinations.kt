/*
 * Draws a sideways-scrolling strip of consignment cards that the user can reorder by dragging, for
 * the runsheet map screen, and adds a helper that animates a LazyListState to a given index.
 * Destinations reads one snapshot of the view model's state and picks what to show: a retry box on
 * fetch error, placeholders while loading, an empty item, or one card per consignment. A drag
 * reports the from and to indices to the view model as an OnConsignmentsOrderChange event, sets
 * itemsReorderState and hides the first marker's info window. Each card reads selection,
 * consignment type and routing flags from the same state to choose its text and which action icons
 * are enabled.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable

import android.util.Log
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.util.isNumberValid
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel.MapsRusnheetVM
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.neshan.common.model.LatLng
import org.neshan.mapsdk.MapView
import org.neshan.mapsdk.model.Marker
import org.neshan.mapsdk.model.Polyline
import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.rememberReorderableLazyListState

@Composable
fun Destinations(
    mapsRunsheetVm: MapsRusnheetVM,
    addressMarkersList: List<Marker>,
    map: MutableState<MapView?>,
    consList: List<ConModel>,
    lazyListState: LazyListState,
    currentpolyLineList: List<Polyline>,
    stepNames: List<String>,
    moveCameraState: MutableState<LatLng?>,
    itemsReorderState: MutableState<Boolean>,
) {
    // Every branch below, and each card it passes to, works from this single snapshot of the view
    // state.
    val uiState = mapsRunsheetVm.viewState.value

    // The reorder state wraps the same lazyListState that the LazyRow uses, so dragging and
    // scrolling share one position. The lambda only reports the indices to the view model. The row
    // keeps showing consList as passed in, so a move appears only once the caller passes a list in
    // the new order.
    val reorderState =
        rememberReorderableLazyListState(lazyListState) { from, to ->
            mapsRunsheetVm.setEvent(
                MapsRunshhetContract.Event.OnConsignmentsOrderChange(
                    from.index, to.index
                )
            )
            // Records that a manual reorder has happened. The caller owns this flag and nothing
            // here clears it.
            itemsReorderState.value = true
            // Only the first marker's info window is hidden, and an empty marker list makes this a
            // no-op through firstOrNull.
            addressMarkersList.firstOrNull()?.hideInfoWindow()
        }


    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MyColors.consignmentHeaderColor)
            .background(color = MyColors.consignmentHeaderColor)
            .padding(16.dp),
        state = lazyListState,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Branches are checked in order, so a fetch error wins even while loading is also true.
        // The empty check reads filteredConsList, while the cards are built from consList.
        when {

            uiState.fetchConsError -> {
                // fillParentMaxWidth makes the retry box as wide as the row's viewport, so it sits
                // centred on screen.
                item {
                    Box(
                        modifier = Modifier
                            .height(180.dp)
                            .fillParentMaxWidth(), contentAlignment = Alignment.Center
                    ) {

                        Column(
                            Modifier.clickable {
                                // Tapping retry sends OnInitScreen again so the view model can
                                // restart loading.
                                mapsRunsheetVm.setEvent(MapsRunshhetContract.Event.OnInitScreen)
                            },
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            VeldetraIcon(
                                R.drawable.retry_ic,
                                modifier = Modifier.size(60.dp),
                                tint = MaterialTheme.colorScheme.primary
                            )
                            VeldetraText(modifier = Modifier, text = stringResource(id = R.string.retry))
                        }
                    }
                }
            }

            uiState.consLoading -> {
                // Two empty items hold space while loading. They draw nothing of their own.
                items(2) {
                }
            }

            uiState.filteredConsList.isEmpty() -> {
                // An empty filtered list yields one empty item instead of a blank row.
                item {
                }
            }

            else -> {
                // Keys come from consignmentNo so the reorder state can follow an item across
                // moves. LazyRow needs unique keys, so consignment numbers must not repeat in
                // consList.
                itemsIndexed(consList, key = { _, item -> "con_${item.consignmentNo}" }) { index, item ->

                    ReorderableConsignmentItem(index, item, consList, reorderState, uiState, moveCameraState, currentpolyLineList, map, stepNames, mapsRunsheetVm, addressMarkersList)
                }
            }
        }

    }
}

suspend fun LazyListState.smoothScrollToItem(
    targetIndex: Int,
    scrollOffset: Int = 0,
    durationMillis: Int = 1000
) = coroutineScope {
    // The visible items are captured once, before any scrolling starts. All later measurements use
    // this snapshot.
    val visibleItemsInfo = this@smoothScrollToItem.layoutInfo.visibleItemsInfo
    val targetItem = visibleItemsInfo.find { it.index == targetIndex }

    if (targetItem != null) {
        // If the item is already visible, animate directly
        val distance = targetItem.offset - scrollOffset
        animateScrollBy(
            value = distance.toFloat(),
            animationSpec = tween(durationMillis = durationMillis)
        )
    } else {
        // Estimate the position before scrolling
        val averageItemSize = visibleItemsInfo.map { it.size }.average().toFloat()
        val currentIndex = firstVisibleItemIndex
        val indexDifference = targetIndex - currentIndex
        // For example, going from index 2 to index 7 with an average of 216 px estimates 1080 px.
        // A target before the first visible item gives a negative distance.
        val estimatedDistance = indexDifference * averageItemSize

        // First, smoothly scroll to an estimated position
        launch {
            smoothScrollNearby(
                listState = this@smoothScrollToItem,
                distance = estimatedDistance,
                duration = durationMillis
            )
        }

        // Wait for most of the scroll animation
        delay((durationMillis * 0.8).toLong())

        // This corrects the estimate to the exact index and offset. A new scroll on the same state
        // cancels any scroll still running on it.
        animateScrollToItem(targetIndex, scrollOffset)

    }
}


@Composable
fun ReorderableCollectionItemScope.ConsignmentItemCard(
    item: ConModel,
    index: Int,
    uiState: MapsRunshhetContract.State,
    onCardClick: (ConModel) -> Unit,
    onConsignmentDetailClick: (ConModel) -> Unit,
    onMobileClick: (ConModel) -> Unit,
    onLocationClick: (ConModel) -> Unit,
    onRerouteClick: () -> Unit,
    dragging: Boolean
) {
    // Selection is decided by ConModel's equals through ==, not by identity or index.
    val isSelected = uiState.selectedCon == item

    val cardModifier = Modifier
        .size(200.dp, 180.dp)
        .composed {
            if (isSelected) {
                border(2.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(8.dp))
            } else this
        }
        .clickable {
            onCardClick(item)
        }

    Card(
        modifier = cardModifier,
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.cardElevation(8.dp)
    ) {
        // This logs each time the card content is composed, so it fires on every recomposition
        // during a drag.
        Log.d("addressDrag", "item  is $dragging")

        // The card shows a different background while it is being dragged, as feedback.
        val backgroundColor = if (dragging)
            MyColors.dropDownMenuBackgroundColor
        else
            Color.White
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = backgroundColor)
                .padding(8.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier.weight(1f),
            ) {

                // draggableHandle is on this top row only. A drag must start here, and the rest of
                // the card still takes normal clicks.
                Row(
                    modifier = Modifier.fillMaxWidth().draggableHandle(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,

                    ) {
                    VeldetraIcon(
                        R.drawable.order_detail_ic,
                        modifier = Modifier
                            .size(24.dp)
                            .clickable {
                                onConsignmentDetailClick(item)
                            },
                        tint = MaterialTheme.colorScheme.primary
                    )
                    // On a PICKUP_SHEET the sender is shown; on any other type, the receiver. The
                    // address below uses the same rule.
                    VeldetraText(
                        modifier = Modifier.weight(1f),
                        text = if (uiState.consignmentType == ConsignmentType.PICKUP_SHEET) item.sender.fullName else item.receiver.fullName,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        textStyle = regularTextStyle.copy(
                            fontSize = 11.sp
                        ),
                    )

                    Box(
                        modifier = Modifier.size(24.dp).background(
                            color = Color.White,
                            shape = CircleShape
                        ).border(2.dp, MaterialTheme.colorScheme.primary, shape = CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        // The badge shows sortingNumber. The -1 dp offset moves the text up so it
                        // sits centred in the circle.
                        VeldetraText(
                            modifier = Modifier.offset(y = (-1).dp),
                            text = item.sortingNumber.toString(),
                            textStyle = boldTextStyle.copy(fontSize = 16.sp)
                        )
                    }

                }

                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .padding(top = 4.dp)
                        .alpha(0.8f),
                    thickness = 0.65.dp,
                    color = MaterialTheme.colorScheme.primary
                )


                // Address
                Column(modifier = Modifier.weight(1f)) {
                    Spacer(modifier = Modifier.height(5.dp))
                    // Up to four lines of the address fit in the weighted space above the buttons.
                    VeldetraText(
                        text = if (uiState.consignmentType == ConsignmentType.PICKUP_SHEET) item.sender.address else item.receiver.address,
                        textAlign = TextAlign.Start,
                        maxLines = 4,
                        textStyle = regularTextStyle.copy(
                            fontSize = 12.sp
                        )

                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }

            // Bottom buttons
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(30.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The mobile icon can be tapped only when isNumberValid accepts the item.
                // Otherwise it is dimmed.
                val numberValid = isNumberValid(item)
                RunsheetItemIcon(
                    onClick = { onMobileClick(item) },
                    selected = numberValid,
                    size = 30.dp
                ) {

                }
                // The location icon is always enabled.
                RunsheetItemIcon(
                    onClick = { onLocationClick(item) },
                    selected = true,
                    size = 30.dp
                ) {

                }
                // Reroute is enabled only on the selected card, with no route loading, a known
                // current location and no routing error. For example, a selected card while
                // currentLocation is null stays dimmed and ignores taps.
                RunsheetItemIcon(
                    onClick = onRerouteClick,
                    selected = uiState.selectedCon == item && !uiState.routeLoading && uiState.currentLocation != null && !uiState.routingError,
                    size = 28.dp
                ) {

                }
            }

        }
    }
}

@Composable
private fun RunsheetItemIcon(
    onClick: () -> Unit,
    selected: Boolean,
    size: Dp,
    content: @Composable () -> Unit,
) {
    // When not selected, clickable's enabled flag ignores taps and alpha 0.3 dims the icon, so the
    // look always matches whether it responds.
    Box(
        modifier = Modifier
            .size(size = size)
            .clickable(onClick = onClick, enabled = selected)
            .alpha(if (selected) 1f else 0.3f),
        contentAlignment = Alignment.Center
    ) {
        content()
    }


}
