/*
 * Drives the username and password login screen: the text fields write the typed credentials into
 * Compose state, and a login click runs the verification flow. That flow turns each Loading,
 * Success or Error result into screen state or one-off effects. On a successful check it saves the
 * user info and starts the FCM token update. After a short wait it loads static data and then
 * navigates to the main screen. A rejected login or an error shows an error snackbar, and only
 * non-authentication errors offer a retry.
 */
package veldetra.app.presentation.screens.login.username_password

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.login.LoginStateModel
import veldetra.app.domain.model.login.toUserMainInfoModel
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase
import veldetra.app.domain.usecase.login.UpdateFcmTokenUseCase
import veldetra.app.domain.usecase.login.VerifyUserNameAndPasswordUseCase
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureRemoteDataUseCase
import veldetra.app.domain.usecase.util.infrastructureData.InsertInfrastructureLocalDataUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.screens.login.utility.getStaticDataAndInsertToDatabase
import veldetra.app.presentation.screens.login.utility.updateFcmToken
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class UserNameLoginVm @Inject constructor(
    private val verifyUserNameAndPasswordUseCase: VerifyUserNameAndPasswordUseCase,
    private val updateUserMainInfoUseCase: UpdateUserMainInfoUseCase,
    private val fetchInfrastructureRemoteDataUseCase: FetchInfrastructureRemoteDataUseCase,
    private val insertInfrastructureLocalDataUseCase: InsertInfrastructureLocalDataUseCase,
    private val fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
    private val updateFcmTokenUseCase: UpdateFcmTokenUseCase,
    private val errorMessageMapper: ErrorMessageMapper,
    private val fetchStringResource: FetchStringResource
) : BaseViewModel<UserNameLoginContract.State, UserNameLoginContract.Event, UserNameLoginContract.Effect>() {

    /**
     * verifyUserNamePassword reads this value only when a flow starts, so edits made after a click
     * do not change a request already in progress.
     */
    private val _userName = mutableStateOf("")
    val userName: State<String>
        get() = _userName

    private val _password = mutableStateOf("")
    val password: State<String>
        get() = _password

    override fun setInitialState(): UserNameLoginContract.State {
        return UserNameLoginContract.State()
    }

    /**
     * Each click launches a new collector in viewModelScope, and an earlier flow that is still
     * running is not cancelled.
     */
    override fun handleEvents(event: UserNameLoginContract.Event) {
        when (event) {
            is UserNameLoginContract.Event.OnLoginButtonClick -> {
                verifyUserNamePassword()
            }
        }
    }

    fun setUserName(userName: String) {
        _userName.value = userName
    }

    fun setPassword(password: String) {
        _password.value = password
    }

    private fun verifyUserNamePassword() {
        verifyUserNameAndPasswordUseCase(
            _userName.value,
            _password.value
        ).onEach { result ->
            if (result is Resource.Loading) {
                // A fresh LoginStateModel replaces the previous attempt's result, so stale data is
                // not shown while the new request is pending.
                setState { copy(isLoading = true, loginState = LoginStateModel()) }
            }
            if (result is Resource.Success) {
                val data = result.data
                setState { copy(isLoading = false, loginState = data) }
                // A false result means the credentials were rejected, and the server's message is
                // shown in an error snackbar instead of navigating.
                if (data.result) {
                    // The user info is saved and the FCM token updated only when a user is
                    // present, but navigation below happens even without one.
                    data.user?.let {
                        updateUserMainInfoUseCase(it.toUserMainInfoModel())
                        // This runs in its own coroutine, so the token update does not hold back
                        // loading the static data or navigating.
                        viewModelScope.launch {
                            updateFcmToken(
                                fetchUserMainInfoUseCase = fetchUserMainInfoUseCase,
                                updateFcmTokenUseCase = updateFcmTokenUseCase
                            )
                        }
                    }
                    // The coroutine waits 500 ms, then getStaticDataAndInsertToDatabase must
                    // return before the ToMainScreen effect is sent.
                    viewModelScope.launch {
                        delay(500)
                        getStaticDataAndInsertToDatabase(
                            fetchInfrastructureRemoteDataUseCase,
                            insertInfrastructureLocalDataUseCase
                        )
                        setEffect {
                            UserNameLoginContract.Effect.Navigation.ToMainScreen
                        }
                    }
                } else {
                    setEffect {
                        UserNameLoginContract.Effect.ShowSnackBar(
                            message = data.message,
                            snackBarType = SnackBarType.Error
                        )
                    }
                }
            }
            if (result is Resource.Error) {
                val error = result.exception
                setState { copy(isLoading = false) }

                // An authentication error gets the wrong-password text, and every other error is
                // turned into a message by errorMessageMapper.
                val errorMessage: String = if (error is VeldetraException.NetworkException.AuthenticationError)
                    fetchStringResource.idToMessage(R.string.wrongPassword)
                else errorMessageMapper.mapErrorToMessage(error)

                val actionLabel: String? = if (error is VeldetraException.NetworkException.AuthenticationError) {
                    null
                } else {
                    fetchStringResource.idToMessage(R.string.retry)
                }

                // For authentication errors both the label and the handler are null, so the
                // snackbar has no action. Any other error gets a retry that reruns
                // verifyUserNamePassword with whatever the fields hold at that time.
                val onActionClick = if (error is VeldetraException.NetworkException.AuthenticationError) {
                    null
                } else {
                    { verifyUserNamePassword() }
                }

                setEffect {
                    UserNameLoginContract.Effect.ShowSnackBar(
                        message = errorMessage,
                        snackBarType = SnackBarType.Error,
                        actionLabel = actionLabel,
                        onActionClick = onActionClick
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

}
