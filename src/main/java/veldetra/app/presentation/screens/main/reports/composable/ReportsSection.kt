/*
 * Renders a fixed-height reports card from a ReportsContract.State holder. While
 * reportScreenLoading is true, only the rounded background with a shimmer is drawn; otherwise it
 * shows a summary card with the total, an illustration and a row of per-category tiles.
 * ReportsSection reads uiState.value during composition, so state changes recompose it. It passes
 * each ReportConType value and its quantity string to ReportConsignmentTypeBox, and the quantities
 * appear exactly as the state supplies them.
 */
package veldetra.app.presentation.screens.main.reports.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraShimmer
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.main.reports.ReportsContract

@Composable
fun ReportsSection(uiState: State<ReportsContract.State>) {
    // Read once so the shimmer modifier and the content check below use the same flag within one
    // composition.
    val isReportsLoading = uiState.value.reportScreenLoading
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .height(218.dp)
            .background(MyColors.reportsSectionBackgroundColor, RoundedCornerShape(5.dp))
            .composed {
                // Shimmer overlay while the reports are loading
                if (isReportsLoading) background(VeldetraShimmer()) else this
            },
        contentAlignment = Alignment.TopStart
    ) {
        // While loading, the outer box stays empty apart from its background, so nothing from
        // reports is read or shown here.
        if (!isReportsLoading) {
            Box(
                modifier = Modifier
                    .padding(start = 9.dp, top = 24.dp, end = 9.dp)
                    .fillMaxWidth()
                    .height(80.dp)
                    .background(
                        MyColors.reportsSectionForegroundColor, RoundedCornerShape(CornerSize(4.dp))
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Padding before background insets the white pill from the card's top-right
                // corner, 8dp down and 127dp from the right edge. The padding after background
                // adds 6dp inside the pill around the total.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 8.dp, end = 127.dp)
                        .background(Color.White, RoundedCornerShape(12.dp))
                        .padding(horizontal = 6.dp),
                    contentAlignment = Alignment.Center
                ) {
                    VeldetraText(
                        modifier = Modifier,
                        text = uiState.value.reports.total,
                        style = boldTextStyle.copy(
                            color = MyColors.reportsSectionTextColor,
                            fontSize = 20.sp
                        ),
                    )
                }

                // The same modifier order places this label pill 10dp above the card's bottom and
                // 55dp from its right, and the text's own 8dp by 2dp padding supplies the inner
                // space.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(bottom = 10.dp, end = 55.dp)
                        .background(Color.White, RoundedCornerShape(12.dp)),
                    contentAlignment = Alignment.TopStart
                ) {
                    VeldetraText(
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                        text = stringResource(R.string.yourConsignmentQuantity),
                        style = boldTextStyle.copy(
                            fontSize = 12.sp
                        )
                    )
                }
            }

            // As a later child of the outer Box, the illustration draws over the foreground card.
            // It spans 5dp to 115dp from the top, so it overlaps the card, which runs from 24dp to
            // 104dp.
            VeldetraIcon(
                resId = R.drawable.online_shopping,
                modifier = Modifier
                    .padding(start = 72.dp, top = 5.dp)
                    .size(width = 150.dp, height = 110.dp)
            )

            // Anchored to the bottom of the 218dp box, below the card. SpaceAround leaves equal
            // space on both sides of each tile.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // Tiles appear left to right in the enum's declaration order.
                ReportConType.values().forEach {
                    // Because this when is used as an expression, it must cover every
                    // ReportConType, so adding a constant will not compile until it is mapped to a
                    // reports field.
                    val quantity = when (it) {
                        ReportConType.CANCELLED -> uiState.value.reports.cancelled
                        ReportConType.RETURNED -> uiState.value.reports.returned
                        ReportConType.DELAYED -> uiState.value.reports.delay
                        ReportConType.ON_TIME -> uiState.value.reports.onTime
                    }
                    ReportConsignmentTypeBox(it, quantity)
                }
            }
        }
    }
}

/**
 * Builds one category tile: a 66dp white square with the icon at top-left and the quantity at
 * bottom-right in the category's colour, then the category name in white beneath it.
 */
@Composable
private fun ReportConsignmentTypeBox(reportConType: ReportConType, quantity: String) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            modifier = Modifier
                .size(66.dp)
                .background(Color.White, RoundedCornerShape(CornerSize(4.dp))),
            contentAlignment = Alignment.TopStart
        ) {
            VeldetraIcon(
                resId = reportConType.iconResourceId,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 10.dp, top = 8.dp)
            )
            VeldetraText(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 13.dp, bottom = 5.dp),
                text = quantity,
                style = boldTextStyle.copy(color = reportConType.textColor, fontSize = 18.sp)
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        VeldetraText(
            modifier = Modifier,
            text = stringResource(reportConType.textResourceId),
            style = boldTextStyle.copy(color = Color.White, fontSize = 12.sp)
        )
        // Matches the spacer above the label, leaving 4dp below the name inside the row.
        Spacer(modifier = Modifier.height(4.dp))
    }
}
