/*
 * Gson-mapped transactions reply carrying a success flag, the server message and the transaction
 * entries found under "objects".
 */
package veldetra.app.data.remote.dto.response.profile.fetchTransactions

import com.google.gson.annotations.SerializedName

data class FetchTransactionsDto(
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("objects")
    val objects: List<TransactionDto>
)
