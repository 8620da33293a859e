/*
 * Gson parses the expected-data reply into this class; objects carries the string list that the
 * mapper turns into cons.
 */
package veldetra.app.data.remote.dto.response.home.manifest.expectedData

import com.google.gson.annotations.SerializedName

data class FetchExpectedDataResponseDto(
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("objects")
    val objects: ObjectsDto
)
