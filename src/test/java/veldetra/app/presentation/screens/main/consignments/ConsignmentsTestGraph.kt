package veldetra.app.presentation.screens.main.consignments

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.io.Closeable
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import veldetra.app.data.local.locationUtil.LocationTracker
import veldetra.app.data.local.repository_impl.infrastructureData.LocalFetchInfrastructureDataRepositoryImpl
import veldetra.app.data.local.repository_impl.infrastructureData.NegativeStatusesRepositoryImpl
import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis
import veldetra.app.data.remote.api.home.manifest.ManifestApis
import veldetra.app.data.remote.api.login.AuthApis
import veldetra.app.data.remote.api.util.UtilApis
import veldetra.app.data.remote.repository_impl.util.disableEnable.DisableEnableRepositoryImpl
import veldetra.app.data.local.repository_impl.sortedCons.SortedConsRepositoryImpl
import veldetra.app.data.remote.repository_impl.home.consignments.ConsignmentsRepositoryImpl
import veldetra.app.data.remote.repository_impl.home.consignments.FetchCnRepositoryImpl
import veldetra.app.data.remote.repository_impl.home.consignments.FetchStatusListRepositoryImpl
import veldetra.app.data.remote.repository_impl.home.consignments.ResendPodRepoImpl
import veldetra.app.data.remote.repository_impl.home.consignments.UpdateStatusRepositoryImpl
import veldetra.app.data.remote.repository_impl.home.manifest.FetchManifestRepoImpl
import veldetra.app.data.remote.repository_impl.login.AuthRepositoryImpl
import veldetra.app.data.remote.repository_impl.util.location.FetchGpsLocationRepositoryImpl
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
import veldetra.app.domain.usecase.home.consignments.GetNegativeStatusesUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchCnUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchStatusListUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.RefreshCnUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.ResendPodUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.UpdateStatusUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentList.FetchAndSortConsUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentList.GetConsignmentsListUseCase
import veldetra.app.domain.usecase.home.consignments.sortedCons.SortedConsUseCase
import veldetra.app.domain.usecase.home.manifest.ManifestUseCase
import veldetra.app.domain.usecase.home.other.DisableEnableUserUseCase
import veldetra.app.domain.usecase.login.RefreshTokenUseCase
import veldetra.app.domain.usecase.util.FetchLocationUseCase
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureLocalDataUseCase
import veldetra.app.driver.di.local.room.RoomModule
import veldetra.app.driver.di.remote.api.retrofit.ProvideRetrofit
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource
import veldetra.stubs.backend.Backend

/**
 * The consignment screens' chains as the DI modules build them, against the backend stand-in,
 * with courier1 logged in. Request bodies sent are kept in [sentBodies].
 */
class ConsignmentsTestGraph : Closeable {
    val context: Application = ApplicationProvider.getApplicationContext()
    val backend: Backend = Backend.start(0)
    val sentBodies: MutableList<String> = Collections.synchronizedList(mutableListOf())

    private val storedUser = object : LocalUserMainInfoRepository {
        var info = User().toUserMainInfoModel()
        override fun fetchUserMainInfo() = info
        override fun updateUserInfo(user: UserMainInfo) { info = user }
    }
    val userRepository: LocalUserMainInfoRepository = storedUser
    val fetchUser = FetchUserMainInfoUseCase(storedUser)
    private val safeApiCall = SafeApiCall(NetworkConnectivityChecker(context))
    private lateinit var auth: AuthRepository
    private val retrofit = run {
        System.setProperty(ProvideRetrofit.BASE_URL_PROPERTY, backend.baseUrl())
        val module = ProvideRetrofit()
        val client = module.provideOkHttpClient(
            context,
            module.provideInterceptor(fetchUser),
            module.provideAuthenticator(UpdateUserMainInfoUseCase(storedUser), { auth }, context)
        ).newBuilder().addInterceptor { chain ->
            chain.request().body?.let { body -> sentBodies += Buffer().also { body.writeTo(it) }.readUtf8() }
            chain.proceed(chain.request())
        }.build()
        module.provideRetrofit(client)
    }
    private val consignmentsApis = retrofit.create(ConsignmentsApis::class.java)
    private val fetchCnRepository = FetchCnRepositoryImpl(consignmentsApis, fetchUser, safeApiCall)
    private val manifestRepository = FetchManifestRepoImpl(retrofit.create(ManifestApis::class.java), safeApiCall)
    val db = RoomModule.provideAppDatabase(context)

    val fetchCnUseCase = FetchCnUseCase(fetchCnRepository)
    val refreshCnUseCase = RefreshCnUseCase(fetchCnRepository)
    val resendPodUseCase = ResendPodUseCase(ResendPodRepoImpl(consignmentsApis, safeApiCall))
    val updateStatusUseCase = UpdateStatusUseCase(
        UpdateStatusRepositoryImpl(
            consignmentsApis, fetchUser,
            FetchLocationUseCase(FetchGpsLocationRepositoryImpl(lazy { LocationTracker(context) })), safeApiCall
        )
    )
    val fetchStatusListUseCase = FetchStatusListUseCase(FetchStatusListRepositoryImpl(consignmentsApis, safeApiCall))
    val getNegativeStatusesUseCase = GetNegativeStatusesUseCase(NegativeStatusesRepositoryImpl(db.negativeStatusesDao()))
    val manifestUseCase = ManifestUseCase(manifestRepository)
    val fetchLocalData = FetchInfrastructureLocalDataUseCase(LocalFetchInfrastructureDataRepositoryImpl(db))
    val sortedConsUseCase = SortedConsUseCase(SortedConsRepositoryImpl(db))
    val fetchAndSortConsUseCase = FetchAndSortConsUseCase(
        GetConsignmentsListUseCase(ConsignmentsRepositoryImpl(consignmentsApis, fetchUser, safeApiCall)), sortedConsUseCase
    )
    val errorMessageMapper = ErrorMessageMapper(context)
    val fetchStringResource = FetchStringResource(context)
    val fetchLocationUseCase = FetchLocationUseCase(FetchGpsLocationRepositoryImpl(lazy { LocationTracker(context) }))
    val disableEnableUserUseCase = DisableEnableUserUseCase(DisableEnableRepositoryImpl(retrofit.create(UtilApis::class.java), safeApiCall))
    val refreshTokenUseCase by lazy { RefreshTokenUseCase(auth) }

    init {
        auth = AuthRepositoryImpl(retrofit.create(AuthApis::class.java), safeApiCall)
        val login = runBlocking { auth.verifyUserNameAndPassword("courier1", "123456") } as Resource.Success
        storedUser.info = login.data.user!!.toUserMainInfoModel()
    }

    /** The database stays open: the view models' Room flows may still be running. */
    override fun close() {
        backend.stop()
        System.clearProperty(ProvideRetrofit.BASE_URL_PROPERTY)
    }

    companion object {
        /** Collects every effect of a view model into a list, as the screens do. */
        fun <E> collect(effects: Flow<E>): MutableList<E> =
            Collections.synchronizedList(mutableListOf<E>()).also { list ->
                CoroutineScope(Dispatchers.Unconfined).launch { effects.collect { list += it } }
            }

        /** Runs the main looper until [done] holds; the view models post their work to it. */
        fun awaitUntil(what: String, done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                Thread.sleep(10)
            }
            fail("timed out waiting for $what")
        }
    }
}
