/*
 * Pairs a required boolean result flag with a message text.
 */
package veldetra.app.domain.model.profile.supportMessgae

data class SupportMessageModel(
    val result : Boolean,
    val message : String
)
