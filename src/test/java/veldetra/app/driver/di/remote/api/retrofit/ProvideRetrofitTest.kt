package veldetra.app.driver.di.remote.api.retrofit

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import veldetra.app.data.remote.api.login.AuthApis
import veldetra.app.data.remote.api.profile.ProfileApis
import veldetra.app.data.remote.repository_impl.login.AuthRepositoryImpl
import veldetra.app.data.remote.repository_impl.util.network.NetworkConnectivityChecker
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.infrastructure.VeldetraException.NetworkException
import veldetra.app.domain.model.login.User
import veldetra.app.domain.model.login.toUserMainInfoModel
import veldetra.app.domain.model.login.userFetchData.UserMainInfo
import veldetra.app.domain.repository.login.AuthRepository
import veldetra.app.domain.repository.login.LocalUserMainInfoRepository
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase
import veldetra.stubs.backend.Backend

/**
 * The token interceptor and the 401 authenticator of the app's one HTTP client.
 */
@RunWith(AndroidJUnit4::class)
class ProvideRetrofitTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    private var backend: Backend? = null
    private var server: HttpServer? = null

    private val storedUser = object : LocalUserMainInfoRepository {
        var info = User().toUserMainInfoModel()
        override fun fetchUserMainInfo() = info
        override fun updateUserInfo(user: UserMainInfo) { info = user }
    }
    private lateinit var authRepository: AuthRepository

    @After
    fun stop() {
        backend?.stop()
        server?.stop(0)
        System.clearProperty(ProvideRetrofit.BASE_URL_PROPERTY)
    }

    /** Wires the client the way the Dagger component does. */
    private fun retrofit(baseUrl: String): retrofit2.Retrofit {
        System.setProperty(ProvideRetrofit.BASE_URL_PROPERTY, baseUrl)
        val module = ProvideRetrofit()
        val client = module.provideOkHttpClient(
            context,
            module.provideInterceptor(FetchUserMainInfoUseCase(storedUser)),
            module.provideAuthenticator(UpdateUserMainInfoUseCase(storedUser), { authRepository }, context)
        )
        val retrofit = module.provideRetrofit(client)
        authRepository = AuthRepositoryImpl(retrofit.create(AuthApis::class.java), SafeApiCall(NetworkConnectivityChecker(context)))
        return retrofit
    }

    private fun authBroadcasts() = shadowOf(context).broadcastIntents.count {
        it.action == ProvideRetrofit.AUTHENTICATE_BROADCAST && it.`package` == context.packageName
    }

    @Test
    fun storedTokenIsSentAndARefusedRefreshBroadcasts() {
        backend = Backend.start(0)
        val profileApis = retrofit(backend!!.baseUrl()).create(ProfileApis::class.java)

        val refused = runBlocking { authRepository.verifyUserNameAndPassword("courier1", "wrong") }
        assertNotNull(((refused as Resource.Error).exception as NetworkException.AuthenticationError).message)

        val login = runBlocking { authRepository.verifyUserNameAndPassword("courier1", "123456") } as Resource.Success
        storedUser.info = login.data.user!!.toUserMainInfoModel()
        assertTrue(runBlocking { profileApis.fetchCredit() }.result)
        assertEquals(0, authBroadcasts())

        storedUser.info = storedUser.info.copy(accessToken = "unknown-token")
        val failure = assertThrows(HttpException::class.java) { runBlocking { profileApis.fetchCredit() } }
        assertEquals(401, failure.code())
        assertEquals(1, authBroadcasts())
    }

    private fun startServer(acceptFreshToken: Boolean): IntArray {
        val counts = IntArray(2)
        val user = """{"city_name":"Tehran","city_no":"1","full_name":"C","last_login":"","region_name":"T",
            "region_no":"8","status":"0","token":"fresh","user_code":"c1","user_name":"courier1","user_no":"501",
            "access_level":"Driver","mobile":"0912","national_code":"","agent_no":"11","profilePic":""}"""
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/refresh_token") { exchange ->
                counts[1]++
                val body = """{"result":true,"message":"","code":"200","objects":{"user":$user}}""".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            createContext("/fetchDriverCredit") { exchange ->
                counts[0]++
                val accepted = acceptFreshToken && exchange.requestHeaders.getFirst("Authorization") == "Bearer fresh"
                val body = """{"result":true,"message":"","objects":{"amount":7}}""".toByteArray()
                exchange.sendResponseHeaders(if (accepted) 200 else 401, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        storedUser.info = User(userNo = "501", token = "stale").toUserMainInfoModel()
        return counts
    }

    @Test
    fun unauthorizedCallIsRetriedWithTheRefreshedToken() {
        val counts = startServer(acceptFreshToken = true)
        val profileApis = retrofit("http://127.0.0.1:${server!!.address.port}/").create(ProfileApis::class.java)

        assertTrue(runBlocking { profileApis.fetchCredit() }.result)
        assertEquals("fresh", storedUser.info.accessToken)
        assertEquals(listOf(2, 1), counts.toList())
        assertEquals(0, authBroadcasts())
    }

    @Test
    fun aRetryRefusedAgainIsNotRetriedTwice() {
        val counts = startServer(acceptFreshToken = false)
        val profileApis = retrofit("http://127.0.0.1:${server!!.address.port}/").create(ProfileApis::class.java)

        assertThrows(HttpException::class.java) { runBlocking { profileApis.fetchCredit() } }
        assertEquals(listOf(2, 1), counts.toList())
        assertEquals(1, authBroadcasts())
    }
}
