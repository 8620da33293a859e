/*
 * Gson parses the status-update reply into this class; code is its only nullable field.
 */
package veldetra.app.data.remote.dto.response.home.consignments.updateStatus

import com.google.gson.annotations.SerializedName

data class UpdateStatusDto(
    @SerializedName("code")
    val code: String?,
    @SerializedName("message")
    val message: String,
    @SerializedName("result")
    val result: Boolean
)
