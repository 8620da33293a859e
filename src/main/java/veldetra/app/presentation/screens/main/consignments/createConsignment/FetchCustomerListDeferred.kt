/*
 * Reads customer models through the local infrastructure use case and returns the list held in its
 * result.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import veldetra.app.domain.model.util.customers.CustomerModel

internal suspend fun CreateConVm.fetchCustomerListDeferred(): ArrayList<CustomerModel> {
    return fetchInfrastructureLocalDataUseCase.fetchCustomerList().list
}
