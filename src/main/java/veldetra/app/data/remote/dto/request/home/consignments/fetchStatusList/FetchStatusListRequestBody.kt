/*
 * Request body naming a status list by its type string and integer group; toString() gives its
 * JSON.
 */
package veldetra.app.data.remote.dto.request.home.consignments.fetchStatusList

import veldetra.app.data.remote.util.BaseRequestModel

import com.google.gson.annotations.SerializedName

data class FetchStatusListRequestBody(
    @SerializedName("type")
    val type: String,
    @SerializedName("group")
    val group: Int
) : BaseRequestModel()
