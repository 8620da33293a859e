/*
 * Loads city models from the local infrastructure use case and returns the list it wraps.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import veldetra.app.domain.model.util.states.CityModel

internal suspend fun CreateConVm.fetchCityListDeferred(): ArrayList<CityModel> {
    return fetchInfrastructureLocalDataUseCase.fetchCityList().list
}
