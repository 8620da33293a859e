/*
 * Request body for a consignee search, which Gson serializes with the mobile number under the JSON
 * key tel.
 */
package veldetra.app.data.remote.dto.request.home.consignments.consignee

import veldetra.app.data.remote.util.BaseRequestModel
import com.google.gson.annotations.SerializedName

data class SearchConsigneeRequest(
    @SerializedName("tel")
    val mobile:String,
    @SerializedName("dir")
    val dir: Int
):BaseRequestModel()
