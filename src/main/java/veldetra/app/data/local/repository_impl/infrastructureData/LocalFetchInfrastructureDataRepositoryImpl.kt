/*
 * Loads the app's locally stored reference tables from the Room database and turns each row into a
 * domain model. Each fetch method asks one DAO from the shared AppDatabase for all rows, maps
 * every entity field by field into its model, and wraps the result in the matching list model. The
 * first seven methods run their query inside withContext(Dispatchers.IO). The last four run their
 * query on whatever context the calling coroutine uses.
 */
package veldetra.app.data.local.repository_impl.infrastructureData

import veldetra.app.data.local.room.database.AppDatabase
import veldetra.app.domain.model.util.agent.AgentListModel
import veldetra.app.domain.model.util.agent.AgentModel
import veldetra.app.domain.model.util.boxes.BoxListModel
import veldetra.app.domain.model.util.boxes.BoxModel
import veldetra.app.domain.model.util.content.ContentListModel
import veldetra.app.domain.model.util.content.ContentModel
import veldetra.app.domain.model.util.customers.CustomerListModel
import veldetra.app.domain.model.util.customers.CustomerModel
import veldetra.app.domain.model.util.driver.DriverListModel
import veldetra.app.domain.model.util.driver.DriverModel
import veldetra.app.domain.model.util.services.ServiceListModel
import veldetra.app.domain.model.util.services.ServiceModel
import veldetra.app.domain.model.util.states.CityListModel
import veldetra.app.domain.model.util.states.CityModel
import veldetra.app.domain.model.util.states.StateListModel
import veldetra.app.domain.model.util.states.StateModel
import veldetra.app.domain.model.util.status.StatusListModel
import veldetra.app.domain.model.util.status.StatusModel
import veldetra.app.domain.model.util.timeDifference.TimeDifferenceListModel
import veldetra.app.domain.model.util.timeDifference.TimeDifferenceModel
import veldetra.app.domain.model.util.timeWindow.TimeWindowListModel
import veldetra.app.domain.model.util.timeWindow.TimeWindowModel
import veldetra.app.domain.repository.util.infrasructureData.IFetchLocalInfrastructureDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own beyond the database handle, so the fetch methods can be called in any
 * order and any number of times.
 */
class LocalFetchInfrastructureDataRepositoryImpl(
    private val appDatabase: AppDatabase
) : IFetchLocalInfrastructureDataRepository {
    /**
     * The mapping keeps the DAO's row order and copies only the number and name, dropping any
     * other entity columns.
     */
    override suspend fun fetchStateList(): StateListModel = withContext(Dispatchers.IO) {
        val stateList = appDatabase.stateDao().getAllStates().map { state ->
            StateModel(state.no, state.name)
        }
        // map collects into an ArrayList, which is why this cast holds. An empty table yields an
        // empty list rather than an error.
        StateListModel(stateList as ArrayList<StateModel>)
    }

    /**
     * Each city keeps its stateNo, so callers can group cities under the states from
     * fetchStateList by matching stateNo to StateModel's number.
     */
    override suspend fun fetchCityList(): CityListModel = withContext(Dispatchers.IO) {
        val cityList = appDatabase.cityDao().getAllCities().map { city ->
            CityModel(city.stateNo, city.no, city.name, city.landTime, city.airTime)
        }
        CityListModel(cityList as ArrayList<CityModel>)
    }

    /**
     * Fields are passed by position, so their order must match the CustomerModel constructor
     * exactly. Swapping two String fields would still compile but would store the values in the
     * wrong properties.
     */
    override suspend fun fetchCustomerList(): CustomerListModel = withContext(Dispatchers.IO) {
        val customerList = appDatabase.customerDao().getAllCustomers().map { customer ->
            CustomerModel(
                customer.userNo,
                customer.userName,
                customer.fullName,
                customer.companyName,
                customer.telephone,
                customer.email,
                customer.mobile,
                customer.address,
                customer.cityNo,
                customer.regionNo,
                customer.paymentMethod
            )
        }
        CustomerListModel(customerList as ArrayList<CustomerModel>)
    }

    override suspend fun fetchServiceList(): ServiceListModel = withContext(Dispatchers.IO) {
        val serviceList = appDatabase.servicesDao().getAllServices().map { service ->
            ServiceModel(service.no, service.name)
        }
        ServiceListModel(serviceList as ArrayList<ServiceModel>)
    }

    /**
     * Only id, code and persianShort are carried over from each status row.
     */
    override suspend fun fetchStatusList(): StatusListModel = withContext(Dispatchers.IO) {
        val statusList = appDatabase.statusesDao().getAllStatuses().map { status ->
            StatusModel(status.id, status.code, status.persianShort)
        }
        StatusListModel(statusList as ArrayList<StatusModel>)
    }

    /**
     * As with customers, the arguments are positional. fullName comes before userName here, the
     * reverse of CustomerModel's order.
     */
    override suspend fun fetchAgentList(): AgentListModel = withContext(Dispatchers.IO) {
        val agentList = appDatabase.agentsDao().getAllAgents().map { agent ->
            AgentModel(
                agent.userNo,
                agent.fullName,
                agent.userName,
                agent.email,
                agent.cityName,
                agent.cityNo
            )
        }
        AgentListModel(agentList as ArrayList<AgentModel>)
    }

    /**
     * DriverModel takes the driver's status value directly from the row.
     */
    override suspend fun fetchDriverList(): DriverListModel = withContext(Dispatchers.IO) {
        val driversList = appDatabase.driversDao().getAllDrivers().map { driver ->
            DriverModel(
                driver.userNo,
                driver.fullName,
                driver.userName,
                driver.email,
                driver.status
            )
        }
        DriverListModel(driversList as ArrayList<DriverModel>)
    }

    /**
     * This method has no withContext, so the query runs on the caller's dispatcher.
     */
    override suspend fun fetchBoxList(): BoxListModel {
        val boxList = appDatabase.boxesDao().getAllBoxes().map { box ->
            BoxModel(
                box.id,
                box.size,
                box.title,
                box.weight,
                box.width,
                box.length,
                box.height
            )
        }
        return BoxListModel(boxList as ArrayList<BoxModel>)
    }

    /**
     * This uses the DAO's getContents instead of a getAll-style query. The method keeps
     * no-and-name pairs in row order.
     */
    override suspend fun fetchContentsList(): ContentListModel {
        val contentList = appDatabase.contentsDao().getContents().map { content ->
            ContentModel(
                content.no,
                content.name
            )
        }
        return ContentListModel(contentList as ArrayList<ContentModel>)
    }

    /**
     * Named arguments make this mapping independent of parameter order. The entity's type column
     * becomes the model's typeId.
     */
    override suspend fun fetchTimeWindowList(): TimeWindowListModel {
        val timeWindowList = appDatabase.timeWindowDao().getTimeWindows().map { timeWindow ->
            TimeWindowModel(
                id = timeWindow.id,
                name = timeWindow.name,
                typeId = timeWindow.type,
                start = timeWindow.start,
                end = timeWindow.end
            )
        }
        // The mapped list is passed without an ArrayList cast.
        return TimeWindowListModel(timeWindowList)
    }

    /**
     * Each row is reduced to its id and name.
     */
    override suspend fun fetchTimeDifferenceList(): TimeDifferenceListModel {
        val timeDifferenceList =
            appDatabase.timeDifferenceDao().getTimeDifferences().map { timeDifference ->
                TimeDifferenceModel(
                    id = timeDifference.id,
                    name = timeDifference.name
                )
            }
        return TimeDifferenceListModel(timeDifferenceList)
    }

}
