package veldetra.app.presentation.screens.main.consignments.consList.composable

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.util.timeDifference.TimeDifferenceModel
import veldetra.app.domain.model.util.timeWindow.TimeWindowModel
import veldetra.app.presentation.components.VeldetraShimmer
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.timeWindow.SelectTimeDiffDropDown
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.timeWindow.SelectTimeWindowDropDown
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable
import org.burnoutcrew.reorderable.detectReorderAfterLongPress

// The tab content of the consignments list screen.
// It lays out the loading placeholder, the time window and time difference filters, the search bar,
// the empty state and the reorderable list, and it drives the pull-to-refresh indicator.
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TabContent(
    consignmentsListVm: ConsignmentsListVm,
    currentPage: Int,
    onShowScanner: (Boolean) -> Unit
) {


    // Reading viewState.value here subscribes this composable, so every new view state recomposes
    // the whole tab.
    val uiState = consignmentsListVm.viewState.value

    val refreshing = remember { mutableStateOf(false) }

    // Asks the view model to reload the list of the current tab
    fun refresh() {
        // Pages 0, 1 and 2 map to the not-delivered, delivered and returned lists; any other page
        // index sends no event.
        when (currentPage) {
            0 -> {
                consignmentsListVm.setEvent(ConsignmentsListContract.Event.OnNotDeliveredRefresh)
            }
            1 -> {
                consignmentsListVm.setEvent(ConsignmentsListContract.Event.OnDeliveredRefresh)
            }
            2 -> {
                consignmentsListVm.setEvent(ConsignmentsListContract.Event.OnReturnedRefresh)
            }
        }


    }

    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing.value,
        onRefresh = {
            refresh()
        }
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MyColors.consignmentHeaderColor)
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // While loading, four shimmer cards replace everything below, including the filters and
        // the search bar.
        if (uiState.isLoading) {

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {


                repeat(4) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(160.dp)
                            .background(
                                VeldetraShimmer(),
                                shape = RoundedCornerShape(6.dp),
                            ),
                    )

                }
            }

        } else {
            // These flags are remembered inside the non-loading branch, so a loading pass forgets
            // them and both dropdowns come back closed.
            var timeWindowExpanded by remember { mutableStateOf(false) }
            var timeDiffExpanded by remember { mutableStateOf(false) }
            val selectedTimeWindow = consignmentsListVm.viewState.value.selectedTimeWindowModel
            val timeWindows = consignmentsListVm.viewState.value.currentSheetTimeWindows
            val timeDiffs = consignmentsListVm.viewState.value.currentSheetTimeDifferences
            val selectedTimeDiffs = consignmentsListVm.viewState.value.selectedTimeDiffs
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SelectTimeWindowDropDown(
                        modifier = Modifier.weight(1f),
                        timeWindows = timeWindows,
                        selectedItem = selectedTimeWindow,
                        isExpanded = timeWindowExpanded,
                        onSelected = remember(consignmentsListVm) {
                            { item: TimeWindowModel ->
                                consignmentsListVm.setEvent(
                                    ConsignmentsListContract.Event.OnChangeTimeWindow(item)
                                )
                            }
                        },
                        onExpandedChange = remember { { expanded: Boolean -> timeWindowExpanded = expanded } },
                        isVisible = consignmentsListVm.viewState.value.showFilterMenu
                    )
                    SelectTimeDiffDropDown(
                        modifier = Modifier.weight(1f),
                        timeDiffs = timeDiffs,
                        selectedItems = selectedTimeDiffs,
                        isExpanded = timeDiffExpanded,
                        onSelected = remember(consignmentsListVm) {
                            { item: TimeDifferenceModel ->
                                consignmentsListVm.setEvent(ConsignmentsListContract.Event.ToggleTimeDifference(item))
                            }
                        },
                        onExpandedChange = remember { { expanded: Boolean -> timeDiffExpanded = expanded } },
                        isVisible = consignmentsListVm.viewState.value.showFilterContainers
                    )
                }



                SearchCon(consignmentsListVm = consignmentsListVm, onShowScanner = onShowScanner)




            // Both empty cases show the same preview. The verticalScroll is needed because
            // pullRefresh reacts to nested scroll, and content that cannot scroll would never let
            // the pull gesture start.
            if (uiState.consListState.isEmpty() && consignmentsListVm.viewState.value.searchbarText.length == 0) {
                EmptyConsPreview(consignmentsListVm, modifier = Modifier.fillMaxSize()
                    .pullRefresh(pullRefreshState)
                    .verticalScroll(rememberScrollState()))

            } else {

                if (uiState.consListState.isEmpty()) {
                    EmptyConsPreview(consignmentsListVm, modifier = Modifier.fillMaxSize()
                        .pullRefresh(pullRefreshState)
                        .verticalScroll(rememberScrollState()))
                } else {

                    // A local copy lets a drag reorder the rows at once, without waiting for the
                    // view model to send a new list back.
                    val cons = remember { mutableStateListOf<ConModel>() }

                    // Any new list from the view model replaces the local order. LaunchedEffect
                    // compares keys with equals, so an equal list does not reset it.
                    LaunchedEffect(uiState.consListState){
                        cons.clear()
                        cons.addAll(uiState.consListState)
                    }




                        // The two positions swap their sorting numbers, then the row moves. For
                        // example, with A(1), B(2), C(3), moving index 0 to 1 gives B(1), A(2),
                        // C(3). The models are the same objects held by uiState.consListState, so the
                        // swap changes them too. The view model gets a snapshot of the whole new
                        // order after each move.
                        val state = rememberReorderableLazyListState(
                            onMove = { from, to ->

                                Log.d("dragging", "from $from  to $to ")

                                // Swap the sorting numbers before moving the item
                                val temp = cons[to.index].sortingNumber
                                cons[to.index].sortingNumber = cons[from.index].sortingNumber
                                cons[from.index].sortingNumber = temp

                                cons.add(to.index, cons.removeAt(from.index))
                                consignmentsListVm.setEvent(
                                    ConsignmentsListContract.Event.OnConsignmentsOrderChange(
                                        cons.toList()
                                    )
                                )


                                System.out.println()
                            },
                        )
                        // weight(1f) gives the list the height left under the filters and the
                        // search bar. A drag only starts after a long press, so short swipes still
                        // scroll or pull to refresh.
                        LazyColumn(

                            state = state.listState,
                            contentPadding = PaddingValues(8.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                            modifier = Modifier
                                .weight(1f)
                                .background(MyColors.consignmentHeaderColor)
                                .reorderable(state)
                                .detectReorderAfterLongPress(state)
                                .pullRefresh(pullRefreshState)

                        ) {


                            // Keys let the reorder state follow a row as it moves. LazyColumn
                            // requires keys to be unique, so two consignments with the same
                            // consignmentNo would throw.
                            items(cons, key = { con -> con.consignmentNo }) { con ->
                                ConsignmentItem(
                                    con = con,
                                    cons = cons,
                                    state = state,
                                    consignmentsListVm = consignmentsListVm,

                                )
                            }


                    }
                }
                }
            }
        }

        // Drawn last in the Box so the indicator sits on top of the list.
        PullRefreshIndicator(refreshing.value, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}
