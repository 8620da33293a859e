/*
 * Declares suspend writes that store each reference list model locally, one method per list type,
 * matching the reads in the local fetch interface. Inputs are plain models rather than Resource,
 * so a remote result must be unwrapped before any of these is called. Every method returns Unit,
 * so a caller gets no count or status value back from a write.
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

interface ILocalInfrastructureDataInsertionRepository {
    suspend fun insertServiceList(serviceListModel: ServiceListModel)
    suspend fun insertCityList(cityListModel: CityListModel)
    suspend fun insertDriversList(driversListModel: DriverListModel)
    suspend fun insertCustomerList(customerListModel: CustomerListModel)
    suspend fun insertBoxesList(boxesListModel: BoxListModel)
    suspend fun insertAgentList(agentListModel: AgentListModel)
    suspend fun insertContentList(contentListModel: ContentListModel)
    /**
     * This is the only insert taking StatusListModel, which is the type that both remote status
     * fetches return.
     */
    suspend fun insertStatusList(statusListModel: StatusListModel)
    suspend fun insertTimeWindowList(timeWindowListModel: TimeWindowListModel)
    suspend fun insertTimeDifferenceList(timeDifferenceListModel: TimeDifferenceListModel)
    suspend fun insertStateList(stateListModel: StateListModel)
}
