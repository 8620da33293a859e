/*
 * Declares one suspend call that loads the consignments list for a given ConsignmentType, with the
 * outcome returned inside Resource.
 */
package veldetra.app.domain.repository.home.consignments

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConsignmentsListModel
import veldetra.app.domain.model.util.conType.ConsignmentType

interface GetConsignmentsListRepository {
    suspend fun getConsList(
        consignmentType: ConsignmentType,
    ): Resource<ConsignmentsListModel>
}
