/*
 * Report figures parsed by Gson from the keys total, ontime, return, delay and cancel, each kept
 * as a string; only cancel may be null.
 */
package veldetra.app.data.remote.dto.response.home.reports

import com.google.gson.annotations.SerializedName

data class ReportDto(
    @SerializedName("total")
    val total: String,
    @SerializedName("ontime")
    val onTime: String,
    @SerializedName("return")
    val returned: String,
    @SerializedName("delay")
    val delay: String,
    @SerializedName("cancel")
    val cancelled: String?
)
