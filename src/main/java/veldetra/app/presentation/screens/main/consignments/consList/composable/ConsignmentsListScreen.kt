/*
 * Builds the consignments list screen in Compose and drives it entirely through
 * ConsignmentsListVm: every composable reads viewState.value and reports user actions as
 * ConsignmentsListContract events through setEvent. Control passes down a chain: location, camera
 * and, on newer Android, notification permission requests, then a GPS check, then ScreenContent.
 * ScreenContent shows either the barcode camera or the header with the active switch and
 * ConsListBody. ConsListBody pairs a TabRow with a HorizontalPager whose pages render TabContent
 * with filters, search and a drag-to-reorder list. View model effects come back as navigation
 * callbacks or snackbars, and a broadcast receiver jumps to the pickup sheet tab and reloads it.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm
import veldetra.app.presentation.util.loaction.CheckGpsIsEnable
import veldetra.app.presentation.util.permission.AskPermission
import veldetra.app.presentation.util.permission.PermissionType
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
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.util.timeDifference.TimeDifferenceModel
import veldetra.app.domain.model.util.timeWindow.TimeWindowModel
import veldetra.app.presentation.components.VeldetraShimmer
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.timeWindow.SelectTimeDiffDropDown
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.timeWindow.SelectTimeWindowDropDown
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable
import org.burnoutcrew.reorderable.detectReorderAfterLongPress
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import veldetra.app.presentation.components.VeldetraBasicTextField
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.util.barcode.CameraMode
import veldetra.app.presentation.util.barcode.ComposableCam
import veldetra.app.presentation.util.barcode.isBarcodeFormatCorrect
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import veldetra.app.domain.model.util.conType.ConsignmentType
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.launch
import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.content.ContextCompat
import veldetra.app.presentation.components.VeldetraLottie
import veldetra.app.presentation.screens.main.profile.profile.composable.EnableSwitch
import veldetra.app.presentation.util.broadCast.NotificationBroadCast
import kotlinx.coroutines.CoroutineScope

// Asks for location, camera and (on Android 13+) notification permissions in turn,
// then shows the screen content once GPS is enabled.
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ConsignmentsListScreen(
    consignmentsListVm: ConsignmentsListVm,
    snackBarUtil: SnackBarUtil,
    onShowScanner: (Boolean) -> Unit,
    onNavigationRequest: (ConsignmentsListContract.Effect.NavigationEffect) -> Unit
) {
    // Each AskPermission holds the next request in its content, so camera is requested only where
    // the location request shows its content, and notification only where the camera one does.
    // Every onPermissionResult records the permission's manifest name in the view model, which is
    // what isPermissionRequestedBefore reads on the next composition. The lambdas are remembered
    // per view model so they keep one identity across recompositions.
    AskPermission(
        requestedBefore = consignmentsListVm.isPermissionRequestedBefore(PermissionType.LOCATION.manifestName),
        permissionType = PermissionType.LOCATION,
        content = {
            AskPermission(
                requestedBefore = consignmentsListVm.isPermissionRequestedBefore(PermissionType.CAMERA.manifestName),
                permissionType = PermissionType.CAMERA,
                content = {
                    // The notification permission only exists from API 33 on
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // ScreenContent is reached here only after all three nested requests have
                        // shown their content and CheckGpsIsEnable has let its block through.
                        AskPermission(
                            requestedBefore = consignmentsListVm.isPermissionRequestedBefore(PermissionType.NOTIFICATION.manifestName),
                            permissionType = PermissionType.NOTIFICATION,
                            content = {
                                CheckGpsIsEnable {
                                    ScreenContent(
                                        consignmentsListVm = consignmentsListVm,
                                        snackBarUtil = snackBarUtil,
                                        onNavigationRequest = onNavigationRequest,
                                        onShowScanner = onShowScanner
                                    )
                                }
                            },
                            onPermissionResult = remember(consignmentsListVm) {
                                { consignmentsListVm.setPermissionRequestedBefore(PermissionType.NOTIFICATION.manifestName) }
                            }
                        )
                    } else {
                        // Below API 33 the chain ends after the camera request, so the GPS check
                        // and ScreenContent sit directly inside the camera content.
                        CheckGpsIsEnable {
                            ScreenContent(
                                consignmentsListVm = consignmentsListVm,
                                snackBarUtil = snackBarUtil,
                                onNavigationRequest = onNavigationRequest,
                                onShowScanner = onShowScanner
                            )
                        }
                    }
                },
                onPermissionResult = remember(consignmentsListVm) {
                    { consignmentsListVm.setPermissionRequestedBefore(PermissionType.CAMERA.manifestName) }
                }
            )
        },
        onPermissionResult = remember(consignmentsListVm) {
            { consignmentsListVm.setPermissionRequestedBefore(PermissionType.LOCATION.manifestName) }
        }
    )
}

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


    // Reading viewState.value during composition subscribes this function, so any new state from
    // the view model recomposes the whole tab.
    val uiState = consignmentsListVm.viewState.value

    // The pull-to-refresh indicator below follows this remembered flag; a pull itself only sends
    // FetchConsList and leaves the reload to the view model.
    val refreshing = remember { mutableStateOf(false) }

    // Asks the view model to reload the list of the current tab
    fun refresh() {
        // currentPage is the tab number the view model uses to choose which list to load.
        consignmentsListVm.setEvent(ConsignmentsListContract.Event.FetchConsList(currentPage))


    }

    // The same pull state is attached to the empty previews and to the list, so a pull works
    // whether or not there are consignments.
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
        // While loading, the filters, search bar and list are all replaced by placeholder cards.
        if (uiState.isLoading) {

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {


                // Four shimmer cards of 160 dp with rounded corners stand in for list rows during
                // loading.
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
            // These flags are remembered inside the non-loading branch, so when isLoading turns
            // true the branch leaves composition and both dropdowns come back closed after the
            // reload.
            var timeWindowExpanded by remember { mutableStateOf(false) }
            var timeDiffExpanded by remember { mutableStateOf(false) }
            // Options and selections for both filters come from the view model; the dropdowns only
            // report a chosen window or a toggled difference as events.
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
                    // The two dropdowns share the row half and half through weight(1f), and each
                    // is shown or hidden by its own view state flag.
                    SelectTimeWindowDropDown(
                        modifier = Modifier.weight(1f),
                        items = timeWindows,
                        selected = selectedTimeWindow,
                        expanded = timeWindowExpanded,
                        onTimeWindowSelected = remember(consignmentsListVm) {
                            { item: TimeWindowModel ->
                                consignmentsListVm.setEvent(
                                    ConsignmentsListContract.Event.OnChangeTimeWindow(item)
                                )
                            }
                        },
                        onExpandChange = remember { { expanded: Boolean -> timeWindowExpanded = expanded } },
                        isVisible = consignmentsListVm.viewState.value.showFilterMenu
                    )
                    // Unlike the time window dropdown, which takes one selected item, this one
                    // takes a set of selected items and reports each tap as a toggle.
                    SelectTimeDiffDropDown(
                        modifier = Modifier.weight(1f),
                        items = timeDiffs,
                        selectedItems = selectedTimeDiffs,
                        expanded = timeDiffExpanded,
                        onItemToggle = remember(consignmentsListVm) {
                            { item: TimeDifferenceModel ->
                                consignmentsListVm.setEvent(ConsignmentsListContract.Event.ToggleTimeDifference(item))
                            }
                        },
                        onExpandChange = remember { { expanded: Boolean -> timeDiffExpanded = expanded } },
                        isVisible = consignmentsListVm.viewState.value.showFilterContainers
                    )
                }



                // The search bar sits between the filters and the list, so it stays visible even
                // when the list is empty.
                SearchCon(consignmentsListVm = consignmentsListVm, onShowScanner = onShowScanner)




            // An empty list with no search text means the tab has nothing at all; EmptyConsPreview
            // then picks the plain empty message.
            if (uiState.consListState.isEmpty() && consignmentsListVm.viewState.value.searchbarText.length == 0) {
                EmptyConsPreview(consignmentsListVm, modifier = Modifier.fillMaxSize()
                    .pullRefresh(pullRefreshState)
                    .verticalScroll(rememberScrollState()))

            } else {

                // Reached when search text is present, so an empty list here means the query
                // matched nothing and EmptyConsPreview shows the queried message.
                if (uiState.consListState.isEmpty()) {
                    EmptyConsPreview(consignmentsListVm, modifier = Modifier.fillMaxSize()
                        .pullRefresh(pullRefreshState)
                        .verticalScroll(rememberScrollState()))
                } else {

                    // A local, mutable copy of the list, so a drag can reorder rows at once
                    // without waiting for the view model to publish new state.
                    val cons = remember { mutableStateListOf<ConModel>() }

                    // The copy is rebuilt whenever consListState changes, so any new list from the
                    // view model replaces local drag order. For example, after a refresh returns
                    // [X, Y], the copy becomes [X, Y] even if a drag had produced [Y, X].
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
                        // weight(1f) gives the list all the height left under the filters and the
                        // search bar. The modifier order puts reorder handling and long-press drag
                        // detection before pullRefresh.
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


                            // The dragging flag compares the reorder state's dragging key with
                            // this same consignmentNo key, so the key used here and the one the
                            // reorder state reports must match for the dragged row to be marked.
                            items(cons, key = { con -> con.consignmentNo }) { con ->
                                ConsignmentItem(
                                    consignment = con,
                                    dragging = state.draggingItemKey == con.consignmentNo,
                                    consignmentsListVm = consignmentsListVm,

                                )
                            }


                    }
                }
                }
            }
        }

        // Drawn last in the Box, the indicator lies on top of the content at the top center.
        PullRefreshIndicator(refreshing.value, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

/**
 * Inner UI contents for a tab. Handles loading / error / list and the pull-to-refresh
 * and shimmer items.
 *
 * @param errorModifier Modifier for the error message [VeldetraText].
 */
