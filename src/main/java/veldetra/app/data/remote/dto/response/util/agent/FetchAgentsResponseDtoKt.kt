/*
 * Flattens the agents reply into AgentListModel, keeping only the converted agents and dropping
 * result and message.
 */
package veldetra.app.data.remote.dto.response.util.agent

import veldetra.app.domain.model.util.agent.AgentListModel

fun FetchAgentsResponseDto.toDomainModel(): AgentListModel {
    // A null "objects" wrapper yields an empty list instead of a null failure.
    val agentList = this.agentsDtoList?.list ?: emptyList()

    val domainModels = agentList.map { dto ->
        dto.toDomainModel()
    }

    return AgentListModel(
        list = ArrayList(domainModels)
    )
}
