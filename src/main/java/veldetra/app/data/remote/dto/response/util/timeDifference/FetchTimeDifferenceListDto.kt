/*
 * Time-difference answer whose objects key holds the list directly; the list is null when the key
 * is absent.
 */
package veldetra.app.data.remote.dto.response.util.timeDifference

import com.google.gson.annotations.SerializedName

data class FetchTimeDifferenceListDto(
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("objects")
    val list: List<TimeDifferenceDto>?
)
