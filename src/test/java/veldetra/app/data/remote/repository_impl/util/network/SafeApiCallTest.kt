package veldetra.app.data.remote.repository_impl.util.network

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis
import veldetra.app.data.remote.repository_impl.home.consignments.ConsignmentsRepositoryImpl
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.infrastructure.VeldetraException.NetworkException
import veldetra.app.domain.model.login.User
import veldetra.app.domain.model.login.toUserMainInfoModel
import veldetra.app.domain.model.login.userFetchData.UserMainInfo
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.domain.repository.login.LocalUserMainInfoRepository
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.driver.di.remote.api.retrofit.ProvideRetrofit

/**
 * SafeApiCall through the consignment-sheet repository, against a local HTTP server.
 */
@RunWith(AndroidJUnit4::class)
class SafeApiCallTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: HttpServer
    @Volatile private var status = 200
    @Volatile private var body = ""
    @Volatile private var delayMs = 0L
    @Volatile private var requests = 0
    @Volatile private var lastPath = ""
    @Volatile private var lastInput: String? = null

    private val storedUser = object : LocalUserMainInfoRepository {
        var info = User(userNo = "501", token = "abc").toUserMainInfoModel()
        override fun fetchUserMainInfo() = info
        override fun updateUserInfo(user: UserMainInfo) { info = user }
    }

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            requests++
            lastPath = exchange.requestURI.path
            lastInput = exchange.requestURI.rawQuery?.split('&')
                ?.firstOrNull { it.startsWith("input=") }
                ?.let { URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            Thread.sleep(delayMs)
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty(ProvideRetrofit.BASE_URL_PROPERTY)
    }

    private fun repository(port: Int = server.address.port): ConsignmentsRepositoryImpl {
        System.setProperty(ProvideRetrofit.BASE_URL_PROPERTY, "http://127.0.0.1:$port/")
        val module = ProvideRetrofit()
        val fetchUser = FetchUserMainInfoUseCase(storedUser)
        val client = module.provideOkHttpClient(context, module.provideInterceptor(fetchUser), Authenticator.NONE)
            .newBuilder().readTimeout(300, TimeUnit.MILLISECONDS).build()
        val apis = module.provideRetrofit(client).create(ConsignmentsApis::class.java)
        return ConsignmentsRepositoryImpl(apis, fetchUser, SafeApiCall(NetworkConnectivityChecker(context)))
    }

    private fun fetch(repository: ConsignmentsRepositoryImpl = repository()) =
        runBlocking { repository.getConsList(ConsignmentType.RUNSHEET) }

    @Test
    fun sheetRequestCarriesItsInputAsJsonAndMapsTheAnswer() {
        body = """{"result":true,"message":"","code":"200","objects":{"cons":[],
            "timeDiff":{"timeDiffGroups":[2],"timeWindowGroups":[5]}}}"""
        val result = fetch() as Resource.Success
        assertEquals("/runsheet", lastPath)
        assertEquals(JsonParser.parseString("""{"userNo":"501"}"""), JsonParser.parseString(lastInput))
        assertEquals(listOf(2), result.data.objects.timeDiff.timeDiffGroups)
        assertEquals(listOf(5), result.data.objects.timeDiff.timeWindowGroups)
    }

    @Test
    fun httpErrorsMapToNetworkExceptions() {
        fun errorFor(code: Int, answer: String): Any? {
            status = code
            body = answer
            return (fetch() as Resource.Error).exception
        }
        assertEquals(NetworkException.AuthenticationError("denied"), errorFor(403, """{"result":false,"message":"denied"}"""))
        assertNull((errorFor(403, "") as NetworkException.AuthenticationError).message)
        assertEquals(NetworkException.TimeOut, errorFor(408, ""))
        assertEquals(NetworkException.ParseError, errorFor(404, "<html>not found</html>"))
        assertEquals(NetworkException.Unknown, errorFor(404, ""))
        assertEquals(NetworkException.ServerError, errorFor(502, ""))
    }

    @Test
    fun timeoutRefusedConnectionAndOfflineMapToTheirErrors() {
        delayMs = 1_000
        assertEquals(NetworkException.TimeOut, (fetch() as Resource.Error).exception)

        val closedPort = ServerSocket(0).use { it.localPort }
        assertEquals(NetworkException.TimeOut, (fetch(repository(closedPort)) as Resource.Error).exception)

        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivityManager).setActiveNetworkInfo(null)
        val before = requests
        assertEquals(NetworkException.NetworkConnection, (fetch() as Resource.Error).exception)
        assertEquals(before, requests)
    }
}
