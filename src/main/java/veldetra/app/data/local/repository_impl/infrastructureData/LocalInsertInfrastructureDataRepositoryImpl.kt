/*
 * Copies lists of domain reference data into the local Room database: states, cities, customers,
 * services, statuses, agents, drivers, boxes, contents, time windows and time differences. Every
 * method follows the same path. It maps each domain item field by field to its table entity on the
 * caller's context, switches to Dispatchers.IO, hands the entities one at a time to that table's
 * DAO and then writes a debug log line. The only shared state is the injected AppDatabase, from
 * which each call fetches its DAO. No method in this class calls another or returns a value.
 */
package veldetra.app.data.local.repository_impl.infrastructureData

import android.util.Log
import veldetra.app.data.local.room.database.AppDatabase
import veldetra.app.data.local.room.tables.Agent
import veldetra.app.data.local.room.tables.Box
import veldetra.app.data.local.room.tables.City
import veldetra.app.data.local.room.tables.Content
import veldetra.app.data.local.room.tables.Customer
import veldetra.app.data.local.room.tables.Driver
import veldetra.app.data.local.room.tables.Service
import veldetra.app.data.local.room.tables.State
import veldetra.app.data.local.room.tables.Status
import veldetra.app.data.local.room.tables.TimeDifferenceEntity
import veldetra.app.data.local.room.tables.TimeWindowEntity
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements the insertion repository interface; the database instance is supplied by the caller
 * and is never closed here.
 */
