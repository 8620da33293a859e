/*
 * Payload pairing the ConModel list with a TimeDiffObject, both defaulting empty.
 */
package veldetra.app.domain.model.home.consignments.consignmentsList

data class Objects(
    val cons: List<ConModel> = listOf(),
    val timeDiff: TimeDiffObject = TimeDiffObject()
)
