/*
 * Holds a shared composable lambda that shows the localized notFound string.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraText

/**
 * As a top-level val, this is one lambda instance reused by every caller.
 */
val notFoundTextLambda:
        @Composable
        () -> Unit = {
    VeldetraText(
        text = stringResource(R.string.notFound),
    )
}
