/*
 * Looks up one consignment by its cn string and wraps the call in a Resource flow: Loading first,
 * then the Resource returned by the repository, passed through unchanged.
 */
package veldetra.app.domain.usecase.home.consignments.consignmentDetail

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.repository.home.consignments.FetchCnRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchCnUseCase(
    private val fetchCnRepository: FetchCnRepository
) {
    operator fun invoke(cn: String, ): Flow<Resource<ConModel>> = flow {
        emit(Resource.Loading)
        try {
            val resultResource = fetchCnRepository.fetchCn(cn = cn)
            emit(resultResource)

        } catch (e: VeldetraException.NetworkException.NetworkConnection) {
            emit(Resource.Error(e))

        } catch (e: VeldetraException.NetworkException) {
            emit(Resource.Error(e))

        } catch (e: Exception) {
            // The catches run from narrowest to widest, so network errors keep their own exception
            // while any other Exception is reported as NetworkException.Unknown.
            emit(Resource.Error(VeldetraException.NetworkException.Unknown))
        }
    }


}
