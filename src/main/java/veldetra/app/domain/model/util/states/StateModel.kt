/*
 * One state, holding its no key and its name.
 */
package veldetra.app.domain.model.util.states

data class StateModel(
    val no: String,
    val name: String
)
