/*
 * Holds one content entry as a string number and a name.
 */
package veldetra.app.domain.model.util.content

data class ContentModel(
    val no: String,
    val name: String
)
