/*
 * Gson request payload that holds one consignment number under the JSON key consignment_no.
 */
package veldetra.app.data.remote.dto.request.home.manifest.saveManifest

import com.google.gson.annotations.SerializedName

data class ConsignmentDto(
    @SerializedName("consignment_no")
    val consignment :String
)
