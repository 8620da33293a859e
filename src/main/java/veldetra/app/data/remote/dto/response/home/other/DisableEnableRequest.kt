package veldetra.app.data.remote.dto.response.home.other

import com.google.gson.annotations.SerializedName
import veldetra.app.data.remote.util.BaseRequestModel

/**
 * status 0 enables the user, 1 disables it.
 */
data class DisableEnableRequest(
    @SerializedName("userNo")
    val userNo: String,
    @SerializedName("status")
    val status: Int
) : BaseRequestModel()
