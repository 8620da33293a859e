/*
 * Maps each consignment screen state to a fixed pair of button setups, one positive and one
 * negative ButtonParams, so the UI can pick one constant and read both buttons from it. Every
 * positive button uses the submit text and container colors. A visible negative button uses the
 * error text color on the unable background instead. Pickup and Delivery are the only states that
 * show both buttons, and UnavailableToSubmitStatus shows neither.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitButtons

import veldetra.app.presentation.R
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm

/**
 * Both params are set for every constant, even when a button is hidden, so callers can read them
 * without null checks; the visibility flag, not the absence of a value, decides whether a button
 * appears.
 */
enum class ButtonsUiState(
    val positiveBtnParams: ButtonParams,
    val negativeBtnParams: ButtonParams
) {
    /**
     * Single-action state: only the positive button, which submits ArrivalOrigin, is visible. The
     * hidden negative repeats the positive's text, colors and status.
     */
    OriginArrival(
        positiveBtnParams = ButtonParams(
            visibility = true,
            textId = R.string.getOrigin,
            btnTextColor = MyColors.submitStatusBtnTextColor,
            btnBackgroundColor = MyColors.submitStatusBtnContainerColor,
            statusToSubmit = ConsignmentDetailVm.StatusesToSubmit.ArrivalOrigin
        ),
        negativeBtnParams = ButtonParams(
            visibility = false,
            textId = R.string.getOrigin,
            btnTextColor = MyColors.submitStatusBtnTextColor,
            btnBackgroundColor = MyColors.submitStatusBtnContainerColor,
            statusToSubmit = ConsignmentDetailVm.StatusesToSubmit.ArrivalOrigin
        )
    ),

    /**
     * Two-button state: the positive submits Pickup, and the negative submits NotPickup with
     * errorColor text on the unable background.
     */
    Pickup(
        positiveBtnParams = ButtonParams(
            visibility = true,
            textId = R.string.pickupBtn,
            btnTextColor = MyColors.submitStatusBtnTextColor,
            btnBackgroundColor = MyColors.submitStatusBtnContainerColor,
            statusToSubmit = ConsignmentDetailVm.StatusesToSubmit.Pickup
        ),
        negativeBtnParams = ButtonParams(
            visibility = true,
            textId = R.string.notPickupBtn,
            btnTextColor = MyColors.errorColor,
            btnBackgroundColor = MyColors.unableSubmitStatusBtnBackgroundColor,
            statusToSubmit = ConsignmentDetailVm.StatusesToSubmit.NotPickup
        )
    ),

    /**
     * Follows the same pattern as Pickup: the positive submits Delivery, and the negative submits
     * NotDelivery with the same error styling.
     */
    Delivery(
        positiveBtnParams = ButtonParams(
            visibility = true,
            textId = R.string.deliveryBtn,
            btnTextColor = MyColors.submitStatusBtnTextColor,
            btnBackgroundColor = MyColors.submitStatusBtnContainerColor,
            statusToSubmit = ConsignmentDetailVm.StatusesToSubmit.Delivery
        ),
        negativeBtnParams = ButtonParams(
            visibility = true,
            textId = R.string.notDeliveryBtn,
            btnTextColor = MyColors.errorColor,
            btnBackgroundColor = MyColors.unableSubmitStatusBtnBackgroundColor,
            statusToSubmit = ConsignmentDetailVm.StatusesToSubmit.NotDelivery
        )
    ),
    /**
     * Single-action state for arrival back at origin; only the positive button, which submits
     * ArrivalOriginOnReturn, is visible.
     */
    ArrivalOriginOnReturn(
        positiveBtnParams = ButtonParams(
            visibility = true,
            textId = R.string.ARRStatusBtn,
            btnTextColor = MyColors.submitStatusBtnTextColor,
            btnBackgroundColor = MyColors.submitStatusBtnContainerColor,
            statusToSubmit = ConsignmentDetailVm.StatusesToSubmit.ArrivalOriginOnReturn
        ),
        negativeBtnParams = ButtonParams(
            visibility = false,
            textId = R.string.ARRStatusBtn,
            btnTextColor = MyColors.submitStatusBtnTextColor,
            btnBackgroundColor = MyColors.submitStatusBtnContainerColor,
            statusToSubmit = ConsignmentDetailVm.StatusesToSubmit.ReturnOrigin
        )
    ),

    /**
     * Single-action state that submits ReturnOrigin; the hidden negative repeats the same text,
     * colors and status.
     */
    ReturnOrigin(
        positiveBtnParams = ButtonParams(
            visibility = true,
            textId = R.string.RoStatusBtn,
            btnTextColor = MyColors.submitStatusBtnTextColor,
            btnBackgroundColor = MyColors.submitStatusBtnContainerColor,
            statusToSubmit = ConsignmentDetailVm.StatusesToSubmit.ReturnOrigin
        ),
        negativeBtnParams = ButtonParams(
            visibility = false,
            textId = R.string.RoStatusBtn,
            btnTextColor = MyColors.submitStatusBtnTextColor,
            btnBackgroundColor = MyColors.submitStatusBtnContainerColor,
            statusToSubmit = ConsignmentDetailVm.StatusesToSubmit.ReturnOrigin
        )
    ),

    /**
     * Single-action state that submits ArrivalDestination, with the negative hidden and identical
     * to the positive.
     */
    DestinationArrival(
        positiveBtnParams = ButtonParams(
            visibility = true,
            textId = R.string.getDestination,
            btnTextColor = MyColors.submitStatusBtnTextColor,
            btnBackgroundColor = MyColors.submitStatusBtnContainerColor,
            statusToSubmit = ConsignmentDetailVm.StatusesToSubmit.ArrivalDestination
        ),
        negativeBtnParams = ButtonParams(
            visibility = false,
            textId = R.string.getDestination,
            btnTextColor = MyColors.submitStatusBtnTextColor,
            btnBackgroundColor = MyColors.submitStatusBtnContainerColor,
            statusToSubmit = ConsignmentDetailVm.StatusesToSubmit.ArrivalDestination
        )
    ),
    /**
     * Both buttons are hidden, so no status button shows. The other fields reuse the
     * destination-arrival text and status, and the negative keeps the error styling; these values
     * only matter to code that reads them regardless of visibility.
     */
    UnavailableToSubmitStatus(
        positiveBtnParams = ButtonParams(
            visibility = false,
            textId = R.string.getDestination,
            btnTextColor = MyColors.submitStatusBtnTextColor,
            btnBackgroundColor = MyColors.submitStatusBtnContainerColor,
            statusToSubmit = ConsignmentDetailVm.StatusesToSubmit.ArrivalDestination
        ),
        negativeBtnParams = ButtonParams(
            visibility = false,
            textId = R.string.getDestination,
            btnTextColor = MyColors.errorColor,
            btnBackgroundColor = MyColors.unableSubmitStatusBtnBackgroundColor,
            statusToSubmit = ConsignmentDetailVm.StatusesToSubmit.ArrivalDestination
        )
    )
}
