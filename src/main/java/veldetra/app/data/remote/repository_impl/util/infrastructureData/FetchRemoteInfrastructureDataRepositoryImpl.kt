package veldetra.app.data.remote.repository_impl.util.infrastructureData

import veldetra.app.data.remote.api.util.UtilApis
import veldetra.app.data.remote.dto.response.util.agent.toDomainModel
import veldetra.app.data.remote.dto.response.util.boxSize.toDomainModel
import veldetra.app.data.remote.dto.response.util.cities.toDomainModel
import veldetra.app.data.remote.dto.response.util.content.toDomainModel
import veldetra.app.data.remote.dto.response.util.customers.toDomainModel
import veldetra.app.data.remote.dto.response.util.driver.toDomainModel
import veldetra.app.data.remote.dto.response.util.services.toDomainModel
import veldetra.app.data.remote.dto.response.util.states.toDomainModel
import veldetra.app.data.remote.dto.response.util.statuses.toDomainModel
import veldetra.app.data.remote.dto.response.util.timeDifference.toDomainModel
import veldetra.app.data.remote.dto.response.util.timeWindow.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.util.agent.AgentListModel
import veldetra.app.domain.model.util.boxes.BoxListModel
import veldetra.app.domain.model.util.content.ContentListModel
import veldetra.app.domain.model.util.customers.CustomerListModel
import veldetra.app.domain.model.util.driver.DriverListModel
import veldetra.app.domain.model.util.services.ServiceListModel
import veldetra.app.domain.model.util.states.CityListModel
import veldetra.app.domain.model.util.states.StateListModel
import veldetra.app.domain.model.util.status.StatusListModel
import veldetra.app.domain.model.util.timeDifference.TimeDifferenceListModel
import veldetra.app.domain.model.util.timeWindow.TimeWindowListModel
import veldetra.app.domain.repository.util.infrasructureData.IFetchRemoteInfrastructureDataRepository

class FetchRemoteInfrastructureDataRepositoryImpl(
    private val utilApis: UtilApis,
    private val safeApiCall: SafeApiCall
) : IFetchRemoteInfrastructureDataRepository {
    /**
     * The services mapper turns a missing payload into an empty list rather than a failure.
     */
    override suspend fun fetchServices(): Resource<ServiceListModel> =
        safeApiCall.performApiCall { utilApis.fetchServices().toDomainModel() }

    /**
     * The states mapper likewise gives an empty list when the payload is missing.
     */
    override suspend fun fetchStates(): Resource<StateListModel> =
        safeApiCall.performApiCall { utilApis.fetchStates().toDomainModel() }

    /**
     * The cities mapper gives an empty list when objects is missing.
     */
    override suspend fun fetchCities(): Resource<CityListModel> =
        safeApiCall.performApiCall { utilApis.fetchCities().toDomainModel() }

    override suspend fun fetchDrivers(): Resource<DriverListModel> =
        safeApiCall.performApiCall { utilApis.fetchDrivers().toDomainModel() }

    /**
     * The customers mapper gives an empty list when the customer payload is missing.
     */
    override suspend fun fetchCustomers(): Resource<CustomerListModel> =
        safeApiCall.performApiCall { utilApis.fetchCustomers().toDomainModel() }

    /**
     * The remote call is fetchBoxSizes, not a call named after this method, so search by that name
     * when tracing it.
     */
    override suspend fun fetchBoxes(): Resource<BoxListModel> =
        safeApiCall.performApiCall { utilApis.fetchBoxSizes().toDomainModel() }

    override suspend fun fetchAgents(): Resource<AgentListModel> =
        safeApiCall.performApiCall { utilApis.fetchAgents().toDomainModel() }

    /**
     * The remote call is fetchContent, and its DTO maps through the content package's mapper.
     */
    override suspend fun fetchContentList(): Resource<ContentListModel> =
        safeApiCall.performApiCall { utilApis.fetchContent().toDomainModel() }

    /**
     * Reads fetchManifestStatuses. fetchNegativeStatuses delegates here, so any change to this
     * call also changes the negative-status list.
     */
    override suspend fun fetchStatuses(): Resource<StatusListModel> =
        safeApiCall.performApiCall { utilApis.fetchManifestStatuses().toDomainModel() }

    // UtilApis serves one status list, the manifest statuses of group 1.
    override suspend fun fetchNegativeStatuses(): Resource<StatusListModel> = fetchStatuses()

    /**
     * A null objects list maps to an empty TimeWindowListModel, not an error.
     */
    override suspend fun fetchTimeWindowList(): Resource<TimeWindowListModel> =
        safeApiCall.performApiCall { utilApis.fetchTimeWindowList().toDomainModel() }

    /**
     * The remote call is fetchDifferenceTimeList, and a null objects list maps to an empty list.
     */
    override suspend fun fetchTimeDifferenceList(): Resource<TimeDifferenceListModel> =
        safeApiCall.performApiCall { utilApis.fetchDifferenceTimeList().toDomainModel() }
}
