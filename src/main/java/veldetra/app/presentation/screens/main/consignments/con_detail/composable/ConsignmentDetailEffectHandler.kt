/*
 * Turns one consignment-detail effect into a UI action. Navigation effects go to the
 * onNavigationRequested callback, snackbar effects go to showVeldetraSnackBar with the given
 * SnackBarUtil, and the signature-dialog effect writes into state holders owned by the caller. Any
 * other effect is ignored.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable

import androidx.compose.runtime.MutableState

import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract.Effect
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm

import kotlin.jvm.internal.Ref

/**
 * This function only writes the values inside the passed state holders and never replaces the
 * holders. Every composable that reads them sees the change on recomposition.
 */
internal suspend fun handleConsignmentDetailEffect(
    effect: Effect,
    isDynamicStatusFlow: Ref.ObjectRef<MutableState<Boolean>>,
    onNavigationRequested: (Effect.ConsignmentDetailEffects.Navigation) -> Unit,
    snackBarUtil: SnackBarUtil,
    showSignatureDialog: MutableState<Boolean>,
    submittedStatusBeforeSignature: MutableState<ConsignmentDetailVm.StatusesToSubmit?>,
) {
    when (effect) {
        is Effect.ConsignmentDetailEffects -> {
            when (effect) {
                Effect.ConsignmentDetailEffects.Navigation.BackToMainScreen -> onNavigationRequested(
                    Effect.ConsignmentDetailEffects.Navigation.BackToMainScreen
                )

                is Effect.ConsignmentDetailEffects.Navigation.ToSubmitCustomerOtp -> onNavigationRequested(
                    effect
                )

                is Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage -> showVeldetraSnackBar(
                    snackBarUtil = snackBarUtil,
                    message = effect.message,
                    snackBarType = effect.snackBarType
                )

                // The dynamic-status flag is set to true before navigating, so the destination can
                // already read it when it opens. The write goes through element.value, which
                // changes the shared MutableState and does not swap the Ref's contents.
                Effect.ConsignmentDetailEffects.Navigation.ToSubmitNotDeliveryStatus -> {
                    isDynamicStatusFlow.element.value = true
                    onNavigationRequested(Effect.ConsignmentDetailEffects.Navigation.ToSubmitNotDeliveryStatus)
                }
            }
        }

        is Effect.ConsignmentDetailEffects.ShowSignatureDialog -> {
            // Visibility and submitted status are set from the same effect, so the dialog is shown
            // together with the status it belongs to.
            showSignatureDialog.value = effect.dialogVisible
            submittedStatusBeforeSignature.value = effect.submittedStatus
        }
        // The OTP and not-delivery sheets handle their own effects.
        else -> Unit
    }
}
