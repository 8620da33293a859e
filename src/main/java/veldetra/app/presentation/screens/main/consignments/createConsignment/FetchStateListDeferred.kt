/*
 * Loads state models from the local infrastructure use case and returns only their list.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import veldetra.app.domain.model.util.states.StateModel

internal suspend fun CreateConVm.fetchStateListDeferred(): ArrayList<StateModel> {
    return fetchInfrastructureLocalDataUseCase.fetchStateList().list
}
