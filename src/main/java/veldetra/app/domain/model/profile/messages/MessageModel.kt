/*
 * One message: a numeric id plus date, from, title and colour strings.
 */
package veldetra.app.domain.model.profile.messages

data class MessageModel(
    val id: Int,
    val date: String,
    val from: String,
    val title: String,
    val color: String
)
