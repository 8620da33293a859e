/*
 * Gson request body for one location report. The geo, user_no and versionNumber fields must be
 * given. Accuracy and speed default to the string "0", and provider may be null.
 */
package veldetra.app.data.remote.dto.request.util.location

import veldetra.app.data.remote.util.BaseRequestModel
import com.google.gson.annotations.SerializedName

data class AddGeoRequestBody(
    @SerializedName("accuracy")
    val accuracy: String = "0",
    @SerializedName("geo")
    val geo: String,
    @SerializedName("speed")
    val speed: String = "0",
    @SerializedName("provider")
    val provider: String?,
    @SerializedName("user_no")
    val user_no: String,
    @SerializedName("versionNumber")
    val versionNumber: Int,
): BaseRequestModel()
