/*
 * One time-difference entry, with an integer id and its name.
 */
package veldetra.app.data.remote.dto.response.util.timeDifference

import com.google.gson.annotations.SerializedName

data class TimeDifferenceDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
