/*
 * Builds AgentModel by position, so the argument order must match its constructor; a null email
 * becomes an empty string.
 */
package veldetra.app.data.remote.dto.response.util.agent

import veldetra.app.domain.model.util.agent.AgentModel

fun AgentDto.toDomainModel(): AgentModel{
    return AgentModel(
        userNo,
        fullName,
        userName,
        email ?: "",
        cityName,
        cityNo
    )
}
