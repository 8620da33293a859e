/*
 * Turns one effect from the create-consignment view model into a UI action. Snackbar effects go to
 * snackBarUtil, the close-screen effect sets a caller-owned dialog flag, and navigation effects go
 * to the caller's callback. Any other effect is dropped. The function is suspend, so it must be
 * called from a coroutine.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable

import android.content.Context

import androidx.compose.runtime.MutableState

import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConBaseEffect
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.contract.CreateConMainScreenContract

/**
 * showCloseScreenDialog is only ever set to true here, so the caller must reset it when the dialog
 * closes.
 */
internal suspend fun handleCreateConEffect(
    effect: CreateConBaseEffect,
    snackBarUtil: SnackBarUtil,
    context: Context,
    showCloseScreenDialog: MutableState<Boolean>,
    onNavigationRequest: (CreateConMainScreenContract.Effect.NavigationEffect) -> Unit
) {
    // The branches match types from CreateConMainScreenContract.Effect, while the parameter is the
    // wider CreateConBaseEffect. Any other subtype falls to else and is ignored silently, so a new
    // effect needs its own branch here.
    when (effect) {
        is CreateConMainScreenContract.Effect.ShowSnackBar -> showVeldetraSnackBar(
            snackBarUtil,
            effect.message,
            effect.snackBarType
        )

        is CreateConMainScreenContract.Effect.ShowEmptySignatureSnackBar -> {
            // The effect carries no text, so the message comes from the context's string resources
            // here. It is always shown as an Error.
            showVeldetraSnackBar(
                snackBarUtil,
                message = context.getString(R.string.emptySignature),
                snackBarType = SnackBarType.Error
            )
        }

        is CreateConMainScreenContract.Effect.ShowCloseScreenDialog -> showCloseScreenDialog.value = true

        is CreateConMainScreenContract.Effect.NavigationEffect -> onNavigationRequest(effect)

        // Other effects are not handled here
        else -> Unit
    }
}
