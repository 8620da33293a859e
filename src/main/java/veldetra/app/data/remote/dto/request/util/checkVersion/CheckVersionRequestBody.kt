/*
 * Request body pairing an integer versionCode with a userNo; its toString() gives the JSON.
 */
package veldetra.app.data.remote.dto.request.util.checkVersion

import com.google.gson.annotations.SerializedName
import veldetra.app.data.remote.util.BaseRequestModel

data class CheckVersionRequestBody(
    @SerializedName("versionCode")
    val versionCode: Int,
    @SerializedName("userNo")
    val userNo: String
) : BaseRequestModel()