@OptIn(ExperimentalMaterialApi::class)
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
    // This variant takes its list state, padding and modifiers from the caller and shows an error
    // text, shimmer rows or the list.
    val state = consignmentsListVm.viewState.value
    // The view model filters search results from the state's search text, so a pull reloads this
    // tab.
    val currentPage = tabIndex

    // Here the indicator follows state.isLoading, so it shows for as long as the view model
    // reports a load.
    val pullRefreshState = rememberPullRefreshState(
        onRefresh = {
            Log.d("FetchConsList", "FetchConsList called from pullRefreshState")
            consignmentsListVm.setEvent(ConsignmentsListContract.Event.FetchConsList(currentPage))
        },
        refreshing = state.isLoading,
    )
    // Pull detection wraps every branch, so a pull also reloads while the error text is shown.
    Box(modifier = modifier.pullRefresh(pullRefreshState)) {
        when {
            // Any non-empty errorMessage switches to the error view, which shows a fixed string
            // resource rather than the message text itself.
            state.errorMessage.isNotEmpty() -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
                    VeldetraText(
                        text = stringResource(R.string.veldetra_snackBar_action),
                        textStyle = mediumTextStyle.copy(color = Color.Black),
                        maxLines = 2,
                        modifier = errorModifier.padding(vertical = 50.dp),
                    )
                }
            }

            else -> {
                // The caller's lazyListState keeps the scroll position across recompositions of
                // this tab.
                LazyColumn(state = lazyListState, verticalArrangement = Arrangement.spacedBy(10.dp), contentPadding = contentPadding) {
                    // While refreshing, the list is replaced by ten shimmer rows.
                    if (!state.isLoading) {
                        when {
                            // When the list has items they are shown as plain rows with dragging
                            // always false; this variant has no reordering.
                            state.consListState.isNotEmpty() -> {
                                // Keys are consignment numbers, and Compose rejects duplicate
                                // keys, so the list must not repeat a consignment number.
                                items(state.consListState, key = { item -> item.consignmentNo }) { listItem ->
                                    ConsignmentItem(consignmentsListVm, consignment = listItem, dragging = false)
                                }
                            }

                            state.isLoading -> {
                                items(10) { Box(Modifier.fillMaxWidth().height(160.dp).background(VeldetraShimmer(), RoundedCornerShape(6.dp))) }
                            }

                            else -> {
                                // The empty preview is a single lazy item, so it takes part in the
                                // list's scrolling and in the pull gesture.
                                item {
                                    EmptyConsPreview(
                                        consignmentsListVm, Modifier.fillMaxSize(),
                                    )
                                }
                            }
                        }
                    } else {
                        items(10) { Box(Modifier.fillMaxWidth().height(160.dp).background(VeldetraShimmer(), RoundedCornerShape(6.dp))) }
                    }
                }
            }
        }
        PullRefreshIndicator(state.isLoading, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

/**
 * The message depends only on whether search text is present: empty text gives the plain empty
 * list message, any text gives the message for a query with no results.
 */
@Composable
private fun EmptyConsPreview(consignmentsListVm: ConsignmentsListVm, modifier: Modifier) {
    // The modifier from the caller carries the fill, pull-to-refresh and scroll behaviour; a
    // vertical scroll is needed so the pull gesture works on this non-list content.
    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally, modifier = modifier) {
        VeldetraIcon(R.drawable.empty_cons_list_ic, modifier = Modifier.size(100.dp))
        Spacer(Modifier.height(20.dp))
        VeldetraText(
            text = stringResource(if (consignmentsListVm.viewState.value.searchbarText.isEmpty()) R.string.emptyConsListMessage else R.string.emptyQueriedConsListMessage),
            textStyle = mediumTextStyle.copy(color = MyColors.reportsSectionCancelledTypeTextColor, fontSize = 14.sp)
        )
    }
}

