/*
 * Wraps a mutable ArrayList of AgentModel entries in a single data class.
 */
package veldetra.app.domain.model.util.agent

data class AgentListModel(
    val list: ArrayList<AgentModel>
)
