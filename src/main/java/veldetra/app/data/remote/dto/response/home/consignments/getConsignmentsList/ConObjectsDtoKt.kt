/*
 * Turns the objects payload into the domain Objects, mapping each consignment in turn.
 */
package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import veldetra.app.domain.model.home.consignments.consignmentsList.Objects
import veldetra.app.domain.model.home.consignments.consignmentsList.TimeDiffObject

fun ConObjectsDto.toConObjectsModel(): Objects {
    return Objects(
        cons=cons.map { it.toConObjectsModel()},
        timeDiff = timeDiff?.toDomainModel()?:  TimeDiffObject()
    )
}
