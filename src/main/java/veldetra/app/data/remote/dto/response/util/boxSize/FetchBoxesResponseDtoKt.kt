/*
 * Converts the response to a BoxListModel by mapping each BoxDto; a null "objects" list becomes an
 * empty list.
 */
@file:JvmName("FetchBoxesResponseDtoKt")

package veldetra.app.data.remote.dto.response.util.boxSize

import veldetra.app.domain.model.util.boxes.BoxListModel

fun FetchBoxesResponseDto.toDomainModel(): BoxListModel {
    val list = (boxesDtoList ?: emptyList()).map {
        it.toDomainModel()
    }

    return BoxListModel(
        ArrayList(list)
    )
}
