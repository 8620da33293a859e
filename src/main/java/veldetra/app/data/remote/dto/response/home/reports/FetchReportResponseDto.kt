/*
 * Gson reply for a report fetch, where the objects field maps to ReportDto and may be null.
 */
package veldetra.app.data.remote.dto.response.home.reports

import com.google.gson.annotations.SerializedName

data class FetchReportResponseDto(
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("objects")
    val reportDto: ReportDto?
)
