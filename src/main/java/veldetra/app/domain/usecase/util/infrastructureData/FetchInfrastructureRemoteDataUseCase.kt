/*
 * Wraps each remote reference-data lookup from the injected repository in a cold Flow that reports
 * progress as Resource values. Every method follows the same sequence: emit Resource.Loading, call
 * the matching repository fetch, then emit the Resource it returns. A
 * VeldetraException.NetworkException thrown by that call becomes an emitted Resource.Error, so
 * collectors receive it as a value instead of an exception. No state is shared except the
 * repository, and no work runs until a returned flow is collected.
 */
package veldetra.app.domain.usecase.util.infrastructureData

import veldetra.app.domain.infrastructure.VeldetraException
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

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The repository is the only dependency and the class keeps no fields of its own, so results are
 * never cached here.
 */
class FetchInfrastructureRemoteDataUseCase @Inject constructor(
    private val infrastructureDataRepository: IFetchRemoteInfrastructureDataRepository
) {
    /**
     * The flow builder defers the repository call until collection, so collecting the same flow
     * twice performs two separate fetches, each preceded by its own Loading.
     */
    fun fetchStatesFromServer(): Flow<Resource<StateListModel>> = flow {
        // Loading is emitted before the suspend call so a collector can show progress while the
        // request is in flight.
        emit(Resource.Loading)
        try {
            // The repository already returns a Resource, so whatever it yields, success or error,
            // is forwarded unchanged.
            val result = infrastructureDataRepository.fetchStates()
            emit(result)
        } catch (exception: VeldetraException.NetworkException) {
            // Only NetworkException is converted; any other exception type thrown by the
            // repository propagates out of the flow to the collector, which then sees Loading and
            // no terminal value.
            emit(Resource.Error(exception))
        }
    }

    /**
     * Same sequence as the states flow: a normal run emits Loading then the repository's result,
     * and a network failure emits Loading then Error.
     */
    fun fetchCitiesFromServer(): Flow<Resource<CityListModel>> = flow {
        emit(Resource.Loading)
        try {
            val result = infrastructureDataRepository.fetchCities()
            emit(result)
        } catch (exception: VeldetraException.NetworkException) {
            emit(Resource.Error(exception))
        }
    }

    fun fetchCustomersFromServer(): Flow<Resource<CustomerListModel>> = flow {
        emit(Resource.Loading)
        try {
            val result = infrastructureDataRepository.fetchCustomers()
            emit(result)
        } catch (exception: VeldetraException.NetworkException) {
            emit(Resource.Error(exception))
        }
    }

    fun fetchServicesFromServer(): Flow<Resource<ServiceListModel>> = flow {
        emit(Resource.Loading)
        try {
            val result = infrastructureDataRepository.fetchServices()
            emit(result)
        } catch (exception: VeldetraException.NetworkException) {
            emit(Resource.Error(exception))
        }
    }

    fun fetchStatusesFromServer(): Flow<Resource<StatusListModel>> = flow {
        emit(Resource.Loading)
        try {
            val result = infrastructureDataRepository.fetchStatuses()
            emit(result)
        } catch (exception: VeldetraException.NetworkException) {
            emit(Resource.Error(exception))
        }
    }

    fun fetchAgentsFromServer(): Flow<Resource<AgentListModel>> = flow {
        emit(Resource.Loading)
        try {
            val result = infrastructureDataRepository.fetchAgents()
            emit(result)
        } catch (exception: VeldetraException.NetworkException) {
            emit(Resource.Error(exception))
        }
    }

    fun fetchDriversFromServer(): Flow<Resource<DriverListModel>> = flow {
        emit(Resource.Loading)
        try {
            val result = infrastructureDataRepository.fetchDrivers()
            emit(result)
        } catch (exception: VeldetraException.NetworkException) {
            emit(Resource.Error(exception))
        }
    }

    /**
     * Each call to this method builds a new flow.
     */
    fun fetchBoxesFromServer(): Flow<Resource<BoxListModel>> = flow {
        emit(Resource.Loading)
        try {
            val result = infrastructureDataRepository.fetchBoxes()
            emit(result)
        } catch (exception: VeldetraException.NetworkException) {
            emit(Resource.Error(exception))
        }
    }

    fun fetchContentFromServer(): Flow<Resource<ContentListModel>> = flow {
        emit(Resource.Loading)
        try {
            val result = infrastructureDataRepository.fetchContentList()
            emit(result)
        } catch (exception: VeldetraException.NetworkException) {
            emit(Resource.Error(exception))
        }
    }

    fun fetchTimeWindowFromServer(): Flow<Resource<TimeWindowListModel>> = flow {
        emit(Resource.Loading)
        try {
            val result = infrastructureDataRepository.fetchTimeWindowList()
            emit(result)
        } catch (exception: VeldetraException.NetworkException) {
            emit(Resource.Error(exception))
        }
    }

    /**
     * This follows the same Loading-then-result sequence, calling fetchTimeDifferenceList instead.
     */
    fun fetchTimeDifferenceListFromServer(): Flow<Resource<TimeDifferenceListModel>> = flow {
        emit(Resource.Loading)
        try {
            val result = infrastructureDataRepository.fetchTimeDifferenceList()
            emit(result)
        } catch (exception: VeldetraException.NetworkException) {
            // The exception is emitted inside Resource.Error, so the collector can read its
            // details.
            emit(Resource.Error(exception))
        }
    }
}
