/*
 * Gson-mapped payload of a manifest save, holding nullable success and error string lists and a
 * required runsheet string.
 */
package veldetra.app.data.remote.dto.response.home.manifest.saveManifest

import com.google.gson.annotations.SerializedName

data class ObjectsDto(
    @SerializedName("success")
    val success: List<String>?,
    @SerializedName("error")
    val errors: List<String>?,
    @SerializedName("runsheet")
    val runsheet: String
)
