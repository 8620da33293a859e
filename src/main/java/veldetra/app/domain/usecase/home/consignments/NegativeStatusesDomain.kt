/*
 * Holds one negative status: its id and code, its finality and attachment flags, its notes, and
 * whether it belongs to pickup.
 */
package veldetra.app.domain.usecase.home.consignments

data class NegativeStatusesDomain(
    val id : String,
    val is_final : Boolean,
    val  requireAttachment : Boolean,
    val persianShort : String,
    val  persianNote : String,
    val englishNote : String,
    val  code : String,
    val  isPickup : Boolean
)
