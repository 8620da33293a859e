/*
 * Domain list of states, as built from the states answer.
 */
package veldetra.app.domain.model.util.states

data class StateListModel(
    val list: ArrayList<StateModel>
)
