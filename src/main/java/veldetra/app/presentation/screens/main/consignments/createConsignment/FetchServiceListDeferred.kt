/*
 * Suspends while the local infrastructure use case loads service models, and returns the list it
 * wraps.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import veldetra.app.domain.model.util.services.ServiceModel

internal suspend fun CreateConVm.fetchServiceListDeferred(): ArrayList<ServiceModel> {
    return fetchInfrastructureLocalDataUseCase.fetchServiceList().list
}
