/*
 * Gson request body whose amount is sent as a string under the JSON key "amount".
 */
package veldetra.app.data.remote.dto.request.profile.withdraw

import veldetra.app.data.remote.util.BaseRequestModel
import com.google.gson.annotations.SerializedName

data class WithdrawRequestBody(
    @SerializedName("amount")
    val amount: String
): BaseRequestModel()
