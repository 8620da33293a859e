/*
 * Declares one suspend pickup request, where a PickupModel is sent and a PickupResponseModel comes
 * back wrapped in Resource.
 */
package veldetra.app.domain.repository.home.consignments

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.pickupModel.PickupModel
import veldetra.app.domain.model.home.consignments.pickupModel.PickupResponseModel

interface IpickupRequestRepository {
    suspend fun pickupRequest(pickupModel: PickupModel): Resource<PickupResponseModel>
}
