/*
 * Builds a ContentListModel from a content reply.
 */
package veldetra.app.data.remote.dto.response.util.content

import veldetra.app.domain.model.util.content.ContentListModel

import java.util.ArrayList

fun FetchContentResponseDto.toDomainModel():ContentListModel{
    val domainModel =
        contentDtoList.map {
            it.toDomainModel()
        }
    // map yields a List, which is copied here into a java.util.ArrayList in the same order.
    return ContentListModel(
        list = ArrayList(domainModel)
    )
}
