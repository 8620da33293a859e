/*
 * Drives the change-password screen. Field edits are copied into State, and submit runs the
 * change-password use case with the three current values. The emitted Resource values set a
 * loading flag in State and raise snackbar effects. Each submit or retry starts its own collection
 * in viewModelScope.
 */
package veldetra.app.presentation.screens.main.profile.changePassword.viewmodel

import androidx.lifecycle.viewModelScope
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.usecase.home.profile.ChangePasswordUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.screens.main.profile.changePassword.contract.ChangePasswordContract
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val fetchStringResource: FetchStringResource,
    private val errorMessageMapper: ErrorMessageMapper
) : BaseViewModel<ChangePasswordContract.State, ChangePasswordContract.Event, ChangePasswordContract.Effect>() {


    override fun setInitialState(): ChangePasswordContract.State {
        return ChangePasswordContract.State()
    }

    /**
     * Text edits replace only their own field through copy, leaving loading and the other fields
     * unchanged. Nothing is validated here; all three values go unchanged to the use case on
     * submit.
     */
    override fun handleEvents(event: ChangePasswordContract.Event) {

        when (event) {
            is ChangePasswordContract.Event.OnBackBtnClick -> setEffect { ChangePasswordContract.Effect.Navigation.BackToProfileScreen }
            is ChangePasswordContract.Event.ConfirmPasswordChange -> setState { copy(confirmNewPassword = event.pass) }
            is ChangePasswordContract.Event.NewPasswordChange -> setState { copy(newPassword = event.pass) }
            is ChangePasswordContract.Event.OldPasswordChange -> setState { copy(oldPassword = event.pass) }
            ChangePasswordContract.Event.OnSubmitBtnClick -> performApiCall()
        }
    }

    /**
     * The passwords are read from viewState at call time, so a retry sends whatever the fields
     * hold then, not the values of the failed attempt.
     */
    private fun performApiCall() {
        viewModelScope.launch {
            changePasswordUseCase(
                viewState.value.oldPassword,
                viewState.value.newPassword,
                viewState.value.confirmNewPassword
            ).onEach { resource ->

                if (resource is Resource.Loading) {
                    setState { copy(loading = true) }
                }
                if (resource is Resource.Error) {

                    // Loading is cleared before the error snackbar so the UI is not left busy. The
                    // snackbar's retry action calls performApiCall again, which starts a fresh
                    // request and collection.
                    setState { copy(loading = false) }
                    setEffect {
                        ChangePasswordContract.Effect.ShowSnackBar(
                            errorMessageMapper.mapErrorToMessage(resource.exception),
                            SnackBarType.Error,
                            fetchStringResource.idToMessage(R.string.retry)
                        ) { performApiCall() }
                    }
                }

                if (resource is Resource.Success) {
                    // A Success can still report a refused change. When result is false, the
                    // returned message is shown styled as an Error; when it is true, it is styled
                    // as a Success.
                    val snackBarType =
                        if (resource.data.result) SnackBarType.Success else SnackBarType.Error
                    setState { copy(loading = false) }
                    // Only an accepted change rebuilds State from defaults, replacing the entered
                    // passwords and the loading flag with State's default values.
                    if (resource.data.result) {
                        setState {
                            ChangePasswordContract.State()
                        }
                    }
                    // This snackbar has no retry action and is raised for both outcomes of
                    // Success.
                    setEffect {
                        ChangePasswordContract.Effect.ShowSnackBar(
                            resource.data.message,
                            snackBarType
                        )
                    }
                }
            }.collect()
        }
    }
}
