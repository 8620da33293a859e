/*
 * Pairs each consignment-information header kind with the drawable icon and the string title it
 * shows, so a header can be drawn from the enum constant alone.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.consignment_information

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import veldetra.app.presentation.R

enum class HeaderType(
    @DrawableRes val iconResId: Int,
    @StringRes val textResId: Int
){
    ORIGIN(R.drawable.cart_basket, R.string.originTitle),
    DESTINATION(R.drawable.house, R.string.destinationTitle),
    TIME(R.drawable.time_update, R.string.time),
    PAYMENT(R.drawable.credit_card, R.string.payment),
    DESCRIPTION(R.drawable.ic_comment_outline, R.string.note)
}