/**
 * Search bar of the consignments list: a text field with a clear icon and a scanner,
 * search or loading indicator. A search is only sent with at least 4 characters.
 */
@Composable
private fun SearchCon(
    consignmentsListVm: ConsignmentsListVm,
    onShowScanner: (Boolean) -> Unit
) {
    // The field is driven by view state: typing sends OnSearchConQueryChange, and the shown text
    // only changes once the view model stores the new searchbarText.
    val searchBarText = consignmentsListVm.viewState.value.searchbarText
    Spacer(modifier = Modifier.height(8.dp))

    // The decimal keyboard with a search action fits numeric consignment numbers, and pressing the
    // keyboard's search key goes through the same 4-character rule as the search icon.
    VeldetraBasicTextField(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MyColors.searchBarColor, shape = RoundedCornerShape(8.dp))
            .padding(all = 3.dp),
        value = searchBarText,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Search
        ),
        maxLength = 24,
        singleLine = true,
        hint = stringResource(id = R.string.searchConsignments),
        textAlign = TextAlign.Center,
        trailingIcon = {
            if (searchBarText.isNotEmpty()) {
                // The clear icon appears only when there is text and sends an empty query, which
                // also brings back the barcode icon.
                VeldetraIcon(
                    modifier = Modifier.clickable {
                        consignmentsListVm.setEvent(
                            ConsignmentsListContract.Event.OnSearchConQueryChange(
                                ""
                            )
                        )
                    },
                    imageVector = Icons.Filled.Close
                )
            }
        },
        leadingIcon = {
            if (searchBarText.isEmpty()) {
                // With no text, the leading icon opens the scanner instead of searching. The
                // onShowScanner callback travels inside the ToggleScanner event, so the view model
                // decides when to call it.
                VeldetraIcon(
                    resId = R.drawable.barcode_ic,
                    modifier = Modifier
                        .size(25.dp)
                        .clickable {
                            consignmentsListVm.setEvent(
                                ConsignmentsListContract.Event.ToggleScanner(true, onShowScanner)
                            )
                        },
                    tint = Color.Black
                )
            } else {
                // The search icon is dimmed below 4 characters. For example, "123" gives alpha 0.4
                // and a tap does nothing, while "1234" gives alpha 1 and a tap sends
                // OnSearchBarcodeIcon.
                val alpha = if (searchBarText.length >= 4) 1f else .4f
                val isLoading = consignmentsListVm.viewState.value.isSearchQueryLoading
                // While a search request runs, a progress indicator takes the icon's place, so a
                // second search cannot be started from the icon.
                if (isLoading) {
                    CircularProgressIndicator()
                } else {
                    VeldetraIcon(
                        modifier = Modifier
                            .alpha(alpha)
                            .size(25.dp)
                            .clickable {
                                // The length check is repeated inside the click handler because
                                // dimming alone does not stop clicks.
                                if (searchBarText.length >= 4) consignmentsListVm.setEvent(
                                    ConsignmentsListContract.Event.OnSearchBarcodeIcon
                                )
                            },
                        imageVector = Icons.Filled.Search,
                        tint = Color.Black
                    )
                }
            }
        },
        onValueChange = {
            consignmentsListVm.setEvent(ConsignmentsListContract.Event.OnSearchConQueryChange(it))
        },
        keyboardActions = KeyboardActions(
            onSearch = {
                if (searchBarText.length >= 4) consignmentsListVm.setEvent(
                    ConsignmentsListContract.Event.OnSearchBarcodeIcon
                )
            }
        )
    )
}

