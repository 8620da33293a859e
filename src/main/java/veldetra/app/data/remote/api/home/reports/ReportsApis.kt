/*
 * Retrofit interface for reports; it posts the request body and suspends until the answer is
 * parsed into FetchReportResponseDto.
 */
package veldetra.app.data.remote.api.home.reports

import veldetra.app.data.remote.dto.request.home.reports.FetchReportRequestBody
import veldetra.app.data.remote.dto.response.home.reports.FetchReportResponseDto

import retrofit2.http.Body
import retrofit2.http.POST

interface ReportsApis {

    /**
     * The leading slash makes the path absolute, so it replaces any path part of the Retrofit base
     * URL.
     */
    @POST("/fetchReports")
    suspend fun fetchReports(@Body fetchReportRequestBody: FetchReportRequestBody): FetchReportResponseDto

}
