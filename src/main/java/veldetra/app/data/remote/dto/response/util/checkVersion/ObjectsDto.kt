/*
 * Gson reads version and url here from a version-check reply's objects block.
 */
package veldetra.app.data.remote.dto.response.util.checkVersion

import com.google.gson.annotations.SerializedName

data class ObjectsDto(
    @SerializedName("version")
    val version:Int,
    @SerializedName("url")
    val url:String
)
