/*
 * Holds an answer's status array, which is null when the key is absent.
 */
package veldetra.app.data.remote.dto.response.home.consignments.fetchStatusList

import com.google.gson.annotations.SerializedName

data class StatusListDto(
    @SerializedName("status") val status: List<StatusDto>?,
)
