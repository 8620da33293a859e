/*
 * Extension that converts a StatusDto into the domain StatusModel field by field.
 */
package veldetra.app.data.remote.dto.response.home.consignments.fetchStatusList

import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.StatusModel

fun StatusDto.toDomainModel(): StatusModel {
    // Null notes become empty strings, so this mapping never passes a null note. The
    // attach_required value is carried over as requireAttachment.
    return StatusModel(
        is_final = is_final,
        id = id,
        code = code,
        persianShort = persianShort,
        persianNote = persianNote ?: "",
        englishNote = englishNote ?: "",
        requireAttachment = requireAttach
    )
}
