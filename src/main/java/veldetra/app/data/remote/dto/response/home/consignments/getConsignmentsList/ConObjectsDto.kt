/*
 * Holds the objects payload of the list response: the consignment records and the time-difference
 * groups, with empty defaults.
 */
package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import com.google.gson.annotations.SerializedName

data class ConObjectsDto(

    @SerializedName("cons")
    val cons: List<ConDto> = listOf(),

    @SerializedName("timeDiff")
    val timeDiff: TimeDiffDto? = TimeDiffDto()

)
