/*
 * Gson reads a message-list reply; the JSON key "objects" fills items, alongside result and
 * message.
 */
package veldetra.app.data.remote.dto.response.profile.fetchMessages

import com.google.gson.annotations.SerializedName

data class FetchMessagesResponseDto(

    @SerializedName("objects")
    val items: List<MessageDto>,

    @SerializedName("result")
    val result: Boolean,

    @SerializedName("message")
    val message: String
)
