package veldetra.app.presentation.screens.main.consignments

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import veldetra.app.data.local.repository_impl.infrastructureData.LocalFetchInfrastructureDataRepositoryImpl
import veldetra.app.data.local.repository_impl.infrastructureData.LocalInsertInfrastructureDataRepositoryImpl
import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis
import veldetra.app.data.remote.api.login.AuthApis
import veldetra.app.data.remote.api.util.UtilApis
import veldetra.app.data.remote.repository_impl.login.AuthRepositoryImpl
import veldetra.app.data.remote.repository_impl.util.network.NetworkConnectivityChecker
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.login.User
import veldetra.app.domain.model.login.toUserMainInfoModel
import veldetra.app.domain.model.login.userFetchData.UserMainInfo
import veldetra.app.domain.repository.login.AuthRepository
import veldetra.app.domain.repository.login.LocalUserMainInfoRepository
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureLocalDataUseCase
import veldetra.app.driver.di.local.room.RoomModule
import veldetra.app.driver.di.remote.api.retrofit.ProvideRetrofit
import veldetra.stubs.backend.Backend

/**
 * The backend stand-in, the app's Retrofit client logged in (as courier1 by default), and the Room database,
 * wired the way the Dagger component wires them for the screens' view models.
 */
class ScreenTestWiring(userName: String = "courier1", password: String = "123456") {
    val context: Application = ApplicationProvider.getApplicationContext()
    val backend: Backend = Backend.start(0)
    val db = RoomModule.provideAppDatabase(context)
    private val storedUser = object : LocalUserMainInfoRepository {
        var info = User().toUserMainInfoModel()
        override fun fetchUserMainInfo() = info
        override fun updateUserInfo(user: UserMainInfo) { info = user }
    }
    val userInfo = FetchUserMainInfoUseCase(storedUser)
    val safeApiCall = SafeApiCall(NetworkConnectivityChecker(context))
    val localData = FetchInfrastructureLocalDataUseCase(LocalFetchInfrastructureDataRepositoryImpl(db))
    val insertLocal = LocalInsertInfrastructureDataRepositoryImpl(db)
    private lateinit var authRepository: AuthRepository
    private val retrofit = ProvideRetrofit().run {
        System.setProperty(ProvideRetrofit.BASE_URL_PROPERTY, backend.baseUrl())
        provideRetrofit(
            provideOkHttpClient(
                context,
                provideInterceptor(userInfo),
                provideAuthenticator(UpdateUserMainInfoUseCase(storedUser), { authRepository }, context)
            )
        )
    }
    val consignmentsApis: ConsignmentsApis = retrofit.create(ConsignmentsApis::class.java)
    val utilApis: UtilApis = retrofit.create(UtilApis::class.java)

    init {
        authRepository = AuthRepositoryImpl(retrofit.create(AuthApis::class.java), safeApiCall)
        val login = runBlocking { authRepository.verifyUserNameAndPassword(userName, password) } as Resource.Success
        storedUser.info = login.data.user!!.toUserMainInfoModel()
    }

    /** The database stays open: the view models' Room flows may still be running. */
    fun close() {
        backend.stop()
        System.clearProperty(ProvideRetrofit.BASE_URL_PROPERTY)
    }

    /** Runs the main looper until [done] holds, as the app's main thread would. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Every effect the view model sends from now on. */
    fun <T : Any> collect(effects: Flow<T>): MutableList<T> {
        val list = java.util.Collections.synchronizedList(mutableListOf<T>())
        effects.onEach { list.add(it) }.launchIn(CoroutineScope(Dispatchers.Unconfined))
        return list
    }
}
