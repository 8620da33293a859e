/*
 * Pairs a consignment with a success flag; built with no arguments, it holds ConModel() and
 * isSuccess true.
 */
package veldetra.app.domain.model.home.consignments.groupModel

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel

data class GroupConModel(
    val con: ConModel = ConModel(),
    val isSuccess: Boolean = true,
)
