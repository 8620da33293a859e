/*
 * Turns the consignment detail view state into a pair of status buttons. The numeric sheet state
 * and the status code pick a ButtonsUiState, which PairStatusButtons renders. Each click sends an
 * UpdateStaticStatus event to the view model, carrying the statusToSubmit from that state's
 * positive or negative button params. The loading flag of the status-update state is passed
 * through to the buttons.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitButtons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm

@Composable
fun SubmitStatusButtons(consignmentDetailVm: ConsignmentDetailVm) {
    val consignment = consignmentDetailVm.viewState.value.con
    val statusState = consignmentDetailVm.viewState.value.staticUpdateStatusState
    // States 1 to 4 map to the pickup, run, return and NSD sheets, and any other value, such as 0
    // or 7, falls back to the pickup sheet.
    val conStateName = when (consignment.state) {
        1 -> ConsignmentsStatus.PickupSheet
        2 -> ConsignmentsStatus.Runsheet
        3 -> ConsignmentsStatus.ReturnSheet
        4 -> ConsignmentsStatus.NsdSheet
        else -> ConsignmentsStatus.PickupSheet
    }
    // Negative consignments never allow a status change; otherwise the sheet type and current status pick the buttons
    val buttonsUiState = if (consignment.negative) {
        ButtonsUiState.UnavailableToSubmitStatus
    } else {
        when (conStateName) {
            // On a pickup sheet, status PD leads to the origin-arrival buttons, PU and PDR allow
            // no submission, and any other status leads to the pickup buttons.
            ConsignmentsStatus.PickupSheet -> when (consignment.status) {
                "PU", "PDR" -> ButtonsUiState.UnavailableToSubmitStatus
                "PD" -> ButtonsUiState.OriginArrival
                else -> ButtonsUiState.Pickup
            }
            ConsignmentsStatus.Runsheet ->
                if (consignment.status == "OD") ButtonsUiState.DestinationArrival else ButtonsUiState.Delivery
            ConsignmentsStatus.ReturnSheet ->
                if (consignment.status == "ARR") ButtonsUiState.ReturnOrigin else ButtonsUiState.ArrivalOriginOnReturn
            ConsignmentsStatus.NsdSheet -> ButtonsUiState.UnavailableToSubmitStatus
        }
    }
    val isInProgress = statusState.isLoading

    // The lambda is keyed on the view model and the computed button state, so it is reused across
    // recompositions until either one changes.
    val onPositiveButtonClicked: () -> Unit = remember(consignmentDetailVm,buttonsUiState) {
        { positiveButtonClicked(consignmentDetailVm,buttonsUiState) }
    }
    val onNegativeButtonClicked: () -> Unit = remember(consignmentDetailVm,buttonsUiState) {
        { negativeButtonClicked(consignmentDetailVm,buttonsUiState) }
    }



    PairStatusButtons(
        buttonsUiState = buttonsUiState,
        onPositiveButtonClick = onPositiveButtonClicked,
        onNegativeButtonClick = onNegativeButtonClicked,
        isLoading = isInProgress
    )
}


/**
 * The status comes from the button state captured when the lambda was remembered, not from a fresh
 * read of the view state.
 */
private fun positiveButtonClicked(
    consignmentDetailVm: ConsignmentDetailVm,
    buttonsUiState: ButtonsUiState
) {
    consignmentDetailVm.setEvent(
        ConsignmentDetailContract.Event.ConsignmentDetailsEvents.UpdateStaticStatus(
            status = buttonsUiState.positiveBtnParams.statusToSubmit
        )
    )
}

private fun negativeButtonClicked(
    consignmentDetailVm: ConsignmentDetailVm,
    buttonsUiState: ButtonsUiState
) {
    consignmentDetailVm.setEvent(
        ConsignmentDetailContract.Event.ConsignmentDetailsEvents.UpdateStaticStatus(
            status = buttonsUiState.negativeBtnParams.statusToSubmit
        )
    )
}
