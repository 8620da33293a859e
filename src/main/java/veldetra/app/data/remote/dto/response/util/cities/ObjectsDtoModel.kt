/*
 * Payload of the cities answer, read from the city array.
 */
package veldetra.app.data.remote.dto.response.util.cities

import com.google.gson.annotations.SerializedName

data class ObjectsDtoModel(
    @SerializedName("city")
    val list: ArrayList<CityModelDto>
)
