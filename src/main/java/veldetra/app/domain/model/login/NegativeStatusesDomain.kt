/*
 * Describes a status record with eight fields and no defaults, so every field must be supplied at
 * construction; is_final is a String while requireAttachment and isPickup are Booleans.
 */
package veldetra.app.domain.model.login

data class NegativeStatusesDomain(

    val id: String,

    val is_final : String,

    val requireAttachment: Boolean,

    val persianShort: String,

    val persianNote: String,

    val englishNote: String,

    val code: String,

    val isPickup: Boolean

)
