/*
 * Copies a ContentDto into the domain ContentModel, keeping no and name unchanged.
 */
package veldetra.app.data.remote.dto.response.util.content

import veldetra.app.domain.model.util.content.ContentModel

fun ContentDto.toDomainModel(): ContentModel {
    return ContentModel(
        no = this.no,
        name = this.name
    )
}
