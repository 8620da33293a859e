/*
 * Maps a message-list reply to MessagesList, converting each MessageDto in order; an empty list
 * stays empty.
 */
@file:JvmName("FetchMessagesResponseDtoKt")

package veldetra.app.data.remote.dto.response.profile.fetchMessages

import veldetra.app.domain.model.profile.messages.MessagesList

fun FetchMessagesResponseDto.toDomainModel(): MessagesList {
    return MessagesList(
        this.items.map { it.toDomainModel() },
        result, message
    )
}
