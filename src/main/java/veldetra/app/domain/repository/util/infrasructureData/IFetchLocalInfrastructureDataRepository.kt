/*
 * Declares suspend reads of the locally stored reference lists: services, cities, drivers,
 * customers, boxes, agents, contents, statuses, time windows, time differences and states. Unlike
 * the remote interface, results come back as bare models rather than in Resource, so callers get
 * no error state to inspect. Each read here pairs with one insert in the insertion interface and
 * one fetch in the remote interface, though the names differ, for example fetchContentsList
 * against fetchContentList.
 */
package veldetra.app.domain.repository.util.infrasructureData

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

interface IFetchLocalInfrastructureDataRepository {
    suspend fun fetchServiceList(): ServiceListModel
    suspend fun fetchCityList(): CityListModel
    suspend fun fetchDriverList(): DriverListModel
    suspend fun fetchCustomerList(): CustomerListModel
    suspend fun fetchBoxList(): BoxListModel
    suspend fun fetchAgentList(): AgentListModel
    suspend fun fetchContentsList(): ContentListModel
    /**
     * Only one status list is read back, while the remote side offers both fetchStatuses and
     * fetchNegativeStatuses with the same StatusListModel type.
     */
    suspend fun fetchStatusList(): StatusListModel
    suspend fun fetchTimeWindowList(): TimeWindowListModel
    suspend fun fetchTimeDifferenceList(): TimeDifferenceListModel
    suspend fun fetchStateList(): StateListModel
}
