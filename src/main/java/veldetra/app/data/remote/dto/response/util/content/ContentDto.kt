/*
 * Gson maps one content entry, a name and its no, here.
 */
package veldetra.app.data.remote.dto.response.util.content

import com.google.gson.annotations.SerializedName

data class ContentDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("no")
    val no: String
)
