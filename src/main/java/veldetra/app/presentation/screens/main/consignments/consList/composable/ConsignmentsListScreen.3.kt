package veldetra.app.presentation.screens.main.consignments.consList.composable

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm

/**
 * Inner UI contents for a tab. Handles loading / error / list and the pull-to-refresh,
 * changes-banner, and shimmer items.
 *
 * @param errorModifier Modifier for the error message [VeldetraText].
 */
@Composable
private fun TabContent(
    tabIndex: Int,
    consignmentsListVm: ConsignmentsListVm,
    onNavigateConsignmentDetail: (String) -> Unit,
    lazyListState: LazyListState,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
    isFilterBoxVisible: Boolean,
    emptyIconModifier: Modifier,
    errorModifier: Modifier = Modifier,
) {
    val state = consignmentsListVm.viewState.collectAsState().value
    // While the search bar has text, refresh and update events target the search page instead of
    // this tab, so a pull reloads the search results.
    val currentPage = if (state.searchbarText.isEmpty()) tabIndex else CONS_LIST_FILTER_SEARCH_VALUE_ID

    PullRefreshLayout(
        onRefresh = {
            Log.d("FetchConsList", "FetchConsList called from pullRefreshState")
            consignmentsListVm.setEvent(ConsignmentsListContract.Event.FetchConsList(currentPage))
        },
        isRefreshing = state.isRefreshing,
        modifier = modifier
    ) {
        when {
            // The error state is checked first, so any data already loaded is hidden behind the
            // error message.
            state.list.listState == ConsListState.ERROR -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
                    VeldetraText(
                        null,
                        stringResource(R.string.veldetra_snackBar_action),
                        textStyle = mediumTextStyle.copy(color = Color.Black),
                        verticalPadding = 50,
                        maxLine = 2,
                        modifier = errorModifier,
                    )
                }
            }

            else -> {
                LazyColumn(state = lazyListState, verticalArrangement = Arrangement.spacedBy(10.dp), contentPadding = contentPadding) {
                    // While refreshing, the updates banner and the list are replaced by ten
                    // shimmer rows.
                    if (!state.isRefreshing) {
                        // The updates banner is the first row and appears only when there is
                        // update text.
                        if (state.updatesText.isNotEmpty()) {
                            item {
                                RefreshActiveConsignments(
                                    text = state.updatesText,
                                    onRefreshListener = {
                                        consignmentsListVm.setEvent(ConsignmentsListContract.Event.UpdateConsList(currentPage))
                                    },
                                )
                            }
                        }
                        when {
                            // Data takes priority over the loading state, so a reload with data
                            // already present keeps the old rows instead of showing shimmers.
                            !state.list.data.isNullOrEmpty() -> {
                                // The non-null assertion relies on the check above. Keys are
                                // tracking numbers, and Compose rejects duplicate keys, so the
                                // list must not repeat a tracking number.
                                items(state.list.data!!, key = { item -> item.trackingNumber }) { listItem ->
                                    ConsignmentsListLazyItem(
                                        listItem = listItem,
                                        onConsignmentClicked = { onNavigateConsignmentDetail(it) },
                                        showCannotCancelButton = tabIndex == CONS_LIST_ACTIVE_TAB_ID,
                                        showNotReturnedButton = tabIndex == CONS_LIST_RETURNED_TAB_ID,
                                        showSetReceiverLocationButton = tabIndex == CONS_LIST_ACTIVE_TAB_ID,
                                        onCannotCancelTapped = {
                                            consignmentsListVm.setEvent(
                                                ConsignmentsListContract.Event.ShowSnack(error = UiText.StringResource(R.string.emptyConsListMessage))
                                            )
                                        },
                                        onNotReturnedTapped = {
                                            consignmentsListVm.setEvent(ConsignmentsListContract.Event.ShowNotReturnedSnack)
                                        },
                                        onSetReceiverLocationTapped = { trackingNumber, consignmentId ->
                                            consignmentsListVm.setEvent(
                                                ConsignmentsListContract.Event.SetReceiverLocationTapped(trackingNumber, consignmentId)
                                            )
                                        },
                                        buttonEnabled = listItem.trackingNumber !in state.interactedItemIds,
                                    )
                                }
                            }

                            // Shimmer rows appear only when loading and there is nothing to show
                            // yet.
                            state.list.listState == ConsListState.LOADING -> {
                                items(10) { ConsignmentsListLazyItemShimmer() }
                            }

                            else -> {
                                // Any remaining case, such as a null or empty list outside
                                // loading, falls through to the empty preview.
                                item {
                                    EmptyConsPreview(
                                        consignmentsListVm, Modifier.fillMaxSize(),
                                    )
                                }
                            }
                        }
                    } else {
                        items(10) { ConsignmentsListLazyItemShimmer() }
                    }
                }
            }
        }
    }
}

@Composable
private fun EmptyConsPreview(consignmentsListVm: ConsignmentsListVm, modifier: Modifier) {
    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally, modifier = modifier) {
        VeldetraIcon(R.drawable.empty_cons_list_ic, modifier = Modifier.size(100.dp))
        Spacer(Modifier.height(20.dp))
        // The message depends on whether a search is active. It reads the state value once per
        // composition rather than collecting it, so it changes only when the parent recomposes.
        VeldetraText(
            text = stringResource(if (consignmentsListVm.viewState.value.searchbarText.isEmpty()) R.string.emptyConsListMessage else R.string.emptyQueriedConsListMessage),
            textStyle = mediumTextStyle.copy(color = MyColors.reportsSectionCancelledTypeTextColor, fontSize = 14.sp)
        )
    }
}