@ExperimentalPagerApi
@Composable
private fun ScreenContent(
    consignmentsListVm: ConsignmentsListVm,
    snackBarUtil: SnackBarUtil,
    onNavigationRequest: (navigationEffect: ConsignmentsListContract.Effect.NavigationEffect) -> Unit,
    onShowScanner: (isVisible: Boolean) -> Unit
) {
    // The keyboard controller is read here so effects can hide the keyboard before navigating.
    val keyboardController = LocalSoftwareKeyboardController.current
    val viewState = consignmentsListVm.viewState.value

    // With Unit as its key, OnInitScreen is sent once each time ScreenContent enters composition,
    // not on recompositions.
    LaunchedEffect(Unit) {
        consignmentsListVm.setEvent(ConsignmentsListContract.Event.OnInitScreen)
    }

    val state = remember {
        mutableStateOf(false)
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The pager state is remembered before the scanner branch, so the selected tab is kept
        // while the camera replaces the list and is the same when the list returns.
        val pagerState = rememberPagerState()


        // While the scanner is shown, the camera fills the column and the header, tabs and list
        // are not composed.
        if (viewState.showBarcodeScanner) {
            ComposableCam(
                Modifier.fillMaxSize(),
                onCloseScanner = { sendToggleScanner(consignmentsListVm, onShowScanner) },
                onCaptureBarcode = { barcode ->
                    if (isBarcodeFormatCorrect(barcode)) {
                        Log.d("barcodeTest", "captured")
                        // The captured barcode is sent before the scanner is hidden, so the view
                        // model has the code by the time the list comes back.
                        consignmentsListVm.setEvent(
                            ConsignmentsListContract.Event.OnBarcodeCaptured(
                                barcode
                            )
                        )
                        consignmentsListVm.setEvent(
                            ConsignmentsListContract.Event.ToggleScanner(
                                false,
                                onShowScanner
                            )
                        )
                    }
                },
                cameraMode = CameraMode.BARCODE_CAPTURE
            )
        } else {
            ConsListHeader(consignmentsListVm = consignmentsListVm)
            // The body is shown only while the user's switch is on; otherwise a warning replaces
            // the tabs.
            if (consignmentsListVm.viewState.value.userEnableSwitchState.isSwitchValue) {
                ConsListBody(
                    consignmentsListVm,
                    pagerState,
                    snackBarUtil,
                    onNavigationRequest,
                    onShowScanner
                )
            } else {
                DisableDriverWarning()
            }
        }

        // Keyed on the current page, this runs at first composition and again on every page
        // change, whether from a swipe, a tab click or a notification. It sends OnTabChange before
        // FetchConsList, so the view model handles the tab change before loading that tab's list;
        // tab clicks only scroll the pager and rely on this effect for the fetch.
        LaunchedEffect(pagerState.currentPage) {
            Log.d(
                "pagerTest",
                "pagerState.currentPage is ${pagerState.currentPage}  pager scope called"
            )
            consignmentsListVm.setEvent(ConsignmentsListContract.Event.OnTabChange)
            Log.d("FetchConsList", "FetchConsList called from pagerState.currentPage")
            consignmentsListVm.setEvent(
                ConsignmentsListContract.Event.FetchConsList(
                    tabNumber = pagerState.currentPage
                )
            )
        }
    }

    // Keyed on the switch value, this runs once at first composition and again whenever the switch
    // flips, so exactly one of the start or stop events is sent for each value.
    LaunchedEffect(consignmentsListVm.viewState.value.userEnableSwitchState.isSwitchValue) {
        if (consignmentsListVm.viewState.value.userEnableSwitchState.isSwitchValue) {
            consignmentsListVm.setEvent(ConsignmentsListContract.Event.StartLocationService)
        } else {
            consignmentsListVm.setEvent(ConsignmentsListContract.Event.StopLocationService)
        }
    }

    // The constant key starts the collection once; it runs for as long as ScreenContent stays
    // composed and is cancelled when it leaves. Effects are handled one after another in arrival
    // order.
    LaunchedEffect(key1 = "viewModel_SideEffect") {
        consignmentsListVm.effect.onEach {
            screenContentEffect(onNavigationRequest, keyboardController, snackBarUtil, it)
        }.collect()
    }
}

