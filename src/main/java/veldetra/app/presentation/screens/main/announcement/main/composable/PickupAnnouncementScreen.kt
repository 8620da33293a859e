/*
 * Shows the pickup announcement list and keeps it in sync with PickupAnnouncementVm: each
 * composition reads the view model's current state and picks one of four views, which are shimmer
 * placeholders, a network error with retry, an empty-list message, or a lazy list of PickupItem
 * rows. User actions never change state directly; pulling to refresh and tapping retry both send
 * OnRefreshCons to the view model, and entering the screen sends OnInitScreen. A separate
 * long-lived collector turns the view model's one-shot effects into caller navigation or
 * snackbars.
 */
package veldetra.app.presentation.screens.main.announcement.main.composable

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.collectLatest

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraShimmer
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.main.announcement.main.contract.PickupAnnouncementScreenContract
import veldetra.app.presentation.screens.main.announcement.main.viewmodel.PickupAnnouncementVm
import veldetra.app.presentation.screens.main.util.ErrorScreen

/**
 * The opt-in is required because rememberPullRefreshState, pullRefresh and PullRefreshIndicator
 * are experimental Material APIs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PickupAnnouncementScreen(
    viewModel: PickupAnnouncementVm,
    snackBarUtil: SnackBarUtil,
    onNavigationRequest: (PickupAnnouncementScreenContract.Effect.Navigation) -> Unit
) {

    Surface(modifier = Modifier
        .fillMaxSize()
        .padding(16.dp)) {

        // The state is read once per composition, so every branch below works from the same set of
        // loading, error, refreshing and list values.
        val uiState = viewModel.viewState.value
        val refreshing = uiState.isRefreshing

        // Pulling only sends an event; the spinner keeps showing until the view model sets
        // isRefreshing back to false.
        val pullRefreshState = rememberPullRefreshState(refreshing, {
            viewModel.setEvent(PickupAnnouncementScreenContract.Event.OnRefreshCons)
        })

        Box {

            // The checks run in a fixed priority: loading beats error, and error beats content, so
            // a state with isLoading true and an error message still shows the shimmer.
            if (uiState.isLoading) {
                Column {
                    // Six fixed rows, each 65 dp tall and followed by 16 dp of space, stand in for
                    // the list during the first load; the count does not depend on any data.
                    repeat(6) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(65.dp)
                                .background(
                                    VeldetraShimmer(),
                                    shape = RoundedCornerShape(8.dp)
                                )
                        )
                        Spacer(Modifier.height(16.dp))
                    }
                }
            } else if ( uiState.networkErrorMessage != null) {
                // Retry reuses the refresh event, so a failed load recovers the same way a
                // pull-to-refresh does.
                ErrorScreen(
                    onRetry = {
                        viewModel.setEvent(PickupAnnouncementScreenContract.Event.OnRefreshCons)
                    }, text = uiState.networkErrorMessage,
                    resourceId = R.drawable.retry_error_ic
                )
            } else {
                // The pull gesture is attached only in the content branch, so it cannot be used
                // while loading or on the error screen; it wraps both the empty view and the list,
                // so an empty result can still be refreshed by pulling.
                Column(modifier = Modifier.pullRefresh(pullRefreshState)) {

                    if (uiState.consList.isEmpty()) {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {

                            // The offset and the 110 dp size reduce and lower the illustration
                            // compared with the full network error screen.
                            ErrorScreen(
                                onRetry = {
                                    viewModel.setEvent(PickupAnnouncementScreenContract.Event.OnRefreshCons)
                                }, text = stringResource(R.string.noAnnouncement),
                                resourceId = R.drawable.empty_cons_list_ic,
                                modifier = Modifier
                                    .offset(y = 12.dp)
                                    .size(110.dp)
                            )
                        }
                    } else {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize(),
                            verticalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            // No key is given, so rows are tracked by their position in consList.
                            items(uiState.consList) {
                                // Each row receives the view model itself, so item-level actions
                                // can send their own events.
                                PickupItem(it, viewModel)
                            }
                        }
                    }
                }

                // It is drawn after the column inside the Box, so it overlays the list at the top
                // centre.
                PullRefreshIndicator(
                    uiState.isRefreshing,
                    pullRefreshState,
                    Modifier.align(Alignment.TopCenter)
                )
            }

            // Keyed on Unit, so the first load starts once when the screen enters composition
            // and is not restarted by recomposition.
            LaunchedEffect(Unit) {
                viewModel.setEvent(PickupAnnouncementScreenContract.Event.OnInitScreen)
            }

            // The constant key starts one collector for as long as the screen stays composed; with
            // collectLatest, a newer effect cancels the handling of the previous one if that
            // handling suspends.
            LaunchedEffect("viewModel_SideEffect") {
                viewModel.effect.collectLatest {
                    when (it) {
                        is PickupAnnouncementScreenContract.Effect.Navigation -> {
                            onNavigationRequest(it)
                        }

                        is PickupAnnouncementScreenContract.Effect.ShowSnackBar -> {
                            snackBarUtil.showVeldetraSnackBar(it.message, it.snackBarType)
                        }
                    }
                }
            }
        }
    }

}
