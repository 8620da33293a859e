/*
 * Gson response envelope that holds a status list under "objects", along with a message and a
 * boolean result flag.
 */
package veldetra.app.data.remote.dto.response.home.consignments.fetchStatusList

import com.google.gson.annotations.SerializedName

data class FetchStatusListResponseDto(
    @SerializedName("objects") val objects: StatusListDto,
    @SerializedName("message") val message: String,
    @SerializedName("result") val result: Boolean,
)