// Asks the view model to hide the scanner.
private fun sendToggleScanner(consignmentsVm: ConsignmentsListVm, scannerShow: (Boolean) -> Unit) {
    // Hides the scanner through the view model, passing the callback along just as the opening
    // path does.
    consignmentsVm.setEvent(ConsignmentsListContract.Event.ToggleScanner(false, scannerShow))
}

// ──────────────────────────────────────────────────────────
//   Disable Driver Warning Composable
// ──────────────────────────────────────────────────────────
@Composable
private fun DisableDriverWarning() {
    // Shown in place of the tabs while the switch is off; the icon and text are greyed to match
    // the inactive state.
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        VeldetraIcon(resId = R.drawable.disable_runsheet_ic, modifier = Modifier.size(135.dp), tint = MyColors.greyOutColor)
        VeldetraText(text = stringResource(R.string.inactiveWarning), style = regularTextStyle.copy(color = MyColors.greyOutColor))
    }

}

// Body of the consignments list screen: the header tabs, the paged content and
// the floating action buttons, plus the effect that runs when the screen leaves.
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun ConsListBody(
    consignmentsListVm: ConsignmentsListVm,
    pagerState: PagerState,
    snackBarUtil: SnackBarUtil,
    onNavigationRequest: (navigationEffect: ConsignmentsListContract.Effect.NavigationEffect) -> Unit,
    onShowScanner: (show: Boolean) -> Unit,
) {
    // This scope is tied to ConsListBody's composition, so scroll animations started from tab
    // clicks or notifications are cancelled when the body leaves.
    val coroutineScope = rememberCoroutineScope()

    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
        ) {

            Divider(
                modifier = Modifier.height(1.dp),
                color = MyColors.consignmentItemDividerColor
            )
            TabRow(
                selectedTabIndex = pagerState.currentPage
            ) {
                // One tab per CONSLIST_TABS value; a tab counts as selected when its pageNumber
                // equals the pager's current page, so pageNumber values must match pager page
                // indexes.
                CONSLIST_TABS.values().forEach { tabItem ->
                    val onPage = pagerState.currentPage == tabItem.pageNumber
                    // The click only animates the pager; the page change then triggers OnTabChange
                    // and FetchConsList through the effect in ScreenContent.
                    val onClick: () -> Unit = remember(coroutineScope, pagerState, tabItem, consignmentsListVm) {
                        {
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(tabItem.pageNumber)
                            }
                        }
                    }
                    Tab(
                        selected = onPage,
                        onClick = onClick,
                        text = {
                            VeldetraText(
                                text = stringResource(id = tabItem.titleStringResId),
                                style = mediumTextStyle.copy(
                                    color = MyColors.consignmentHeaderTextColor,
                                    fontSize = 11.sp
                                )
                            )
                        }
                    )
                }
            }

            Box(modifier = Modifier.fillMaxSize()) {
                // Reading viewState.value here makes this block recompose when the state changes.
                val uiState = consignmentsListVm.viewState.value
                // The page count comes from the tab enum. Inside the pager block, currentPage is
                // the pager scope's current page, so each composed page passes the pager's current
                // page to TabContent rather than its own index.
                HorizontalPager(
                    count = CONSLIST_TABS.values().size, modifier = Modifier,
                    state = pagerState
                ) {
                    TabContent(
                        consignmentsListVm = consignmentsListVm,
                        currentPage = currentPage,
                        onShowScanner = onShowScanner
                    )
                }

                // The buttons stack at the bottom left over the pager, each appearing only when
                // its view state flag is set.
                Column(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(10.dp)
                        .align(Alignment.BottomStart),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    if (uiState.createManifestVisible) {
                        SmallFloatingActionButton(
                            onClick = remember(consignmentsListVm) {
                                {
                                    consignmentsListVm.setEvent(
                                        ConsignmentsListContract.Event.OnManifestBtnClick
                                    )
                                }
                            },
                            containerColor = MaterialTheme.colorScheme.primary, content = {
                                VeldetraText(
                                    text = stringResource(R.string.consignment_list_screen_manifest),
                                    style = mediumTextStyle.copy(
                                        color = MyColors.consignmentHeaderTextColor,
                                        fontSize = 12.sp
                                    )
                                )
                            }
                        )
                    }
                    if (uiState.groupDeliveryVisible) {
                        SmallFloatingActionButton(
                            onClick = remember(consignmentsListVm) {
                                { consignmentsListVm.setEvent(ConsignmentsListContract.Event.OnGroupDeliveryBtnClick) }
                            },
                            containerColor = MaterialTheme.colorScheme.primary, content = {
                                VeldetraText(
                                    text = stringResource(id = R.string.consignment_list_screen_group_delivery),
                                    style = mediumTextStyle.copy(
                                        color = MyColors.consignmentHeaderTextColor,
                                        fontSize = 12.sp
                                    )
                                )
                            }
                        )
                    }
                    if (uiState.createConVisible) {
                        SmallFloatingActionButton(
                            onClick = remember(consignmentsListVm) {
                                {
                                    consignmentsListVm.setEvent(ConsignmentsListContract.Event.OnCreateConBtnClick)
                                }
                            },
                            containerColor = MaterialTheme.colorScheme.primary, content = {
                                VeldetraText(
                                    text = stringResource(R.string.consignment_list_screen_create_pickup_sheet),
                                    style = mediumTextStyle.copy(
                                        color = MyColors.consignmentHeaderTextColor,
                                        fontSize = 12.sp
                                    )
                                )
                            }
                        )
                    }

                }
                val selectedConsignmentType =
                    consignmentsListVm.viewState.value.selectedConsignmentType
                // The map button appears only with a non-empty list on a pickup sheet or runsheet.
                // The icon has its own clickable, so a tap on the icon is handled there and a tap
                // elsewhere on the button by the button; either way one OnNavigateToMap is sent.
                if (!uiState.consListState.isEmpty() && (selectedConsignmentType == ConsignmentType.PICKUP_SHEET || selectedConsignmentType == ConsignmentType.RUNSHEET)) {
                    SmallFloatingActionButton(
                        onClick = remember(consignmentsListVm) {
                            {
                                consignmentsListVm.setEvent(
                                    ConsignmentsListContract.Event.OnNavigateToMap
                                )
                            }
                        },
                        modifier = Modifier
                            .padding(10.dp)
                            .align(Alignment.BottomEnd),
                        containerColor = MaterialTheme.colorScheme.primary, content = {

                            VeldetraIcon(
                                resId = R.drawable.location_multi_ic,
                                modifier = Modifier
                                    .size(28.dp)
                                    .clickable(
                                        onClick = remember(consignmentsListVm) {
                                            {
                                                consignmentsListVm.setEvent(
                                                    ConsignmentsListContract.Event.OnNavigateToMap
                                                )
                                            }
                                        }
                                    ),
                                tint = Color.Black
                            )
                        }
                    )
                }
            }
        }
    }
    val applicationContext = LocalContext.current
    // With Unit as its key, the receiver is registered once on entry and unregistered by the
    // returned dispose result when the body leaves.
    DisposableEffect(Unit) {
        notificationEffect(applicationContext, coroutineScope, consignmentsListVm, pagerState, this)
    }
    // On leaving, the view model gets the context and the tab that was showing, read at dispose
    // time so it reflects the last page.
    DisposableEffect(Unit) {
        onDispose {
            consignmentsListVm.setEvent(
                ConsignmentsListContract.Event.OnSracListDisposed(
                    applicationContext,
                    fromPopUpTabNumber = pagerState.currentPage
                )
            )
        }
    }
}

