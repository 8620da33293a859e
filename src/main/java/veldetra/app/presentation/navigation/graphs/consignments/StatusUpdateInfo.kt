/*
 * Holds two lists of status models together with one callback invoked with a single chosen status
 * and another that submits a signature given as a list of Line values.
 */
package veldetra.app.presentation.navigation.graphs.consignments

import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.StatusModel
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line

data class StatusUpdateInfo(
    val statusList: List<StatusModel>,
    val statusModel: List<StatusModel>,
    val onUpdateDynamicStatus: (StatusModel) -> Unit,
    val onSubmitSignature: (List<Line>) -> Unit
)
