/*
 * Holds a plain list of BoxDto items, with no Gson key annotations.
 */
package veldetra.app.data.remote.dto.response.util.boxSize

data class ObjectsDtoModel(
    val list: ArrayList<BoxDto>
)
