/*
 * Payment timing options, each mapped to a display string; the exhaustive when needs a branch for
 * any new constant.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.serviceDetailSection

import veldetra.app.presentation.R

enum class PaymentType {
    BEFORE_DELIVERY,
    AFTER_DELIVERY;

    fun getNameStringResId(): Int = when (this) {
        BEFORE_DELIVERY -> R.string.beforeDelivery
        AFTER_DELIVERY -> R.string.afterDelivery
    }
}
