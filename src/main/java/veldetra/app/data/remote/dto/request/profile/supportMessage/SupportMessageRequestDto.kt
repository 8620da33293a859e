/*
 * Body for a support message: Gson sends the title and body strings under JSON keys of the same
 * names.
 */
package veldetra.app.data.remote.dto.request.profile.supportMessage

import veldetra.app.data.remote.util.BaseRequestModel

import com.google.gson.annotations.SerializedName

data class SupportMessageRequestDto (
    @SerializedName("title")
    val title: String,
    @SerializedName("body")
    val body: String
): BaseRequestModel()
