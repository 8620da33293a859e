package veldetra.app.data.remote.dto.request.home.reports

import veldetra.app.data.remote.util.BaseRequestModel

import com.google.gson.annotations.SerializedName

/**
 * Both dates are epoch milliseconds.
 */
data class FetchReportRequestBody(
    @SerializedName("userNo")
    val userNo: String,
    @SerializedName("fromDate")
    val fromDate: Long,
    @SerializedName("toDate")
    val toDate: Long
) : BaseRequestModel()
