/*
 * Extension that maps the time-difference DTO onto the domain TimeDiffObject, passing both group
 * fields through unchanged.
 */
package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import veldetra.app.domain.model.home.consignments.consignmentsList.TimeDiffObject

fun TimeDiffDto.toDomainModel(): TimeDiffObject {
    return TimeDiffObject(timeDiffGroups = timeDiffGroups,timeWindowGroups = timeWindowGroups)
}
