/*
 * Two integer lists, timeDiffGroups and timeWindowGroups, each defaulting empty.
 */
package veldetra.app.domain.model.home.consignments.consignmentsList

data class TimeDiffObject(
    val timeDiffGroups: List<Int> = listOf(),
    val timeWindowGroups: List<Int> = listOf()
)
