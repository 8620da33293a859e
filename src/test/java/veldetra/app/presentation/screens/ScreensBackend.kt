package veldetra.app.presentation.screens

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.provider.FirebaseInitProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.nio.file.Path
import java.time.Duration
import veldetra.app.data.local.repository_impl.infrastructureData.LocalFetchInfrastructureDataRepositoryImpl
import veldetra.app.data.local.repository_impl.infrastructureData.LocalInsertInfrastructureDataRepositoryImpl
import veldetra.app.data.remote.api.login.AuthApis
import veldetra.app.data.remote.api.util.UtilApis
import veldetra.app.data.remote.repository_impl.util.infrastructureData.FetchRemoteInfrastructureDataRepositoryImpl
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
import veldetra.app.domain.usecase.login.UpdateFcmTokenUseCase
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureLocalDataUseCase
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureRemoteDataUseCase
import veldetra.app.domain.usecase.util.infrastructureData.InsertInfrastructureLocalDataUseCase
import veldetra.app.driver.di.local.room.RoomModule
import veldetra.app.driver.di.remote.api.retrofit.ProvideRetrofit
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource
import veldetra.stubs.backend.Backend

/**
 * The backend stand-in, and the app's HTTP client, repositories' helpers and stored user wired the
 * way the Dagger component wires them, for the screen view models' tests. [dataFile] replaces the backend's seed data.
 */
class ScreensBackend(dataFile: Path? = null) {
    val context: Application = ApplicationProvider.getApplicationContext()
    val backend: Backend = Backend.start(0, dataFile)
    val db = RoomModule.provideAppDatabase(context)

    init {
        // The app's push-token step (after each log-in) needs Firebase, whose provider the manifest starts.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "veldetra.app.driver.firebaseinitprovider")
    }
    private val storedUser = object : LocalUserMainInfoRepository {
        var info = User().toUserMainInfoModel()
        override fun fetchUserMainInfo() = info
        override fun updateUserInfo(user: UserMainInfo) { info = user }
    }
    val fetchUser = FetchUserMainInfoUseCase(storedUser)
    val updateUser = UpdateUserMainInfoUseCase(storedUser)
    val safeApiCall = SafeApiCall(NetworkConnectivityChecker(context))
    val errorMessageMapper = ErrorMessageMapper(context)
    val strings = FetchStringResource(context)
    lateinit var authRepository: AuthRepository
    val retrofit: retrofit2.Retrofit = ProvideRetrofit().run {
        System.setProperty(ProvideRetrofit.BASE_URL_PROPERTY, backend.baseUrl())
        provideRetrofit(provideOkHttpClient(context, provideInterceptor(fetchUser),
            provideAuthenticator(updateUser, { authRepository }, context)))
    }.also { authRepository = AuthRepositoryImpl(it.create(AuthApis::class.java), safeApiCall) }
    val utilApis: UtilApis = retrofit.create(UtilApis::class.java)
    val updateFcmToken = UpdateFcmTokenUseCase(authRepository)

    /** The reference data's download and its Room tables, as the log-in screens get them. */
    val fetchRemoteData = FetchInfrastructureRemoteDataUseCase(FetchRemoteInfrastructureDataRepositoryImpl(utilApis, safeApiCall))
    val insertLocalData = InsertInfrastructureLocalDataUseCase(LocalInsertInfrastructureDataRepositoryImpl(db))
    val localData = FetchInfrastructureLocalDataUseCase(LocalFetchInfrastructureDataRepositoryImpl(db))

    /** Logs courier1 in and keeps the user, as the log-in screens do. */
    fun logIn() {
        val login = runBlocking { authRepository.verifyUserNameAndPassword("courier1", "123456") }
        updateUser((login as Resource.Success).data.user!!.toUserMainInfoModel())
    }

    /** Waits until the reference tables that a log-in downloads (those the seed data fills) hold rows. */
    fun awaitReferenceData() = awaitUntil {
        runBlocking(Dispatchers.IO) {
            with(localData) {
                listOf(
                    fetchStateList().list, fetchCityList().list, fetchCustomerList().list, fetchServiceList().list,
                    fetchTimeWindowList().list, fetchTimeDifferenceList().list
                ).all { it.isNotEmpty() }
            }
        }
    }

    /** The database stays open: the log-in's reference-data download may still be writing to it. */
    fun stop() {
        backend.stop()
        System.clearProperty(ProvideRetrofit.BASE_URL_PROPERTY)
    }
}
