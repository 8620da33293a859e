/*
 * Runs the splash screen's startup sequence. On creation it writes the build version into state
 * and creates notification channels. It then starts the app-version check and the download of
 * pickup and delivery status lists, which run side by side. A passing version check leads to
 * checkAccessToken, which refreshes the stored token and emits navigation to the main or login
 * screen. A failing check stores a download URL and emits NeedToUpgradeVersion, and
 * OnUpdateAppBtnClick later opens that URL. Network failures appear as retry snackbars whose
 * action calls the same method again. Screen state changes through setState with copy, and
 * one-shot signals go through setEffect.
 */
package veldetra.app.presentation.screens.login.splash

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.login.LoginStateModel
import veldetra.app.domain.model.login.toUserMainInfoModel
import veldetra.app.domain.repository.util.IBuildConfigProvider
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase
import veldetra.app.domain.usecase.home.consignments.UpdateNegativeStatusesUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchStatusListUseCase
import veldetra.app.domain.usecase.login.RefreshTokenUseCase
import veldetra.app.domain.usecase.login.UpdateFcmTokenUseCase
import veldetra.app.domain.usecase.util.CheckAppVersionUseCase
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureRemoteDataUseCase
import veldetra.app.domain.usecase.util.infrastructureData.InsertInfrastructureLocalDataUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseAndroidViewModel
import veldetra.app.presentation.screens.login.splash.SplashScreenContract.Effect.Navigation
import veldetra.app.presentation.screens.login.splash.SplashScreenContract.Effect.NeedToUpgradeVersion
import veldetra.app.presentation.screens.login.splash.SplashScreenContract.Effect.ShowSnackBar
import veldetra.app.presentation.screens.login.utility.createAppNotificationChannels
import veldetra.app.presentation.screens.login.utility.getStaticDataAndInsertToDatabase
import veldetra.app.presentation.screens.login.utility.updateFcmToken
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * applicationContext is application-scoped, yet it is used both to create notification channels
 * and to start the update activity, which is why the intent below needs FLAG_ACTIVITY_NEW_TASK.
 */
