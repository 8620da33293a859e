/*
 * Renders a rounded consignment table: a header row with one clickable tab per SelectedTab entry,
 * and a body that shows shimmer bars while loading or a lazy list of ConRow items for the chosen
 * tab. Everything is read from manifestVm.viewState, so the selected tab, the three consignment
 * lists, the loading flag and the barcode message come from one shared state. A tab tap is sent
 * back to the view model as an OnConsHeaderSelect event, and the header highlight and body list
 * follow whatever selectedTab the view model then publishes. For each tab, the header count and
 * the body read the same list, so the count matches the rows shown.
 */
package veldetra.app.presentation.screens.main.consignments.manifest.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraLottie
import veldetra.app.presentation.components.VeldetraShimmer
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestVm
import veldetra.app.presentation.screens.main.consignments.manifest.composables.conRow.ConRow
import veldetra.app.presentation.screens.main.consignments.manifest.composables.conRow.PreviewAddConMessage

/**
 * As a ColumnScope extension it can use weight(1f) to take the height left in the parent column;
 * selectedTab is read once here and drives the list branch below.
 */
@Composable
fun ColumnScope.ConsTable(manifestVm: ManifestVm) {
  val uiState = manifestVm.viewState
  val selectedTab = uiState.value.consTableState.selectedTab

  // Background, border and clip share one 8 dp rounded shape, and clip comes last so the header
  // tab backgrounds are also cut to the rounded corners.
  Column(
    modifier =
      Modifier.fillMaxWidth()
        .weight(1f)
        .background(
          MyColors.signatureBackGround,
          RoundedCornerShape(8.dp),
        )
        .border(
          width = .5.dp,
          color = MyColors.consignmentHeaderTextColor,
          RoundedCornerShape(8.dp),
        )
        .clip(RoundedCornerShape(8.dp)),
  ) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // One header per enum entry in declaration order; each has weight 1f, so three tabs each
      // take a third of the width.
      ManifestVm.SelectedTab.entries.forEach { tab ->
        TableHeader(manifestVm, tab)
      }
    }
    // While loading, neither the list nor the barcode message is composed, and the headers show a
    // loader instead of counts.
    if (uiState.value.consTableState.isLoading) {
      // weight(1f) gives the placeholder area all the height below the header row.
      Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
        Column(
          modifier = Modifier.fillMaxWidth().padding(16.dp),
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          // Shimmer placeholder rows while the consignments load
          repeat(16) {
            // Sixteen 30 dp bars with 16 dp gaps need 736 dp, so on a shorter table the outer clip
            // cuts off the lower bars.
            Box(
              modifier =
                Modifier.width(300.dp)
                  .height(30.dp)
                  .background(
                    VeldetraShimmer(),
                    RoundedCornerShape(12.dp),
                  )
            )
            Spacer(modifier = Modifier.height(16.dp))
          }
        }
      }
    } else {
      // A Box lets the barcode message overlay the list instead of pushing it down.
      Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
      ) {
        LazyColumn(
          modifier = Modifier.padding(top = 8.dp),
          verticalArrangement = Arrangement.spacedBy(0.dp),
        ) {
          // This when covers all three tabs with no else, so a new enum entry needs a branch here
          // and in the header count.
          when (selectedTab) {
            ManifestVm.SelectedTab.ALL_CONS -> {
              val consList = uiState.value.consTableState.expectedCons
              items(consList) { con ->
                ConRow(con)
              }
            }
            ManifestVm.SelectedTab.SUBMITTED_CONS -> {
              val consList = uiState.value.consTableState.approvedCons
              items(consList) { con ->
                ConRow(con)
              }
            }
            ManifestVm.SelectedTab.FAILED_CONS -> {
              val consList = uiState.value.consTableState.failedCons
              items(consList) { con ->
                ConRow(con)
              }
            }
          }
        }
        // Composed after the LazyColumn, so it draws on top; the 80 dp bottom padding grows the
        // centered box, lifting the message 40 dp above the middle.
        if (uiState.value.barcodeMessageState.showMessage) {
          Box(
            modifier =
              Modifier.align(Alignment.Center).padding(bottom = 80.dp)
          ) {
            PreviewAddConMessage(manifestVm)
          }
        }
      }
    }
  }
}

/**
 * Selected tab takes the table background so it blends into the body; the other tabs use the theme
 * primary colour.
 */
@Composable
private fun RowScope.TableHeader(
  manifestVm: ManifestVm,
  tab: ManifestVm.SelectedTab,
) {
  val uiState = manifestVm.viewState

  Box(
    modifier =
      Modifier.weight(1f)
        .background(
          if (tab == uiState.value.consTableState.selectedTab) {
            MyColors.signatureBackGround
          } else {
            MaterialTheme.colorScheme.primary
          }
        )
        .clickable {
          manifestVm.setEvent(
            ManifestContract
              .Event
              .ConsTableEvents
              .OnConsHeaderSelect(
                tab
              )
          )
        }
        .padding(vertical = 8.dp),
    contentAlignment = Alignment.Center,
  ) {
    val textColor =
      if (tab == uiState.value.consTableState.selectedTab) {
        MyColors.darkerMainColor
      } else {
        Color.Black
      }
    Row(verticalAlignment = Alignment.CenterVertically) {
      // The when names each tab, so every entry has a count; it must pick the same list as the
      // body branch for that tab.
      val consCount =
        when (tab) {
          ManifestVm.SelectedTab.ALL_CONS ->
            uiState.value.consTableState.expectedCons
              .size
          ManifestVm.SelectedTab.SUBMITTED_CONS ->
            uiState.value.consTableState.approvedCons
              .size
          ManifestVm.SelectedTab.FAILED_CONS -> uiState.value.consTableState.failedCons.size
        }
      VeldetraText(
        text = stringResource(tab.stringResId),
        style =
          boldTextStyle.copy(
            color = textColor,
            fontSize = 14.sp,
          ),
      )
      Spacer(modifier = Modifier.width(4.dp))
      // Uses the same isLoading flag as the body, so every tab swaps its count for the loader at
      // once; once loaded, a tab with 12 cons shows its label followed by (12).
      if (uiState.value.consTableState.isLoading) {
        VeldetraLottie(
          R.raw.three_dots_loader,
          modifier = Modifier.size(25.dp),
        )
      } else {
        VeldetraText(
          text = "(${consCount})",
          style =
            boldTextStyle.copy(
              color = textColor,
              fontSize = 14.sp,
            ),
        )
      }
    }
  }
}
