/*
 * Drives the phone-number login step by holding the typed number in a Compose state and, on a
 * submit event, collecting the OTP use case's Resource flow in viewModelScope. Each Loading,
 * Success or Error emission updates the contract state through setState and emits snackbar or
 * navigation effects through setEffect, both from BaseViewModel. The number must be set with
 * setPhoneNumberText before submitting, because getOtp reads the current value at the moment it
 * runs.
 */
package veldetra.app.presentation.screens.login.phoneNumber

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.usecase.login.GetOtpUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.screens.login.phoneNumber.PhoneNumberEntryContract.Effect
import veldetra.app.presentation.screens.login.phoneNumber.PhoneNumberEntryContract.Event
import veldetra.app.domain.model.login.GetOtpModel
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PhoneNumberEntryVM @Inject constructor(
    private val getOtpUseCase: GetOtpUseCase,
    private val errorMessageMapper: ErrorMessageMapper,
    private val fetchStringResource: FetchStringResource,
) :
    BaseViewModel<PhoneNumberEntryContract.State, Event, Effect>() {
    /**
     * Kept outside the contract State, so typing changes only this value; callers get it read-only
     * through phoneNumber.
     */
    private val _phoneNumber = mutableStateOf("")
    val phoneNumber: State<String> = _phoneNumber

    override fun setInitialState() = PhoneNumberEntryContract.State()
    /**
     * Submitting starts a request, while the username button only emits a navigation effect and
     * leaves the state unchanged.
     */
    override fun handleEvents(event: Event) {
        when (event) {
            is Event.SubmitPhoneNumber -> getOtp()
            is Event.OnUserNameLoginButtonClick -> {
                setEffect {
                    Effect.Navigation.ToLoginWithUserNameScreen
                }
            }
        }
    }

    fun setPhoneNumberText(phoneNumber: String) {
        _phoneNumber.value = phoneNumber
    }

    private fun getOtp() {
         // Read once here, so the OTP screen gets the number that was actually sent even if the
         // field is edited while the request runs.
         val submittedNumber = phoneNumber.value
         getOtpUseCase(submittedNumber)
            .onEach { resource ->
                if (resource is Resource.Loading) {
                    setState { copy(isLoading = true) }
                    Log.d("logTag", "Loading Get Otp")
                }

                if (resource is Resource.Success) {
                    // A null payload falls back to a default-constructed GetOtpModel, whose result
                    // field then decides the branch below.
                    val otpResponse = resource.data ?: GetOtpModel()
                    setState { copy(isLoading = false, otp = otpResponse) }

                    // On a true result the success snackbar is emitted before the navigation
                    // effect; on a false result the server message is shown as an error and no
                    // navigation happens.
                    if (otpResponse.result){
                        setEffect {
                            Effect.ShowSnackBar(otpResponse.message, SnackBarType.Success)
                        }
                        setEffect {
                            Effect.Navigation.ToOtpScreen(submittedNumber)
                        }
                    }else {
                        setEffect {
                            Effect.ShowSnackBar(otpResponse.message, SnackBarType.Error)
                        }
                    }

                    Log.d("logTag", "Success get Otp")
                }

                if (resource is Resource.Error) {
                    val exception = resource.exception
                    // The error text in State stays empty, and the user sees the failure only
                    // through the snackbar below.
                    setState { copy(isLoading = false, error = "") }
                    // A wrong phone number gets no retry action
                    val isShowRetryButton =
                        exception !is VeldetraException.NetworkException.AuthenticationError
                    val message =
                            when (exception) {
                                is VeldetraException.NetworkException.AuthenticationError -> {
                                    fetchStringResource.idToMessage(R.string.wrongPhoneNumber)
                                }
                                else -> {
                                    errorMessageMapper.mapErrorToMessage(exception)
                                }
                            }

                    // The retry action calls getOtp again, which reads phoneNumber anew and
                    // launches a fresh flow collection, so an edited number is what gets resent.
                    setEffect { Effect.ShowSnackBar(
                        message = message,
                        snackBarType = SnackBarType.Error,
                        actionLabel = if (isShowRetryButton.not()) null
                        else fetchStringResource.idToMessage(R.string.retry),
                        onActionClick =if (isShowRetryButton.not())null
                        else{ { getOtp() } },
                    ) }
                    Log.d("logTag", "Error Get Otp")
                }
            }.launchIn(viewModelScope)

    }
}
