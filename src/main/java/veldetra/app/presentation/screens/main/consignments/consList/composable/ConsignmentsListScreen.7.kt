package veldetra.app.presentation.screens.main.consignments.consList.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.launch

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
    // Remembered scope, so it survives recomposition and is cancelled when the body leaves
    // composition.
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
                // Tabs appear in enum declaration order, and TabRow highlights by position using
                // the pager's current page. The pager has one page per enum value (0 to size-1),
                // so each tab's pageNumber must equal its position for the highlighted tab and the
                // scroll target to agree.
                CONSLIST_TABS.values().forEach { tabItem ->
                    val onPage = pagerState.currentPage == tabItem.pageNumber
                    // Remembered so each tab keeps the same click lambda across recompositions; a
                    // new one is built only when the scope, pager state, tab or view model
                    // changes.
                    val onClick: () -> Unit = remember(coroutineScope, pagerState, tabItem, consignmentsListVm) {
                        {
                            // animateScrollToPage suspends until the animation ends, so it runs in
                            // a coroutine; the scope is tied to this composition and its jobs are
                            // cancelled when the body leaves.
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
                // The cast throws if the value is not a ConsignmentsListContract.State.
                val uiState = consignmentsListVm.viewState.value as ConsignmentsListContract.State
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

                // Buttons stack from the top of a column pinned to the bottom-start corner. Each
                // appears only when its flag in the state is set, so with all flags false the
                // column is empty.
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
                    (consignmentsListVm.viewState.value as ConsignmentsListContract.State).selectedConsignmentType
                // The map button shows only when the list has at least one item and the selected
                // type is PICKUP_SHEET or RUNSHEET; an empty list hides it for every type.
                if (!uiState.consListState.isEmpty() && (selectedConsignmentType == ConsignmentType.PICKUP_SHEET || selectedConsignmentType == ConsignmentType.RUNSHEET)) {
                    SmallFloatingActionButton(
                        onClick = remember(consignmentsListVm) {
                            {
                                consignmentsListVm.setEvent(
                                    ConsignmentsListContract.Event.OnManifestBtnClick
                                )
                            }
                        },
                        modifier = Modifier
                            .padding(10.dp)
                            .align(Alignment.BottomEnd),
                        containerColor = MaterialTheme.colorScheme.primary, content = {

                            VeldetraIcon(
                                id = R.drawable.location_multi_ic,
                                modifier = Modifier
                                    .size(28.dp)
                                    .clickable(
                                        onClick = remember(consignmentsListVm) {
                                            {
                                                // The icon has its own clickable, so a tap on the
                                                // icon sends OnNavigateToMap, while a tap on the
                                                // rest of the button sends the button's own event.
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
    // Captured during composition because composition locals can only be read from composable
    // code, and onDispose is not composable.
    val applicationContext = LocalContext.current
    // Keyed on Unit, so the effect is set up once when this body enters composition and its
    // onDispose runs only when the body leaves, not on recomposition. The page index is read at
    // dispose time, so the event carries the tab that was showing when the screen left.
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
