package veldetra.app.presentation.screens

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import veldetra.app.data.remote.api.login.AuthApis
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
import veldetra.app.driver.di.remote.api.retrofit.ProvideRetrofit
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource
import veldetra.stubs.backend.Backend

/**
 * The backend stand-in, and the app's HTTP client, repositories' helpers and stored user wired the
 * way the Dagger component wires them, for the screen view models' tests.
 */
class ScreensBackend {
    val context: Application = ApplicationProvider.getApplicationContext()
    val backend: Backend = Backend.start(0)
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

    /** Logs courier1 in and keeps the user, as the log-in screens do. */
    fun logIn() {
        val login = runBlocking { authRepository.verifyUserNameAndPassword("courier1", "123456") }
        updateUser((login as Resource.Success).data.user!!.toUserMainInfoModel())
    }

    fun stop() {
        backend.stop()
        System.clearProperty(ProvideRetrofit.BASE_URL_PROPERTY)
    }
}

/** Every effect the view model sends from now on. */
fun <E : ViewSideEffect> BaseViewModel<*, *, E>.effects(): List<E> {
    val sent = mutableListOf<E>()
    viewModelScope.launch { effect.collect { sent += it } }
    return sent
}

/** Runs the main looper until [done] holds, for up to ten seconds. */
fun awaitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    fail("timed out")
}
