/*
 * One status entry as Gson reads it; all fields, is_final included, are strings.
 */
package veldetra.app.data.remote.dto.response.util.statuses

import com.google.gson.annotations.SerializedName

data class StatusDto(
    @SerializedName("id") val id: String,
    @SerializedName("code") val code: String,
    @SerializedName("english_note") val englishNote: String,
    @SerializedName("persian_note") val persianNote: String,
    @SerializedName("persian_short") val persianShort: String,
    @SerializedName("is_final") val isFinal: String

)
