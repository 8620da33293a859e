package veldetra.app.data.local.room.tables

/**
 * is_final is text, unlike the Boolean flags; requireAttachment defaults to false when omitted.
 */
data class NegativeStatuses(
    val id: String,
    val is_final: String,
    val requireAttachment: Boolean = false,
    val persianShort: String,
    val persianNote: String,
    val englishNote: String,
    val code: String,
    val isPickup: Boolean
)
