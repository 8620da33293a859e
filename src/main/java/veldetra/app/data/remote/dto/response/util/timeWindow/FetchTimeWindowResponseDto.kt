/*
 * Time-window answer whose objects key holds the window list directly; the list is null when the
 * key is absent.
 */
package veldetra.app.data.remote.dto.response.util.timeWindow

import com.google.gson.annotations.SerializedName

data class FetchTimeWindowResponseDto(
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("objects")
    val list: List<TimeWindowDto>?
)
