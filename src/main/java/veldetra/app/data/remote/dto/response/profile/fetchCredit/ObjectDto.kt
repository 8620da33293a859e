/*
 * Gson target for the credit reply's "objects" record: one whole-number amount.
 */
package veldetra.app.data.remote.dto.response.profile.fetchCredit

import com.google.gson.annotations.SerializedName

data class ObjectDto(

    @SerializedName("amount")
    val amount: Long
)
