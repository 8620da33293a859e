@file:JvmName("CheckCnResponseDtoKt")

package veldetra.app.data.remote.dto.response.home.manifest.checkCn

import veldetra.app.domain.model.home.manifest.CheckCnModel

/**
 * This DTO has no consignment number, so it comes from the caller's consignmentNo.
 */
fun CheckCnResponseDto.toDomainModel(consignmentNo: String): CheckCnModel {
    return CheckCnModel(
        consignmentNo = consignmentNo,
        consignmentApproved = result,
        packageList = objects.packageList,
        message = message,
        messageColor = objects.color
    )
}
