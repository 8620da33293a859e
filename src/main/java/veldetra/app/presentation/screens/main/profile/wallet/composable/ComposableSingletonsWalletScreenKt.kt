/*
 * Holds one shared composable lambda that renders the localized R.string.Rial text through
 * VeldetraText.
 */
package veldetra.app.presentation.screens.main.profile.wallet.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraText

/**
 * Internal, so the lambda can be reused only within this module.
 */
internal object ComposableSingletonsWalletScreenKt {
  // Currency label shown next to wallet amounts
  val rialText: @Composable () -> Unit = {
    VeldetraText(text = stringResource(R.string.Rial))
  }
}
