/*
 * Suspends while the local infrastructure use case loads box models, and returns only their list.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import veldetra.app.domain.model.util.boxes.BoxModel

internal suspend fun CreateConVm.fetchBoxListDeferred(): ArrayList<BoxModel> {
    return fetchInfrastructureLocalDataUseCase.fetchBoxList().list
}
