/*
 * Declares one suspend call returning pickup announcements as a consignments list wrapped in
 * Resource.
 */
package veldetra.app.domain.repository.home.announcement

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConsignmentsListModel

interface IFetchPickupAnnouncementRepository {
    suspend fun fetchPickupAnnouncementRepository(): Resource<ConsignmentsListModel>
}
