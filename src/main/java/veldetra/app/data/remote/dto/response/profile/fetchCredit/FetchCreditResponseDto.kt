/*
 * Gson reads a credit reply: result flag, message, and a nested "objects" record holding the
 * amount.
 */
package veldetra.app.data.remote.dto.response.profile.fetchCredit

import com.google.gson.annotations.SerializedName

data class FetchCreditResponseDto(

    @SerializedName("result")
    val result: Boolean,

    @SerializedName("message")
    val message: String,

    @SerializedName("objects")
    val objects: ObjectDto
)
