/*
 * Gson request body holding one string, sent under the JSON key "file".
 */
package veldetra.app.data.remote.dto.request.profile.uploadPic

import veldetra.app.data.remote.util.BaseRequestModel
import com.google.gson.annotations.SerializedName

data class UploadPicRequestModel (
    @SerializedName("file")
    val file: String,

): BaseRequestModel()
