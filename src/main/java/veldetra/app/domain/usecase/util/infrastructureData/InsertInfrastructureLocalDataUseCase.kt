/*
 * Stores each kind of reference list model locally by handing it unchanged to the injected
 * insertion repository, one method per model type. Nothing is validated, merged or returned here,
 * so the handling of duplicates, empty lists and storage failures is left to the repository, and
 * any exception it throws propagates to the calling coroutine. The categories match those that
 * FetchInfrastructureLocalDataUseCase reads through its own repository.
 */
package veldetra.app.domain.usecase.util.infrastructureData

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
import veldetra.app.domain.repository.util.infrasructureData.ILocalInfrastructureDataInsertionRepository

class InsertInfrastructureLocalDataUseCase(
    private val localInfrastructureDataInsertionRepository: ILocalInfrastructureDataInsertionRepository
) {
    /**
     * Returns Unit once the repository call completes, giving the caller no count or success flag;
     * every other method here follows the same pattern.
     */
    suspend fun insertStateList(stateListModel: StateListModel) {
        localInfrastructureDataInsertionRepository.insertStateList(stateListModel)
    }

    suspend fun insertCityList(cityListModel: CityListModel) {
        localInfrastructureDataInsertionRepository.insertCityList(cityListModel)
    }

    suspend fun insertCustomerList(customerListModel: CustomerListModel) {
        localInfrastructureDataInsertionRepository.insertCustomerList(customerListModel)
    }

    /**
     * Names differ between layers: insertServicesList forwards to insertServiceList and
     * insertStatusesList to insertStatusList, so search by the repository name when tracing a
     * call.
     */
    suspend fun insertServicesList(serviceListModel: ServiceListModel) {
        localInfrastructureDataInsertionRepository.insertServiceList(serviceListModel)
    }

    suspend fun insertStatusesList(statusListModel: StatusListModel) {
        localInfrastructureDataInsertionRepository.insertStatusList(statusListModel)
    }
    /**
     * insertAgentsList likewise forwards to the singular insertAgentList, while insertDriversList
     * and insertBoxesList keep plural names on both sides.
     */
    suspend fun insertAgentsList(agentListModel: AgentListModel) {
        localInfrastructureDataInsertionRepository.insertAgentList(agentListModel)
    }

    suspend fun insertDriversList(driverListModel: DriverListModel) {
        localInfrastructureDataInsertionRepository.insertDriversList(driverListModel)
    }

    suspend fun insertBoxesList(boxListModel: BoxListModel) {
        localInfrastructureDataInsertionRepository.insertBoxesList(boxListModel)
    }

    suspend fun insertContentList(contentListModel: ContentListModel) {
        localInfrastructureDataInsertionRepository.insertContentList(contentListModel)
    }

    suspend fun insertTimeWindowList(timeWindowListModel: TimeWindowListModel) {
        localInfrastructureDataInsertionRepository.insertTimeWindowList(timeWindowListModel)
    }

    suspend fun insertTimeDifferenceList(timeDifferenceListModel: TimeDifferenceListModel) {
        localInfrastructureDataInsertionRepository.insertTimeDifferenceList(timeDifferenceListModel)
    }

}
