/*
 * Two lists of integer ids, the time-difference groups and the time-window groups, each defaulting
 * to empty.
 */
package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import com.google.gson.annotations.SerializedName

data class TimeDiffDto(
    @SerializedName("timeDiffGroups")
    val timeDiffGroups: List<Int> = listOf(),
    @SerializedName("timeWindowGroups")
    val timeWindowGroups: List<Int> = listOf()
)
