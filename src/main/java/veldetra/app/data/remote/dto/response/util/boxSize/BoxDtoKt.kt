/*
 * Flattens a BoxDto into a BoxModel, lifting the nested volume's width, length and height.
 */
@file:JvmName("BoxDtoKt")

package veldetra.app.data.remote.dto.response.util.boxSize

import veldetra.app.domain.model.util.boxes.BoxModel

fun BoxDto.toDomainModel(): BoxModel {
    return BoxModel(
        id, size, title, weight,
        volumeDto.width,
        volumeDto.length,
        volumeDto.height
    )
}
