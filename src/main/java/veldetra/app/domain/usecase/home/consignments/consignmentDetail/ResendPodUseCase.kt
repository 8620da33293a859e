/*
 * Runs resendPod on the repository for one consignment number inside a cold flow. It emits Loading
 * first, then the repository's Resource unchanged, and maps network exceptions to Resource.Error.
 */
package veldetra.app.domain.usecase.home.consignments.consignmentDetail

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.resendPod.ResendPodModel
import veldetra.app.domain.repository.home.consignments.IResendPodRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ResendPodUseCase @Inject constructor(
  private val resendPodRepository: IResendPodRepository
) {
  operator fun invoke(cn: String): Flow<Resource<ResendPodModel>> = flow {
    emit(Resource.Loading)
    try {
      val result = resendPodRepository.resendPod(cn)
      emit(result)
    } catch (error: VeldetraException.NetworkException) {
      emit(Resource.Error(error))
    }
  }
}
