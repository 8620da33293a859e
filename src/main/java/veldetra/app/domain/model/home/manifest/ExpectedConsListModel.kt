/*
 * Pairs the cons list of strings with a single message string.
 */
package veldetra.app.domain.model.home.manifest

data class ExpectedConsListModel (
    val cons:List<String>,
    val message:String
)
