/*
 * Holds one composable lambda with an AnimatedVisibilityScope receiver that draws a loading
 * placeholder: a padded, full-size column containing a single tall shimmering box. Because it is a
 * val on an object, every access returns the same lambda instance.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.components.VeldetraShimmer

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsConsignmentDetailScreenKt {
    // Shimmer placeholder shown while the consignment detail is loading
    @Suppress("ktlint:standard:backing-property-naming")
    val `lambda$-1517488711`: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
        // The column has 16dp padding and 16dp spacing, but with only one child the spacing adds
        // no visible gap.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The 700dp height includes the 50dp top padding. Padding comes before background, so
            // the shimmer paints only the lower 650dp and the top 50dp gap stays blank.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(700.dp)
                        .padding(top = 50.dp)
                        .background(
                            brush = VeldetraShimmer(),
                            shape = RoundedCornerShape(6.dp),
                        ),
            )
        }
    }
}