class SplashScreenVM @Inject constructor(
    @ApplicationContext
    private val applicationContext: Context,
    private val fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
    private val updateUserMainInfoUseCase: UpdateUserMainInfoUseCase,
    private val updateFcmTokenUseCase: UpdateFcmTokenUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val checkAppVersionUseCase: CheckAppVersionUseCase,
    private val buildConfigProvider: IBuildConfigProvider,
    private val fetchInfrastructureRemoteDataUseCase: FetchInfrastructureRemoteDataUseCase,
    private val insertInfrastructureLocalDataUseCase: InsertInfrastructureLocalDataUseCase,
    private val fetchStatusListUseCase: FetchStatusListUseCase,
    private val errorMessageMapper: ErrorMessageMapper,
    private val updateNegativeStatusesUseCase: UpdateNegativeStatusesUseCase,
    private val fetchStringResource: FetchStringResource
) : BaseAndroidViewModel<SplashScreenContract.State, SplashScreenContract.Event, SplashScreenContract.Effect>(
    applicationContext){

    /**
     * Takes the version number reported by a version check that requires an upgrade.
     */
    private var finalAppVersion = 0
    /**
     * Set only in the upgrade branch of checkVersion, before NeedToUpgradeVersion is emitted, so
     * the update button reads the URL from that same result.
     */
    private var apkDownloadUrl: String = ""

    /**
     * A Compose State exposed read-only through isLoading. It starts as true, and this class
     * changes only the isLoading field inside screen state.
     */
    private val _isLoading = mutableStateOf(value = true)
    val isLoading: State<Boolean> = _isLoading

    /**
     * The version label is set synchronously, so it is in state before any coroutine work begins.
     * The error branch of checkVersion keeps it because it copies state.
     */
    init {
        setState {
            copy(
                versionCode = "v${buildConfigProvider.versionCode}"
            )
        }
        // Channel creation runs first. checkVersion and updateStaticStatuses then only launch flow
        // collections on viewModelScope and return, so the status download does not wait for the
        // version result.
        viewModelScope.launch {
            createAppNotificationChannels(applicationContext)
            checkVersion()
            updateStaticStatuses()
        }
    }

    /**
     * The base view model builds its starting state from this default State. The init block then
     * overwrites versionCode.
     */
    override fun setInitialState(): SplashScreenContract.State {
        return SplashScreenContract.State()
    }

    /**
     * OnUpdateAppBtnClick is the only event handled here.
     */
    override fun handleEvents(event: SplashScreenContract.Event) {
        when (event) {
            is SplashScreenContract.Event.OnUpdateAppBtnClick ->{
                // An ACTION_VIEW intent hands apkDownloadUrl to whatever app the system picks to
                // view that URI.
                val appUrlIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(apkDownloadUrl)
                )
                // Starting an activity from a non-Activity Context needs FLAG_ACTIVITY_NEW_TASK,
                // or startActivity fails.
                appUrlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                applicationContext.startActivity(appUrlIntent)
            }
        }
    }

    /**
     * Collects the version-check flow. Loading turns on the loading flag, Success either continues
     * to the token check or requests an upgrade, and Error offers a retry. Each retry starts a new
     * collection on viewModelScope.
     */
    private fun checkVersion(){
        checkAppVersionUseCase().onEach { versionResult ->
            if (versionResult is Resource.Loading) setState { copy(isLoading = true) }
            if (versionResult is Resource.Success) {
                val versionData = versionResult.data
                setState { copy(isLoading = false) }
                // When result is true, the installed version is accepted and control passes to
                // checkAccessToken, which sets isLoading back to true straight away. When result
                // is false, the screen never reaches the token check.
                if (versionData.result)
                    checkAccessToken()
                else {
                    // Both fields are stored before the effect is emitted, so the button handler
                    // already sees the new URL when the upgrade prompt appears.
                    apkDownloadUrl = versionData.url
                    finalAppVersion = versionData.version
                    setEffect {
                        NeedToUpgradeVersion
                    }
                }
            }
            if (versionResult is Resource.Error) {
                val errorException = versionResult.exception
                // This copies the current state, so the version label is kept.
                setState { copy(isLoading = false) }
                // The retry action calls checkVersion again. It does not reuse this flow.
                setEffect {
                    ShowSnackBar(
                        message = errorMessageMapper.mapErrorToMessage(errorException),
                        snackBarType = SnackBarType.Error,
                        actionLabel = fetchStringResource.idToMessage(R.string.retry),
                        onActionClick = {
                            checkVersion()
                        }
                    )
                }

            }
        }.launchIn(viewModelScope)
    }

    /**
     * Downloads the pickup ("0") and delivery ("1") status lists in parallel and saves each to the
     * database. Save failures are only logged, but download failures show a retry snackbar.
     */
    private fun updateStaticStatuses() {
        // --- دریافت و ذخیره وضعیت‌های پیک (Pickup) ---
        fetchStatusListUseCase(type = "0").onEach { result ->
            if (result is Resource.Loading) {
                Log.d("SplashScreenVm", "Fetching pickup statuses: Loading...")
            }
            // Saving starts its own collection on viewModelScope, so the fetch flow is not held up
            // while the database write runs.
            if (result is Resource.Success) {
                val statusListResponse = result.data
                Log.d("SplashScreenVm", "Fetching pickup statuses: Success. Saving to DB...")
                // ذخیره در دیتابیس
                updateNegativeStatusesUseCase(
                    statuses = statusListResponse.statusList,
                    isPickup = true
                ).onEach { saveResult ->
                    if (saveResult is Resource.Loading) {
                        Log.d("SplashScreenVm", "Saving pickup statuses to DB: Loading...")
                    }
                    if (saveResult is Resource.Success) {
                        Log.d("SplashScreenVm", "Saving pickup statuses to DB: Success!")
                    }
                    if (saveResult is Resource.Error) {
                        val saveError = saveResult.exception
                        Log.e("SplashScreenVm", "Error saving pickup statuses to DB: $saveError")
                    }
                }.launchIn(viewModelScope)
            }
            // The retry calls updateStaticStatuses as a whole, so it downloads both lists again,
            // including a list that already succeeded.
            if (result is Resource.Error) {
                val fetchError = result.exception
                Log.e("SplashScreenVm", "Error fetching pickup statuses: $fetchError")
                // If both downloads fail, two separate snackbar effects are emitted, and each
                // one's retry downloads both lists.
                setEffect {
                    ShowSnackBar(
                        message = errorMessageMapper.mapErrorToMessage(fetchError),
                        snackBarType = SnackBarType.Error,
                        actionLabel = fetchStringResource.idToMessage(R.string.retry),
                        onActionClick = {
                            // تلاش مجدد برای فراخوانی کل تابع
                            updateStaticStatuses()
                        }
                    )
                }
            }
        }.launchIn(viewModelScope)

        // --- دریافت و ذخیره وضعیت‌های تحویل ---
        fetchStatusListUseCase(type = "1").onEach { result ->
            if (result is Resource.Loading) {
                Log.d("SplashScreenVm", "Fetching delivery statuses: Loading...")
            }
            // Same as the pickup branch, except isPickup is false, so these statuses are saved as
            // delivery statuses.
            if (result is Resource.Success) {
                val statusListResponse = result.data
                Log.d("SplashScreenVm", "Fetching delivery statuses: Success. Saving to DB...")
                // ذخیره در دیتابیس
                updateNegativeStatusesUseCase(
                    statuses = statusListResponse.statusList,
                    isPickup = false
                ).onEach { saveResult ->
                    if (saveResult is Resource.Loading) {
                        Log.d("SplashScreenVm", "Saving delivery statuses to DB: Loading...")
                    }
                    if (saveResult is Resource.Success) {
                        Log.d("SplashScreenVm", "Saving delivery statuses to DB: Success!")
                    }
                    if (saveResult is Resource.Error) {
                        val saveError = saveResult.exception
                        Log.e("SplashScreenVm", "Error saving delivery statuses to DB: $saveError")
                    }
                }.launchIn(viewModelScope)
            }
            // A delivery download failure shows the same kind of retry snackbar as a pickup
            // failure and calls the whole method again.
            if (result is Resource.Error) {
                val fetchError = result.exception
                Log.e("SplashScreenVm", "Error fetching delivery statuses: $fetchError")
                setEffect {
                    ShowSnackBar(
                        message = errorMessageMapper.mapErrorToMessage(fetchError),
                        snackBarType = SnackBarType.Error,
                        actionLabel = fetchStringResource.idToMessage(R.string.retry),
                        onActionClick = {
                            // تلاش مجدد برای فراخوانی کل تابع
                            updateStaticStatuses()
                        }
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Reads the stored user info synchronously. A non-empty accessToken starts a token refresh,
     * and an empty one goes straight to the login screen. Loading results from the refresh are
     * ignored, so isLoading stays true from the next line until Success or Error resets it.
     */
    private fun checkAccessToken(){
        setState { copy(isLoading = true) }
        val userMainInfo = fetchUserMainInfoUseCase()
        if (userMainInfo.accessToken.isNotEmpty()){
            refreshTokenUseCase().onEach { refreshTokenResult ->
                if (refreshTokenResult is Resource.Success) {
                    val refreshedLogin = refreshTokenResult.data
                    // A null payload is stored as a default LoginStateModel, so user in state is
                    // never null after a successful refresh.
                    setState { copy(isLoading = false, user = refreshedLogin ?: LoginStateModel()) }
                    // Only result == true continues to the main screen. A false result, or a null
                    // payload or result, sends the user to login.
                    if (refreshedLogin?.result == true) {
                        // The refreshed user is saved before updateFcmToken runs, and
                        // updateFcmToken reads user info through fetchUserMainInfoUseCase, so it
                        // sees the new data.
                        refreshedLogin.user?.let { updateUserMainInfoUseCase(it.toUserMainInfoModel()) }
                        // Pauses the collector for 200 ms before static data is loaded. Navigation
                        // to the main screen is delayed by at least that long.
                        delay(200)
                        // Both helpers are called before the navigation effect, so they start
                        // before the screen changes.
                        getStaticDataAndInsertToDatabase(fetchInfrastructureRemoteDataUseCase, insertInfrastructureLocalDataUseCase)
                        updateFcmToken(fetchUserMainInfoUseCase, updateFcmTokenUseCase)
                        setEffect { Navigation.ToMainScreen }
                    } else {
                        setEffect { Navigation.ToLoginScreen }
                    }
                }
                if (refreshTokenResult is Resource.Error) {
                    val errorException = refreshTokenResult.exception
                    setState { copy(isLoading = false) }
                    // An authentication error means the session cannot be refreshed, so the user
                    // goes to login with no retry. Any other error shows a snackbar whose action
                    // calls checkAccessToken again.
                    if (errorException is VeldetraException.NetworkException.AuthenticationError)
                        setEffect { Navigation.ToLoginScreen }
                    else
                        setEffect {
                            ShowSnackBar(
                                message = errorMessageMapper.mapErrorToMessage(errorException),
                                snackBarType = SnackBarType.Error,
                                actionLabel = fetchStringResource.idToMessage(R.string.retry),
                                onActionClick = {
                                    checkAccessToken()
                                }
                            )
                        }
                }
            }.launchIn(viewModelScope)
        } else setEffect { Navigation.ToLoginScreen }
    }
}
