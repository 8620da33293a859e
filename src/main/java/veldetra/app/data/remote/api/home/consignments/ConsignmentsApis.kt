/*
 * Declares the consignment endpoints for Retrofit, which builds the implementation. Each suspend
 * method sends one request and returns the decoded response body, or throws when the call fails or
 * the status is not successful. Input goes one of three ways: as the single input query parameter,
 * as form fields in the body, or as the whole body in resendPod. Every path starts with a slash,
 * so it resolves against the host of the base URL and not against any path on it. The methods
 * share no state and need no call order.
 */
package veldetra.app.data.remote.api.home.consignments

import veldetra.app.data.remote.dto.request.home.consignments.AnyTypeConsignments
import veldetra.app.data.remote.dto.request.home.consignments.FetchCnRequestBody
import veldetra.app.data.remote.dto.request.home.consignments.consignee.SearchConsigneeRequest
import veldetra.app.data.remote.dto.request.home.consignments.fetchStatusList.FetchStatusListRequestBody
import veldetra.app.data.remote.dto.request.home.consignments.getQuote.GetQuoteRequestBodyDto
import veldetra.app.data.remote.dto.request.home.consignments.pickupRequest.PickupRequestJsonDto
import veldetra.app.data.remote.dto.request.home.consignments.resendPod.ResendPodRequest
import veldetra.app.data.remote.dto.request.home.consignments.updateStatus.UpdateStatusRequestBody
import veldetra.app.data.remote.dto.response.home.consignments.fetchStatusList.FetchStatusListResponseDto
import veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList.GetConsignmentsDto
import veldetra.app.data.remote.dto.response.home.consignments.getQuote.GetQuoteResponseDto
import veldetra.app.data.remote.dto.response.home.consignments.pickupRequest.PickupRequestResponseJsonDto
import veldetra.app.data.remote.dto.response.home.consignments.resendPodResponse.ResendPodResponseDto
import veldetra.app.data.remote.dto.response.home.consignments.searchConsignee.SearchConsigneeDto
import veldetra.app.data.remote.dto.response.home.consignments.updateStatus.UpdateStatusDto

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ConsignmentsApis {
    /**
     * The type value is inserted without URL-encoding, so a value containing slashes fills several
     * path segments. The request object becomes the input query string through whatever string
     * converter the Retrofit instance provides.
     */
    @POST("/{type}")
    suspend fun getConsignments(
        @Path("type", encoded = true) type: String,
        @Query("input") getRunsheetConsignmentsRequestBody: AnyTypeConsignments,
    ): GetConsignmentsDto

    /**
     * Returns the same response type as getConsignments, so callers can read pickup notifications
     * the same way as a consignment list.
     */
    @GET("/pickupNotification")
    suspend fun pickupNotification(): GetConsignmentsDto

    @POST("/fetch_cn")
    suspend fun fetchCn(@Query("input") fetchCnRequestBody: FetchCnRequestBody): GetConsignmentsDto

    /**
     * Takes the same request type as fetchCn and returns the same type, so the two differ only in
     * their path.
     */
    @POST("/updateFromVendor")
    suspend fun updateFromVendor(@Query("input") fetchCnRequestBody: FetchCnRequestBody): GetConsignmentsDto

    @FormUrlEncoded
    @POST("/search_consignee")
    suspend fun searchConsignee(@Field("input") searchConsigneeRequest: SearchConsigneeRequest): SearchConsigneeDto

    @POST("/get_quote")
    suspend fun getQuote(@Query("input") getQuoteRequestBodyDto: GetQuoteRequestBodyDto): GetQuoteResponseDto

    /**
     * Because the method is form-encoded, input, signature and scanned_documents all travel in the
     * request body, each converted to a string rather than placed in the URL.
     */
    @FormUrlEncoded
    @POST("/pickup_request")
    suspend fun pickupRequest(
        @Field("input") pickupRequestJsonDto: PickupRequestJsonDto,
        @Field("signature") signature: String,
        @Field("scanned_documents") scannedDocuments: String,
    ): PickupRequestResponseJsonDto

    @FormUrlEncoded
    @POST("/update_status")
    suspend fun updateStatus(
        @Field("input") updateStatusRequestBody: UpdateStatusRequestBody,
        @Field("signature") signature: String,
        @Field("scanned_documents") scannedDocuments: String,
    ): UpdateStatusDto

    @POST("/status_list")
    suspend fun fetchStatusList(@Query("input") fetchStatusListRequestBody: FetchStatusListRequestBody): FetchStatusListResponseDto

    /**
     * Unlike the other methods here, this one serializes the request object as the entire request
     * body through the configured converter.
     */
    @POST("/resendPOD")
    suspend fun resendPod(@Body resendPodRequest: ResendPodRequest): ResendPodResponseDto

}