/**
 * Unlike onNotificationEvent, OnTabChange is sent only after the scroll animation finishes,
 * because both steps run in order inside one coroutine.
 */
private fun launchTabSync(
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    tabItem: CONSLIST_TABS,
    consignmentsListVm: ConsignmentsListVm
) {
    coroutineScope.launch {
        pagerState.animateScrollToPage(tabItem.pageNumber)
        consignmentsListVm.setEvent(ConsignmentsListContract.Event.OnTabChange)
    }
}

/**
 * Shows the active switch, or a loading animation in its place while the switch state is being
 * changed.
 */
@Composable
fun ConsListHeader(
    consignmentsListVm: ConsignmentsListVm,
) {

    val uiState = consignmentsListVm.viewState.value

    Row(
        Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(Color.White),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In this branch isLoading is false, so the EnableSwitch here always receives false for
        // it.
        if (!(uiState.userEnableSwitchState.isLoading)) {
            EnableSwitch(
                uiState.userEnableSwitchState.isLoading,
                { enable ->
                    consignmentsListVm.setEvent(
                        ConsignmentsListContract.Event.OnSwitchEnableDisable(
                            enable
                        )
                    )
                },
                uiState.userEnableSwitchState.isSwitchValue
            )
        } else {
            VeldetraLottie(
                R.raw.loading_black_balls,
                modifier = Modifier
                    .padding(start = 5.dp, top = 5.dp, end = 5.dp)
                    .width(55.dp),
                speed = 2.5f
            )
        }

    }
}

