/*
 * Top-level body for saving a manifest: Gson nests all of the Order fields inside a JSON object
 * keyed order.
 */
package veldetra.app.data.remote.dto.request.home.manifest.saveManifest

import veldetra.app.data.remote.util.BaseRequestModel

import com.google.gson.annotations.SerializedName

data class SaveManifestRequestDto (
    @SerializedName("order")
    val order: Order
): BaseRequestModel()
