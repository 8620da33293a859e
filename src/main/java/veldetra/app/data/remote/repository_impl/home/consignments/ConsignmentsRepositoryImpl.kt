/*
 * Loads one consignment list for the current user. The user number from FetchUserMainInfoUseCase
 * goes into an AnyTypeConsignments request, the ConsignmentType chooses the endpoint, and
 * SafeApiCall runs the call and wraps the outcome in a Resource. The DTO is mapped to
 * ConsignmentsListModel inside the wrapped block, and one instance is shared through injection.
 */
package veldetra.app.data.remote.repository_impl.home.consignments

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis
import veldetra.app.data.remote.dto.request.home.consignments.AnyTypeConsignments
import veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList.toConsignmentModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConsignmentsListModel
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.domain.repository.home.consignments.GetConsignmentsListRepository
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Fetches one sheet (runsheet, pickup, return or NSD) of the signed-in courier: the sheet's type
 * is the path of the call.
 */
@Singleton
class ConsignmentsRepositoryImpl @Inject constructor(
    private val consignmentsApis: ConsignmentsApis,
    private val fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
    private val safeApiCall: SafeApiCall
) : GetConsignmentsListRepository {

    override suspend fun getConsList(consignmentType: ConsignmentType): Resource<ConsignmentsListModel> {
        // The user number is read again on every call, so a change of user shows up in the next
        // request; this read runs before performApiCall, outside the block passed to it.
        val request = AnyTypeConsignments(userNo = fetchUserMainInfoUseCase().userNo)
        return safeApiCall.performApiCall {
            // Mapping happens inside the block, so the Resource carries ConsignmentsListModel
            // rather than the raw DTO.
            consignmentsApis.getConsignments(consignmentType.type, request).toConsignmentModel()
        }
    }
}
