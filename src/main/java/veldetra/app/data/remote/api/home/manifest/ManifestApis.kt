/*
 * Declares the manifest endpoints for Retrofit: loading expected data, checking a consignment
 * number and saving a manifest. Each is a suspend call that returns the decoded body or throws on
 * failure.
 */
package veldetra.app.data.remote.api.home.manifest

import veldetra.app.data.remote.dto.request.home.manifest.CheckCnRequestDto
import veldetra.app.data.remote.dto.request.home.manifest.FetchExpectedDataRequest
import veldetra.app.data.remote.dto.request.home.manifest.saveManifest.SaveManifestRequestDto
import veldetra.app.data.remote.dto.response.home.manifest.checkCn.CheckCnResponseDto
import veldetra.app.data.remote.dto.response.home.manifest.expectedData.FetchExpectedDataResponseDto
import veldetra.app.data.remote.dto.response.home.manifest.saveManifest.SaveManifestResponseDto

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface ManifestApis {
    @POST("/load_expected_data")
    suspend fun fetchExpectedData(@Query("input") fetchExpectedDataRequest: FetchExpectedDataRequest): FetchExpectedDataResponseDto

    @POST("/check_cn")
    suspend fun checkCn(@Query("input") checkCnRequestDto: CheckCnRequestDto): CheckCnResponseDto

    /**
     * This method mixes transports: input goes in the query string, while signature and
     * scanned_documents go in the form body. Callers that omit those two fields send them as empty
     * strings.
     */
    @FormUrlEncoded
    @POST("/update_status_multi")
    suspend fun saveManifest(
        @Query("input") saveManifestRequestDto: SaveManifestRequestDto,
        @Field("signature") signature: String = "",
        @Field("scanned_documents") scannedDocuments: String = "",
    ): SaveManifestResponseDto

}
