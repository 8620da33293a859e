package veldetra.app.presentation.screens

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Application
import android.location.LocationManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.provider.FirebaseInitProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetSocketAddress
import java.nio.file.Path
import java.time.Duration
import java.util.Collections
import veldetra.app.domain.model.login.userFetchData.UserMainInfo
import veldetra.app.driver.di.remote.api.retrofit.ProvideRetrofit
import veldetra.app.presentation.screens.activity.MainActivity
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.login.username_password.UserNameLoginContract
import veldetra.app.presentation.screens.login.username_password.UserNameLoginVm
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConVm
import veldetra.app.presentation.util.service.FcmService
import veldetra.stubs.backend.Backend

/**
 * The app as Android starts it, against the backend stand-in ([dataFile] replaces its seed data):
 * Firebase's provider from the manifest (Robolectric creates none), ApplicationClass with the
 * checked-in Dagger component, then MainActivity. View models come from Hilt's factory on the
 * activity, as the screens get theirs.
 */
class StartedApp(dataFile: Path? = null) : Closeable {
    val backend: Backend = Backend.start(0, dataFile)

    init {
        System.setProperty(ProvideRetrofit.BASE_URL_PROPERTY, backend.baseUrl())
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "veldetra.app.driver.firebaseinitprovider")
        // The courier has granted what the list asks for, and the GPS is on.
        val application = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(application).grantPermissions(ACCESS_FINE_LOCATION, CAMERA, POST_NOTIFICATIONS)
        shadowOf(application.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity = controller.get()
    val context: Application get() = activity.application

    /** A view model of the activity's, each [key] its own. */
    inline fun <reified T : ViewModel> viewModel(key: String = T::class.java.name): T =
        ViewModelProvider(activity)[key, T::class.java]

    /** The stored user, as the app's use case reads it (the push service's). */
    val storedUser: UserMainInfo
        get() = Robolectric.buildService(FcmService::class.java).create().get().fetchUserMainInfoUseCase()

    private var logIns = 0

    /** Logs the courier in through a new user-name screen's view model; returns its effects. */
    fun logIn(userName: String = "courier1", password: String = "123456"): List<UserNameLoginContract.Effect> {
        val vm = viewModel<UserNameLoginVm>("logIn ${++logIns}")
        val effects = vm.effects()
        vm.setUserName(userName)
        vm.setPassword(password)
        vm.setEvent(UserNameLoginContract.Event.OnLoginButtonClick)
        awaitUntil { effects.isNotEmpty() }
        return effects
    }

    /** Logs in and leaves the activity, so that the next start (a test's compose rule) opens at home. */
    fun loggedInForTheNextStart() = apply {
        logIn()
        controller.pause().stop().destroy()
    }

    /** Waits until the reference tables that a log-in downloads (those the seed data fills) hold rows. */
    fun awaitReferenceData() = with(viewModel<CreateConVm>().fetchInfrastructureLocalDataUseCase) {
        awaitUntil {
            runBlocking(Dispatchers.IO) {
                listOf(
                    fetchStateList().list, fetchCityList().list, fetchCustomerList().list, fetchServiceList().list,
                    fetchTimeWindowList().list, fetchTimeDifferenceList().list
                ).all { it.isNotEmpty() }
            }
        }
    }

    /** A server of the test's own in the stand-in's place: the app's client was built for the stand-in's port. */
    fun serverInTheStandInsPlace(): HttpServer {
        val port = backend.port()
        backend.stop()
        return HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    }

    /** The database stays open: the view models' Room flows may still be running. */
    override fun close() {
        backend.stop()
        System.clearProperty(ProvideRetrofit.BASE_URL_PROPERTY)
    }
}

/**
 * MainActivity under a compose rule, started with courier1 logged in before, so that the splash ends at
 * home; the stand-in stops after the activity.
 */
class StartedAtHome : TestRule {
    lateinit var app: StartedApp
    val compose = createAndroidComposeRule<MainActivity>()

    override fun apply(base: Statement, description: Description): Statement = RuleChain.outerRule { inner, _ ->
        object : Statement() {
            override fun evaluate() {
                app = StartedApp().loggedInForTheNextStart()
                try {
                    inner.evaluate()
                } finally {
                    app.close()
                }
            }
        }
    }.around(compose).apply(base, description)

    /** Waits until a node shows [text]. */
    fun await(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}

/** Every effect the view model sends from now on. */
fun <E : ViewSideEffect> BaseViewModel<*, *, E>.effects(): MutableList<E> {
    val sent = Collections.synchronizedList(mutableListOf<E>())
    viewModelScope.launch { effect.collect { sent += it } }
    return sent
}

/** Runs the main looper, its clock moving with real time (for delays), until [done] holds, for up to ten seconds. */
fun awaitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (done()) return
        Thread.sleep(10)
    }
    fail("timed out")
}
