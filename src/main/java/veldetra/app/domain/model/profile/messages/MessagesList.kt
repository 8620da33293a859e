/*
 * Bundles message items with result, text and loading flag, all defaulting to empty or false.
 */
package veldetra.app.domain.model.profile.messages

data class MessagesList(
    val items: List<MessageModel> = emptyList(),
    val result: Boolean = false,
    val message: String = "",
    val loading: Boolean = false,

)
