package veldetra.app.data.remote.repository_impl.util.infrastructureData

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import veldetra.app.data.local.dataStore.DataStoreHelper
import veldetra.app.data.remote.repository_impl.util.network.NetworkConnectivityChecker
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase
import veldetra.app.driver.di.data.repositoryImpl.login.LocalAuthModule
import veldetra.app.driver.di.data.repositoryImpl.login.LoginModule
import veldetra.app.driver.di.data.repositoryImpl.util.infrastructureData.InfrastructureDataRepositoryModule
import veldetra.app.driver.di.local.DataStoreHelperModule
import veldetra.app.driver.di.local.room.RoomModule
import veldetra.app.driver.di.remote.api.login.LoginApisModule
import veldetra.app.driver.di.remote.api.retrofit.ProvideRetrofit
import veldetra.app.driver.di.remote.api.util.location.LocationApisModule
import veldetra.stubs.backend.Backend

/**
 * The reference lists the courier app caches (J5): each is downloaded from the backend stand-in
 * through UtilApis and stored in Room, and reads back as downloaded.
 */
@RunWith(AndroidJUnit4::class)
class InfrastructureDownloadTest {
    private val backend = Backend.start(0)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = RoomModule.provideAppDatabase(context)

    @After
    fun stop() {
        db.close()
        backend.stop()
        System.clearProperty(ProvideRetrofit.BASE_URL_PROPERTY)
    }

    @Test
    fun referenceListsAreDownloadedAndStoredInRoom() = runBlocking(Dispatchers.IO) {
        System.setProperty(ProvideRetrofit.BASE_URL_PROPERTY, backend.baseUrl())
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val dataStore = DataStoreHelperModule.provideDataStoreHelperModule(context)
        val users = LocalAuthModule.provideLocalAuthTokenRepositoryImpl(dataStore)
        val module = ProvideRetrofit()
        val client = module.provideOkHttpClient(
            context,
            module.provideInterceptor(FetchUserMainInfoUseCase(users)),
            module.provideAuthenticator(UpdateUserMainInfoUseCase(users), { error("no refresh expected") }, context)
        )
        val retrofit = module.provideRetrofit(client)
        val safeApiCall = SafeApiCall(NetworkConnectivityChecker(context))
        fun <T> Resource<T>.data() = (this as? Resource.Success)?.data ?: throw AssertionError("$this")
        val login = LoginModule.provideOtpRepository(LoginApisModule().provideLoginApis(retrofit), context, safeApiCall)
            .verifyUserNameAndPassword("courier1", "123456")
        dataStore.writeString(DataStoreHelper.AUTH_TOKEN_KEY, login.data().user!!.token)

        val remote = InfrastructureDataRepositoryModule.provideFetchRemoteInfrastructureDataRepository(
            LocationApisModule().provideLocationApis(retrofit), safeApiCall
        )
        val insert = InfrastructureDataRepositoryModule.provideLocalInfrastructureDataInsertionRepository(db)
        val local = InfrastructureDataRepositoryModule.provideFetchLocalInfrastructureDataRepository(db)
        val states = remote.fetchStates().data()
        val cities = remote.fetchCities().data()
        val customers = remote.fetchCustomers().data()
        val services = remote.fetchServices().data()
        val timeWindows = remote.fetchTimeWindowList().data()
        val timeDifferences = remote.fetchTimeDifferenceList().data()
        insert.insertStateList(states)
        insert.insertCityList(cities)
        insert.insertCustomerList(customers)
        insert.insertServiceList(services)
        insert.insertTimeWindowList(timeWindows)
        insert.insertTimeDifferenceList(timeDifferences)

        assertEquals("24", cities.list.first { it.no == "1" }.landTime)
        assertTrue(listOf(states.list, customers.list, services.list, timeWindows.list, timeDifferences.list).all { it.isNotEmpty() })
        assertEquals(states.list.sortedBy { it.no }, local.fetchStateList().list.sortedBy { it.no })
        assertEquals(cities.list.sortedBy { it.no }, local.fetchCityList().list.sortedBy { it.no })
        assertEquals(customers.list.sortedBy { it.userNo }, local.fetchCustomerList().list.sortedBy { it.userNo })
        assertEquals(services.list.sortedBy { it.no }, local.fetchServiceList().list.sortedBy { it.no })
        assertEquals(timeWindows.list.sortedBy { it.id }, local.fetchTimeWindowList().list.sortedBy { it.id })
        assertEquals(timeDifferences.list.sortedBy { it.id }, local.fetchTimeDifferenceList().list.sortedBy { it.id })
        // statuses (the manifest statuses, group 1), agents, drivers, boxes and contents
        insert.insertStatusList(remote.fetchStatuses().data())
        insert.insertAgentList(remote.fetchAgents().data())
        insert.insertDriversList(remote.fetchDrivers().data())
        insert.insertBoxesList(remote.fetchBoxes().data())
        insert.insertContentList(remote.fetchContentList().data())
        assertEquals(listOf(6, 2, 2, 3, 5), with(local) {
            listOf(fetchStatusList().list, fetchAgentList().list, fetchDriverList().list, fetchBoxList().list, fetchContentsList().list).map { it.size }
        })
    }
}
