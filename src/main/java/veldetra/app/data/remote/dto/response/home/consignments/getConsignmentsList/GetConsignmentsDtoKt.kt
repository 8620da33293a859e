/*
 * Maps a consignment-sheet answer to ConsignmentsListModel, passing code, message and result
 * through and converting objects with toConObjectsModel.
 */
@file:JvmName("GetConsignmentsDtoKt")

package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import veldetra.app.domain.model.home.consignments.consignmentsList.ConsignmentsListModel

fun GetConsignmentsDto.toConsignmentModel(): ConsignmentsListModel {
    return ConsignmentsListModel(
        code = code,
        message = message,
        objects = objects.toConObjectsModel(),
        result = result
    )
}
