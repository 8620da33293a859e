/*
 * Declares lookup and utility endpoints for Retrofit: reference lists such as cities, states,
 * agents, drivers, services, box sizes and time windows, plus calls for location, version and user
 * status. All are POST suspend calls that return the decoded body or throw on failure. Most take
 * no input; the rest pass it either as the input query parameter or as the request body.
 */
package veldetra.app.data.remote.api.util

import veldetra.app.data.remote.dto.request.util.checkVersion.CheckVersionRequestBody
import veldetra.app.data.remote.dto.request.util.fetchRoute.FetchRouteRequestBody
import veldetra.app.data.remote.dto.request.util.location.AddGeoRequestBody
import veldetra.app.data.remote.dto.response.home.other.DisableEnableRequest
import veldetra.app.data.remote.dto.response.home.other.DisableEnableResponse
import veldetra.app.data.remote.dto.response.util.agent.FetchAgentsResponseDto
import veldetra.app.data.remote.dto.response.util.boxSize.FetchBoxesResponseDto
import veldetra.app.data.remote.dto.response.util.checkVersion.CheckVersionResponseDto
import veldetra.app.data.remote.dto.response.util.cities.GetCitiesResponseDto
import veldetra.app.data.remote.dto.response.util.content.FetchContentResponseDto
import veldetra.app.data.remote.dto.response.util.customers.GetCustomersResponseDto
import veldetra.app.data.remote.dto.response.util.driver.FetchDriversResponseDto
import veldetra.app.data.remote.dto.response.util.location.AddGeoResponseDto
import veldetra.app.data.remote.dto.response.util.location.fetchRouteResponseDto.FetchRouteResponse
import veldetra.app.data.remote.dto.response.util.services.FetchServicesResponseDto
import veldetra.app.data.remote.dto.response.util.states.GetStatesResponseDto
import veldetra.app.data.remote.dto.response.util.statuses.GetStatusesResponseDto
import veldetra.app.data.remote.dto.response.util.timeDifference.FetchTimeDifferenceListDto
import veldetra.app.data.remote.dto.response.util.timeWindow.FetchTimeWindowResponseDto

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface UtilApis {

    /**
     * Sent as POST with no body or parameters, like the other list lookups here.
     */
    @POST("/get_city")
    suspend fun fetchCities(): GetCitiesResponseDto

    @POST("/get_state")
    suspend fun fetchStates(): GetStatesResponseDto

    @POST("/fetch_agent")
    suspend fun fetchAgents(): FetchAgentsResponseDto

    /**
     * The input {"group":1} is sent percent-encoded: raw braces and quotes are not allowed in a URI
     * query and a strict server refuses them. This hits the same endpoint as fetchStatusList in
     * ConsignmentsApis, with group fixed to 1.
     */
    @POST("/status_list?input=%7B%22group%22:1%7D")
    suspend fun fetchManifestStatuses(): GetStatusesResponseDto

    @POST("/my_customer")
    suspend fun fetchCustomers(): GetCustomersResponseDto

    @POST("/fetch_driver")
    suspend fun fetchDrivers(): FetchDriversResponseDto

    @POST("/fetch_shipping_method")
    suspend fun fetchServices(): FetchServicesResponseDto

    /**
     * The only method in this interface whose input goes as the whole request body instead of the
     * input query parameter.
     */
    @POST("/fetchRoutePolyline")
    suspend fun fetchRoute(@Body fetchRouteRequest: FetchRouteRequestBody): FetchRouteResponse

    @POST("/fetchTimeDifferenceList")
    suspend fun fetchDifferenceTimeList(): FetchTimeDifferenceListDto

    @POST("/getBoxSize")
    suspend fun fetchBoxSizes(): FetchBoxesResponseDto

    @POST("/fetchTimeWindowList")
    suspend fun fetchTimeWindowList(): FetchTimeWindowResponseDto

    /**
     * Uses the same request and response types as submitAro, so the two calls differ only by path.
     */
    @POST("/add_geo")
    suspend fun addGeo(@Query("input") addGeoRequestBody: AddGeoRequestBody): AddGeoResponseDto

    @POST("/aro")
    suspend fun submitAro(@Query("input") addGeoRequestBody: AddGeoRequestBody): AddGeoResponseDto

    /**
     * The request object is turned into a string by the Retrofit string converter and sent as
     * input.
     */
    @POST("/version")
    suspend fun checkVersion(@Query("input") checkVersionRequestBody: CheckVersionRequestBody): CheckVersionResponseDto

    @POST("/fetchContent")
    suspend fun fetchContent(): FetchContentResponseDto

    /**
     * Sends the request object as the input query parameter, and a non-successful status throws
     * instead of returning a DisableEnableResponse.
     */
    @POST("/disable_enable")
    suspend fun disableEnableUser(@Query("input") disableEnableRequest: DisableEnableRequest): DisableEnableResponse
}