/**
 * Both branches set the text and colour, so the starting values are always replaced: true gives
 * the active text in the success colour, false the inactive text in the error colour.
 */
@Composable
fun SwitchText(enable: Boolean) {
    var switchText = R.string.active
    var textStyle = regularTextStyle.copy(color = MyColors.successColor)
    if (enable) {
        switchText = R.string.active
        textStyle = regularTextStyle.copy(color = MyColors.successColor)
    } else {
        switchText = R.string.inactive
        textStyle = regularTextStyle.copy(color = MyColors.errorColor)
    }

    VeldetraText(text = stringResource(id = switchText), style = textStyle)
}

// Listens for foreground notifications while the screen is shown and unregisters on dispose.
private fun notificationEffect(
    applicationContext: Context,
    coroutineScope: CoroutineScope,
    consignmentsListVm: ConsignmentsListVm,
    pagerState: PagerState,
    disposableEffect: DisposableEffectScope
): DisposableEffectResult  {

    // The receiver's callback moves to the pickup sheet tab and reloads it.
    val notifBroadCast =
        NotificationBroadCast {
            onNotificationEvent(
                coroutineScope,
                consignmentsListVm,
                pagerState,
            )
        }

    // Only broadcasts carrying this action reach the receiver, and registering it as not exported
    // keeps broadcasts from other apps out.
    ContextCompat.registerReceiver(
        applicationContext,
        notifBroadCast,
        IntentFilter("com.veldetra.app.Receive_notification_foreground"),
        ContextCompat.RECEIVER_NOT_EXPORTED
    )

    val notificationManager =
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Entering the list clears every notification this app has posted, since the user is now
    // looking at the list.
    notificationManager.cancelAll()

    // The onDispose result unregisters the same receiver instance, so each registration from this
    // effect is paired with one unregistration.
    return disposableEffect.onDispose {
        applicationContext.unregisterReceiver(notifBroadCast)
    }
}

