/*
 * Drives the OTP verification screen: the UI stores the typed code through setOtp and then sends
 * SubmitOtpCode, which starts collecting the verification flow in viewModelScope. Each emitted
 * Resource updates the loading flag and the stored result in screen state, and raises one-shot
 * effects for snack bars and navigation. After a successful check it saves the returned user,
 * updates the FCM token and loads reference data, then sends the user to the main screen. setOtp
 * has to run before the submit event, because the request reads the stored code.
 */
package veldetra.app.presentation.screens.login.otp

import android.util.Log

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.login.toUserMainInfoModel
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase
import veldetra.app.domain.usecase.login.UpdateFcmTokenUseCase
import veldetra.app.domain.usecase.login.VerifyOtpUseCase
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureRemoteDataUseCase
import veldetra.app.domain.usecase.util.infrastructureData.InsertInfrastructureLocalDataUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.screens.login.otp.VerifyOtpContract.Effect
import veldetra.app.presentation.screens.login.otp.VerifyOtpContract.Event
import veldetra.app.presentation.screens.login.utility.getStaticDataAndInsertToDatabase
import veldetra.app.presentation.screens.login.utility.updateFcmToken
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class VerifyOtpVM @Inject constructor(
    private val verifyOtpUseCase: VerifyOtpUseCase,
    private val updateUserMainInfoUseCase: UpdateUserMainInfoUseCase,
    private val fetchInfrastructureRemoteDataUseCase: FetchInfrastructureRemoteDataUseCase,
    private val insertInfrastructureLocalDataUseCase: InsertInfrastructureLocalDataUseCase,
    private val fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
    private val updateFcmTokenUseCase: UpdateFcmTokenUseCase,
    private val errorMessageMapper: ErrorMessageMapper,
    private val fetchStringResource: FetchStringResource

) : BaseViewModel<VerifyOtpContract.State, Event, Effect>() {

    /**
     * Compose state holding the code as typed. Only setOtp writes it, and the UI reads it through
     * the read-only otp view.
     */
    private val _otp = mutableStateOf("")
    val otp: State<String> = _otp


    override fun setInitialState() = VerifyOtpContract.State()

    /**
     * SubmitOtpCode is the only event. Each one starts a new, independent collection, so two quick
     * submits send two requests.
     */
    override fun handleEvents(event: Event) {
        when (event) {
            is Event.SubmitOtpCode -> {
                verifyOtp(event.otp, event.phoneNumber)
            }
        }
    }

    fun setOtp(otp: String) {
        _otp.value = otp
    }


    private fun verifyOtp(otpCode: String, phoneNumber: String) {
        Log.d("logTag", "get Otp called")
        // The request sends _otp.value, so the code is whatever setOtp last stored. launchIn ties
        // the collection to viewModelScope, so it ends when the ViewModel is cleared.
        verifyOtpUseCase.invoke(phoneNumber, _otp.value).onEach { resource ->

            if (resource is Resource.Loading) {
                setState { copy(isLoading = true) }
                Log.d("logTag", "Loading")
            }
            if (resource is Resource.Success) {
                // The response is kept in state even when result is false, so a rejected code
                // still leaves the server's reply available to the screen.
                val loginState = resource.data
                setState { copy(isLoading = false, otp = loginState) }
                if (loginState.result) {
                    setEffect { Effect.ShowVerifyOtpSnackBarMessage(message = loginState.message, SnackBarType.Success) }
                    // User info and the FCM token are updated only when the response carries a
                    // user. Reference data loading and navigation run whenever result is true.
                    loginState.user?.let {
                        updateUserMainInfoUseCase.invoke(it.toUserMainInfoModel())
                        updateFcmToken(
                            fetchUserMainInfoUseCase,
                            updateFcmTokenUseCase
                        )
                    }
                    // The reference data goes into Room after log-in, as on the user-name path.
                    getStaticDataAndInsertToDatabase(fetchInfrastructureRemoteDataUseCase, insertInfrastructureLocalDataUseCase)
                    setEffect { Effect.Navigation.ToMainScreen }
                } else
                    setEffect { Effect.ShowVerifyOtpSnackBarMessage(message = loginState.message, SnackBarType.Error) }

                Log.d("logTag", "Success")
            }

            // An AuthenticationError, such as a wrong code, shows the fixed wrongLoginOtp text
            // with no retry. Any other error shows the mapped message with a retry that calls
            // verifyOtp again, and that call re-reads the stored code.
            if (resource is Resource.Error) {
                val exception = resource.exception
                setState { copy(isLoading = false) }

                setEffect {
                    Effect.ShowVerifyOtpSnackBarMessage(
                        message = if (exception is VeldetraException.NetworkException.AuthenticationError ) fetchStringResource.idToMessage(R.string.wrongLoginOtp) else errorMessageMapper.mapErrorToMessage(exception),
                        SnackBarType.Error,
                        actionLabel = if (exception is VeldetraException.NetworkException.AuthenticationError ) null else fetchStringResource.idToMessage(R.string.retry),
                        onActionClick = if (exception is VeldetraException.NetworkException.AuthenticationError ) null else ({ verifyOtp(otpCode, phoneNumber) })
                    )
                }

            }

        }.launchIn(viewModelScope)


    }
}
