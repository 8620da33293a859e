/*
 * Routes an effect from the customer OTP flow. Navigation effects go to the caller's callback,
 * snackbar effects are shown with their message and type, and any other effect is ignored. As a
 * suspend function, it can only be called from a coroutine.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitCustomerOtp

import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract

suspend fun submitStatusOtpEffect(
    effect: ConsignmentDetailContract.Effect,
    onNavigationRequested: (ConsignmentDetailContract.Effect.SubmitCustomerOtpEffects.Navigation) -> Unit,
    snackBarUtil: SnackBarUtil
) {
    if (effect is ConsignmentDetailContract.Effect.SubmitCustomerOtpEffects.Navigation)
        onNavigationRequested(effect)
    if (effect is ConsignmentDetailContract.Effect.SubmitCustomerOtpEffects.ShowSnackBar) {
        snackBarUtil.showVeldetraSnackBar(effect.message, effect.snackBarType)
    }
}
