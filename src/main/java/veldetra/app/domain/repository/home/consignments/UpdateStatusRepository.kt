/*
 * Declares one suspend status update for a consignment number, sending status, otp and customer
 * name, with signature and attachments passed as Base64 strings.
 */
package veldetra.app.domain.repository.home.consignments

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentDetail.UpdateStatusResponseModel

interface UpdateStatusRepository {
    suspend fun updateStatus(
        consignmentNo :String,
        status: String,
        otp: String,
        signatureBase64: String,
        attachmentsBase64: String,
        customerName: String,
    ): Resource<UpdateStatusResponseModel>
}
