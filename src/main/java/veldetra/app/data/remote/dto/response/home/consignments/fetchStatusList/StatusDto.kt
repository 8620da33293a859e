/*
 * Gson response item describing one status. The is_final flag arrives as a string, while
 * attach_required arrives as a boolean. Either note may be null.
 */
package veldetra.app.data.remote.dto.response.home.consignments.fetchStatusList

import com.google.gson.annotations.SerializedName

data class StatusDto(
    @SerializedName("is_final") val is_final: String,
    @SerializedName("persian_short") val persianShort: String,
    @SerializedName("persian_note") val persianNote: String?,
    @SerializedName("english_note") val englishNote: String?,
    @SerializedName("code") val code: String,
    @SerializedName("id") val id: String,
    @SerializedName("attach_required") val requireAttach: Boolean,
)
