/*
 * Defines the fixed button setups for group delivery, each state pairing one positive and one
 * negative button. Each constant builds two GroupButtonParams from a string resource, colours from
 * MyColors and a value of GroupDeliveryVm.StatusesToSubmit.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery.composable.submitButtons

import veldetra.app.presentation.R
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm

/**
 * Each constant builds its two params once, and every use of that constant shares them.
 */
enum class GroupButtonsUiState( val positiveBtnParams: GroupButtonParams, val negativeBtnParams:GroupButtonParams) {
    /**
     * Both buttons are visible; the positive button carries Delivery and the negative button
     * carries NotDelivery.
     */
    Delivery(
        positiveBtnParams = GroupButtonParams(
            visibility = true,
            textId = R.string.deliveryBtn,
            btnTextColor = MyColors.submitStatusBtnTextColor,
            btnBackgroundColor = MyColors.submitStatusBtnContainerColor,
            statusToSubmit = GroupDeliveryVm.StatusesToSubmit.Delivery
        ),

        negativeBtnParams = GroupButtonParams(
            visibility = true,
            textId = R.string.notDeliveryBtn,
            btnTextColor = MyColors.errorColor,
            btnBackgroundColor = MyColors.unableSubmitStatusBtnBackgroundColor,
            statusToSubmit = GroupDeliveryVm.StatusesToSubmit.NotDelivery
        )

    ),

    /**
     * Labels and colours match Delivery, but both buttons carry ArrivalDestination, so either
     * press yields the same status.
     */
    UnavailableToSubmitStatus(
        positiveBtnParams = GroupButtonParams(
            visibility = true,
            textId = R.string.deliveryBtn,
            btnTextColor = MyColors.submitStatusBtnTextColor,
            btnBackgroundColor = MyColors.submitStatusBtnContainerColor,
            statusToSubmit = GroupDeliveryVm.StatusesToSubmit.ArrivalDestination
        ),

        negativeBtnParams = GroupButtonParams(
            visibility = true,
            textId = R.string.notDeliveryBtn,
            btnTextColor = MyColors.errorColor,
            btnBackgroundColor = MyColors.unableSubmitStatusBtnBackgroundColor,
            statusToSubmit = GroupDeliveryVm.StatusesToSubmit.ArrivalDestination
        )
    )
}
