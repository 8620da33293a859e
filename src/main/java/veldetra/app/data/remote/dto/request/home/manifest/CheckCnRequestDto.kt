/*
 * Holds five required strings serialized by Gson, where currentUser goes out under "current_user"
 * and the other four go out under keys equal to their names.
 */
package veldetra.app.data.remote.dto.request.home.manifest

import veldetra.app.data.remote.util.BaseRequestModel
import com.google.gson.annotations.SerializedName

data class CheckCnRequestDto(
    @SerializedName("cn")val cn: String,
    @SerializedName("current_user")val currentUser: String,
    @SerializedName("agent")val agent: String,
    @SerializedName("driver")val driver: String,
    @SerializedName("status")val status: String
):BaseRequestModel()
