/*
 * Payload of the services answer, read from the service array.
 */
package veldetra.app.data.remote.dto.response.util.services

import com.google.gson.annotations.SerializedName

data class ObjectsDtoModel(
    @SerializedName("service")
    val list: ArrayList<ServiceModelDto>
)
