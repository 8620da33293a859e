/*
 * One time window with an integer id and typeId, a name, and start and end kept as strings.
 */
package veldetra.app.data.remote.dto.response.util.timeWindow

import com.google.gson.annotations.SerializedName

data class TimeWindowDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("start")
    val start: String,
    @SerializedName("end")
    val end: String,
    @SerializedName("typeId")
    val typeId: Int
)
