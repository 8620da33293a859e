@file:JvmName("MessageModelKt")

package veldetra.app.data.remote.dto.response.profile.fetchMessages

import veldetra.app.domain.model.profile.messages.MessageModel

/**
 * Field-by-field copy with named arguments, so constructor parameter order does not matter.
 */
fun MessageDto.toDomainModel(): MessageModel {
    return MessageModel(
        id =this.id,
        date= this.date,
        from= this.from,
        title= this.title,
        color= this.color
    )
}
