/*
 * Holds one consignment's pickup details as an immutable value, with measurements, weight and
 * money amounts all kept as strings and content as a list.
 */
package veldetra.app.domain.model.home.consignments.pickupModel

/**
 * As a data class, it compares by every field and supports copy for changed values.
 */
data class CnModel (
    val width: String,
    val length: String,
    val height: String,
    val weight: String,
    val boxId: String,
    val assignedPieces: String,
    val content: List<String>,
    val referenceId: String,
    val note: String,
    val value: String,
    val invValue: String,
    val packing: String,
    val extraService: String,
    val extraTo: String,
    val extraFrom: String,
    val service: String,
    val paymentTerm: String,
    val signature: String

)
