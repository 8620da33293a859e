/*
 * Carries a pickup request's outcome: a success flag plus message text.
 */
package veldetra.app.domain.model.home.consignments.pickupModel

data class PickupResponseModel (
    val message: String,
    val result: Boolean

)
