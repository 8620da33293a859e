/*
 * Nested objects of the expected-data reply; the JSON key cn fills conList.
 */
package veldetra.app.data.remote.dto.response.home.manifest.expectedData

import com.google.gson.annotations.SerializedName

data class ObjectsDto(
    @SerializedName("cn")
    val conList: List<String>
)
