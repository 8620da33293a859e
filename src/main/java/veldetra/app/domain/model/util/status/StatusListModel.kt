/*
 * Wraps a mutable list of status entries as one value.
 */
package veldetra.app.domain.model.util.status

import java.util.ArrayList

data class StatusListModel(
    val list: ArrayList<StatusModel>
)
