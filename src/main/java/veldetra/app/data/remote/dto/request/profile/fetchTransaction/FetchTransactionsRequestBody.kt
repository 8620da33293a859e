/*
 * Request body giving a transaction date range as two Long values, which Gson sends as the JSON
 * numbers dateFrom and dateTo.
 */
package veldetra.app.data.remote.dto.request.profile.fetchTransaction

import veldetra.app.data.remote.util.BaseRequestModel

import com.google.gson.annotations.SerializedName

data class FetchTransactionsRequestBody(
    @SerializedName("dateFrom")
    val dateFrom: Long,
    @SerializedName("dateTo")
    val dateTo: Long
): BaseRequestModel()
