/*
 * Sends a status change for one consignment to the repository inside a cold flow. It emits
 * Loading, then the repository's Resource, or Resource.Error when a network exception is thrown.
 */
package veldetra.app.domain.usecase.home.consignments.consignmentDetail

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentDetail.UpdateStatusResponseModel
import veldetra.app.domain.repository.home.consignments.UpdateStatusRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 更新運單狀態 UseCase
 */
class UpdateStatusUseCase @Inject constructor(
  private val updateStatusRepository: UpdateStatusRepository
) {
  /**
   * The optional fields default to empty strings and are passed on unchanged, so a call with only
   * consignmentNo and status sends four empty values to updateStatus.
   */
  operator fun invoke(
    consignmentNo: String,
    status: String,
    otp: String = "",
    signatureBase64: String = "",
    attachmentsBase64: String = "",
    customerName: String = ""
  ): Flow<Resource<UpdateStatusResponseModel>> = flow {
    emit(Resource.Loading)
    try {
      val result = updateStatusRepository.updateStatus(
        consignmentNo,
        status,
        otp,
        signatureBase64,
        attachmentsBase64,
        customerName
      )
      emit(result)
    } catch (error: VeldetraException.NetworkException) {
      emit(Resource.Error(error))
    }
  }
}
