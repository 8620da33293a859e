/*
 * Gson body for saving a manifest, which SaveManifestRequestDto wraps under the order key.
 */
package veldetra.app.data.remote.dto.request.home.manifest.saveManifest

import veldetra.app.data.remote.util.BaseRequestModel

import com.google.gson.annotations.SerializedName

/**
 * Gson writes consignmentNo as a JSON array of strings, and the agent property is sent as
 * agent_no.
 */
data class Order (
    @SerializedName("consignment_no")
    val consignmentNo: List<String>,
    @SerializedName("current_user")
    val currentUser: String,
    @SerializedName("agent_no")
    val agent: String,
    @SerializedName("status")
    val status: String ,
    @SerializedName("driver")
    val driver: String
): BaseRequestModel()
