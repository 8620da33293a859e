/*
 * Gson maps the cities reply here and stores the JSON objects key in the non-null cityList.
 */
package veldetra.app.data.remote.dto.response.util.cities

import com.google.gson.annotations.SerializedName

data class GetCitiesResponseDto(
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("objects")
    val cityList: ObjectsDtoModel
)
