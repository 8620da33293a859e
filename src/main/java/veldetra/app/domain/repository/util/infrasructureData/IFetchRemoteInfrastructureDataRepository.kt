/*
 * Declares suspend network fetches for the same reference lists that the local interfaces read and
 * write, plus a separate negative status list. Each call returns its model in Resource. Method
 * names do not line up with the local side: fetchServices pairs with fetchServiceList and
 * insertServiceList, fetchStates with fetchStateList, and fetchContentList with fetchContentsList.
 */
package veldetra.app.domain.repository.util.infrasructureData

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

import java.io.IOException

/**
 * Remote counterpart of the local fetch interface. Only a Success result holds a model to insert
 * locally.
 */
interface IFetchRemoteInfrastructureDataRepository {
    suspend fun fetchServices(): Resource<ServiceListModel>
    suspend fun fetchStates(): Resource<StateListModel>
    suspend fun fetchCities(): Resource<CityListModel>
    suspend fun fetchDrivers(): Resource<DriverListModel>
    suspend fun fetchCustomers(): Resource<CustomerListModel>
    suspend fun fetchBoxes(): Resource<BoxListModel>
    suspend fun fetchAgents(): Resource<AgentListModel>
    suspend fun fetchContentList(): Resource<ContentListModel>
    suspend fun fetchStatuses(): Resource<StatusListModel>
    @Throws(IOException::class)
    suspend fun fetchNegativeStatuses(): Resource<StatusListModel>
    /**
     * The time window and time difference fetches keep the List suffix that the other remote
     * fetches drop.
     */
    suspend fun fetchTimeWindowList(): Resource<TimeWindowListModel>
    suspend fun fetchTimeDifferenceList(): Resource<TimeDifferenceListModel>
}