class LocalInsertInfrastructureDataRepositoryImpl(private val appDatabase: AppDatabase):
    ILocalInfrastructureDataInsertionRepository {
    /**
     * Builds the State rows from each item's no and name before any database work, so an exception
     * during mapping ends the call before anything reaches the DAO.
     */
    override suspend fun insertStateList(stateListModel: StateListModel) {
        val statesDto = stateListModel.list.map {
            State(
                no = it.no,
                name = it.name
            )
        }


        // withContext suspends the caller until every insert in the loop has finished, which keeps
        // the DAO calls off the caller's thread.
        withContext(Dispatchers.IO){
            // Entities go in one DAO call each, in list order, with no surrounding transaction in
            // this method; if a call throws, the loop stops and the remaining entities are never
            // passed on.
            for (state in statesDto){
                appDatabase.stateDao().insertState(state)
            }
            // Logs whether the database is open at this point; an empty input list skips the loop
            // but still reaches this line.
            Log.d("appDB", "${appDatabase.isOpen} inserted states")
        }
    }

    /**
     * Carries stateNo along with landTime and airTime, so each city row keeps the state number
     * exactly as the model gives it.
     */
    override suspend fun insertCityList(cityListModel: CityListModel) {
        val citiesDto = cityListModel.list.map {
            City(
                no = it.no,
                name = it.name,
                stateNo = it.stateNo,
                landTime = it.landTime,
                airTime = it.airTime
            )

        }
        withContext(Dispatchers.IO){
            for (city in citiesDto){
                appDatabase.cityDao().insertCity(city)
            }
            Log.d("appDB", "${appDatabase.isOpen} inserted cities")

        }
    }

    /**
     * Copies eleven customer fields one to one, including cityNo and regionNo, with no checks on
     * the contact fields.
     */
    override suspend fun insertCustomerList(customerListModel: CustomerListModel) {

        val customersDto = customerListModel.list.map{
            Customer(
                 userNo= it.userNo,
                 userName = it.userName,
                 fullName= it.fullName,
                 companyName= it.companyName,
                 telephone= it.telephone,
                 email= it.email,
                 mobile= it.mobile,
                 address= it.address,
                 cityNo= it.cityNo,
                 regionNo= it.regionNo,
                 paymentMethod= it.paymentMethod
            )
        }

        // Duplicates in the input list are passed to the DAO as they are; what happens to them
        // rests with insertCustomer.
        withContext(Dispatchers.IO){
            for (customer in customersDto){
                appDatabase.customerDao().insertCustomer(customer)
            }

            Log.d("appDB", "${appDatabase.isOpen} inserted customers")

        }
    }

    /**
     * Only no and name are copied into each Service row, then inserted the same way as the other
     * lists.
     */
    override suspend fun insertServiceList(serviceListModel: ServiceListModel) {
        val servicesDto = serviceListModel.list.map {
            Service(
                no = it.no,
                name = it.name
            )
        }

        withContext(Dispatchers.IO){
            for (service in servicesDto){
                appDatabase.servicesDao().insertService(service)
            }
            Log.d("appDB", "${appDatabase.isOpen} inserted services")
        }
    }

    /**
     * Only id, code and persianShort are copied into each Status row.
     */
    override suspend fun insertStatusList(statusListModel: StatusListModel) {
        val statusesDto = statusListModel.list.map {
            Status(
                id = it.id,
                code = it.code,
                persianShort = it.persianShort
            )
        }

        withContext(Dispatchers.IO){
            for (status in statusesDto){
                appDatabase.statusesDao().insertStatus(status)
            }
            Log.d("appDB", "${appDatabase.isOpen} inserted statuses")
        }
    }

    /**
     * Agent rows store both cityName and cityNo as given, so the two are not checked against each
     * other here.
     */
    override suspend fun insertAgentList(agentListModel: AgentListModel) {
        val agentsDto = agentListModel.list.map {
            Agent(userNo =  it.userNo,
                fullName  =  it.fullName,
                userName  =  it.userName,
                email     =  it.email  ,
                cityName  =  it.cityName,
                cityNo    =  it.cityNo)
        }

        withContext(Dispatchers.IO){
            for (agent in agentsDto){
                appDatabase.agentsDao().insertAgent(agent)
            }
            Log.d("appDB", "${appDatabase.isOpen} inserted agents")
        }
    }

    /**
     * Each Driver row keeps the item's status field unchanged next to its identity fields.
     */
    override suspend fun insertDriversList(driversListModel: DriverListModel) {

        val driversDto = driversListModel.list.map {
            Driver(
                userNo = it.userNo,
                userName = it.userName,
                fullName = it.fullName,
                email = it.email,
                status = it.status
            )
        }

        withContext(Dispatchers.IO){
            for (driver in driversDto){
                appDatabase.driversDao().insertDriver(driver)
            }
            Log.d("appDB", "${appDatabase.isOpen} drivers services")
        }
    }

    /**
     * Box rows carry size and title plus the four measurements weight, width, height and length,
     * each copied unchanged with no unit conversion.
     */
    override suspend fun insertBoxesList(boxListModel: BoxListModel) {
        val boxesDto = boxListModel.list.map {
            Box(
                id = it.id,
                size = it.size,
                title = it.title,
                weight = it.weight,
                width  = it.width,
                height = it.height,
                length = it.length
            )
        }

        withContext(Dispatchers.IO){
            for (box in boxesDto){
                appDatabase.boxesDao().insertBox(box)
            }
            Log.d("appDB", "${appDatabase.isOpen} drivers boxes")
        }
    }

    /**
     * Only no and name are copied into each Content row.
     */
    override suspend fun insertContentList(contentListModel: ContentListModel) {
        val contentsDto = contentListModel.list.map {
            Content(
                no = it.no,
                name = it.name,
            )
        }
        withContext(Dispatchers.IO){
            for (content in contentsDto){
                appDatabase.contentsDao().insertContent(content)
            }
            Log.d("appDB", "${appDatabase.isOpen} drivers contents")
        }
    }

    override suspend fun insertTimeWindowList(timeWindowListModel: TimeWindowListModel) {
        val timeWindowEntityList = timeWindowListModel.list.map {
            // The model's typeId goes into the entity's type field; the other four fields keep the
            // same names on both sides.
            TimeWindowEntity(
                id = it.id,
                type = it.typeId,
                name = it.name,
                start = it.start,
                end = it.end
            )
        }

        withContext(Dispatchers.IO){
            for (timeWindow in timeWindowEntityList){
                appDatabase.timeWindowDao().insertTimeWindow(timeWindow)
            }
            Log.d("appDB", "${appDatabase.isOpen} time windows ")
        }
    }

    override suspend fun insertTimeDifferenceList(timeDifferenceListModel: TimeDifferenceListModel) {
        val timeDifferenceEntityList = timeDifferenceListModel.list.map {
            // The arguments are positional, so the entity's constructor must take id first and
            // name second; a change to its parameter order would mix up the two values if they
            // share a type.
            TimeDifferenceEntity(
                it.id,
                it.name
            )
        }

        // As in every other method, the loop inserts in list order on Dispatchers.IO and ends with
        // a debug log.
        withContext(Dispatchers.IO){
            for (timeDifference in timeDifferenceEntityList){
                appDatabase.timeDifferenceDao().insertTimeDifference(timeDifference)
            }
            Log.d("appDB", "${appDatabase.isOpen} time d ")
        }
    }
}
