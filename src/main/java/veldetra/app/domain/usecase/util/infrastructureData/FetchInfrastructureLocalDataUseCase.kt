/*
 * Gives callers read access to locally stored reference lists by forwarding each argument-free
 * suspend call to the injected repository, with no caching or transformation, so return types and
 * failures are exactly those of the repository.
 */
package veldetra.app.domain.usecase.util.infrastructureData

import veldetra.app.domain.repository.util.infrasructureData.IFetchLocalInfrastructureDataRepository

class FetchInfrastructureLocalDataUseCase(
    private val fetchLocalInfrastructureDataRepository: IFetchLocalInfrastructureDataRepository
) {
    /**
     * Return types are inferred, so a change to a repository signature silently changes this
     * class's public API.
     */
    suspend fun fetchStateList() = fetchLocalInfrastructureDataRepository.fetchStateList()
    suspend fun fetchCityList() = fetchLocalInfrastructureDataRepository.fetchCityList()

    suspend fun fetchCustomerList() = fetchLocalInfrastructureDataRepository.fetchCustomerList()
    suspend fun fetchServiceList() = fetchLocalInfrastructureDataRepository.fetchServiceList()
    suspend fun fetchStatusList() = fetchLocalInfrastructureDataRepository.fetchStatusList()

    suspend fun fetchAgentList() = fetchLocalInfrastructureDataRepository.fetchAgentList()
    /**
     * The plural name forwards to the singular fetchDriverList, just as fetchContentList forwards
     * to fetchContentsList.
     */
    suspend fun fetchDriversList() = fetchLocalInfrastructureDataRepository.fetchDriverList()

    suspend fun fetchBoxList() = fetchLocalInfrastructureDataRepository.fetchBoxList()
    suspend fun fetchContentList() = fetchLocalInfrastructureDataRepository.fetchContentsList()

    suspend fun fetchTimeWindowList() = fetchLocalInfrastructureDataRepository.fetchTimeWindowList()
    suspend fun fetchTimeDifferenceList() = fetchLocalInfrastructureDataRepository.fetchTimeDifferenceList()

}
