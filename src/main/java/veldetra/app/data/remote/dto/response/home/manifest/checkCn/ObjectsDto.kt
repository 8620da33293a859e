/*
 * Nested objects of the check reply; the JSON key package fills packageList.
 */
package veldetra.app.data.remote.dto.response.home.manifest.checkCn

import com.google.gson.annotations.SerializedName

data class ObjectsDto(
    @SerializedName("color")
    val color: String,
    @SerializedName("package")
    val packageList: List<String>
)
