/*
 * Request body that asks for one consignment by trackCode for userNo; as a BaseRequestModel, its
 * toString() gives its Gson JSON.
 */
package veldetra.app.data.remote.dto.request.home.consignments

import veldetra.app.data.remote.util.BaseRequestModel

import com.google.gson.annotations.SerializedName

data class FetchCnRequestBody(
    @SerializedName("trackCode")
    val trackCode: String,
    @SerializedName("userNo")
    val userNo: String,
    @SerializedName("moj")
    val moj: Int
) : BaseRequestModel()
