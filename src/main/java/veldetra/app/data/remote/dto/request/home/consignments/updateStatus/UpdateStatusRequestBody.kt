/*
 * Request body that wraps one OrderStatus under the key orderStatus; its toString() gives the
 * JSON.
 */
package veldetra.app.data.remote.dto.request.home.consignments.updateStatus

import veldetra.app.data.remote.util.BaseRequestModel

import com.google.gson.annotations.SerializedName

data class UpdateStatusRequestBody(
    @SerializedName("orderStatus")
    val orderStatus: OrderStatus
) : BaseRequestModel()
