/*
 * Immutable holder pairing a boolean result with a message string.
 */
package veldetra.app.domain.model.home.consignments.resendPod

data class ResendPodModel (
    val result : Boolean,
    val message:String
)
