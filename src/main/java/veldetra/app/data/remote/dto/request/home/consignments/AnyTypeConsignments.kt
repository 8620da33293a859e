package veldetra.app.data.remote.dto.request.home.consignments

import veldetra.app.data.remote.util.BaseRequestModel

import com.google.gson.annotations.SerializedName

/**
 * Input of the sheet calls (`/{type}`); the sheet itself is chosen by the path.
 */
data class AnyTypeConsignments(
    @SerializedName("userNo")
    val userNo: String
) : BaseRequestModel()