/**
 * The scroll is launched and not awaited, so OnTabChange and FetchConsList are sent at once. If
 * the pager was on another tab, the page change then triggers the ScreenContent effect, which
 * sends both events again for the pickup sheet page; if it was already there, only these events
 * are sent.
 */
private fun onNotificationEvent(
    coroutineScope: CoroutineScope,
    consignmentsListVm: ConsignmentsListVm,
    pagerState: PagerState
) {
    coroutineScope.launch {
        pagerState.animateScrollToPage(CONSLIST_TABS.PICKUP_SHEET.pageNumber)
    }
    consignmentsListVm.setEvent(ConsignmentsListContract.Event.OnTabChange)
    Log.d("FetchConsList", "FetchConsList called from DisposableEffect")

    consignmentsListVm.setEvent(
        ConsignmentsListContract.Event.FetchConsList(
            CONSLIST_TABS.PICKUP_SHEET.pageNumber
        )
    )
}

// Hands navigation effects on (closing the keyboard first) and shows snackbars with their action.
private suspend fun screenContentEffect(
    onNavigationRequest: (ConsignmentsListContract.Effect.NavigationEffect) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    snackBarUtil: SnackBarUtil,
    effect: ConsignmentsListContract.Effect
) {
    // Only navigation and snackbar effects are handled; any other effect type passes through this
    // when with nothing done.
    when (effect) {
        is ConsignmentsListContract.Effect.NavigationEffect -> {
            // The keyboard is hidden before navigating so it does not stay open over the next
            // screen.
            keyboardController?.hide()
            onNavigationRequest(effect)
        }

        is ConsignmentsListContract.Effect.ShowSnackBar -> showVeldetraSnackBar(
            snackBarUtil, effect.message, effect.snackBarType, effect.actionText, effect.onAction
        )
    }
}
