/*
 * Keeps three composable icon lambdas in one object, so each is created once and the same instance
 * is reused wherever the screen passes it as content.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon

// Cached icon contents used by the consignments list screen
internal object ComposableSingletonsConsignmentsListScreenKt {
  /**
   * Each lambda draws a 25dp icon tinted black; the first two take drawable resources, while the
   * add icon takes a Material vector.
   */
  val manifestIconLambda: @Composable () -> Unit = {
    VeldetraIcon(resId = R.drawable.manifest_ic, modifier = Modifier.size(25.dp), tint = Color.Black)
  }

  val multiDeliveryIconLambda: @Composable () -> Unit = {
    VeldetraIcon(resId = R.drawable.multi_delivery_icon, modifier = Modifier.size(25.dp), tint = Color.Black)
  }

  val addIconLambda: @Composable () -> Unit = {
    VeldetraIcon(modifier = Modifier.size(25.dp), imageVector = Icons.Filled.Add, tint = Color.Black)
  }
}
