/*
 * Gson maps one city entry here and renames its snake_case keys; landTime and airTime are
 * nullable, so a reply may omit them.
 */
package veldetra.app.data.remote.dto.response.util.cities

import com.google.gson.annotations.SerializedName

data class CityModelDto(
    @SerializedName("state_no")
    val stateNo:String,
    @SerializedName("no")
    val no:String,
    @SerializedName("name")
    val name:String,
    @SerializedName("land_time")
    val landTime:String?,
    @SerializedName("air_time")
    val airTime:String?
)
