/*
 * Drives the profile screen. On creation it loads the user through the token-refresh flow and
 * writes the app version into state. It then turns screen events into navigation effects, or into
 * flows for picture upload, log-out and account enable/disable. Each use case returns a flow of
 * Resource values collected in viewModelScope, and its Loading, Success and Error emissions map to
 * state changes or snackbar effects. State is rebuilt with copy, so any field a step does not name
 * keeps its value.
 */
package veldetra.app.presentation.screens.main.profile.profile.viewModel

import android.graphics.Bitmap

import androidx.lifecycle.viewModelScope

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.repository.util.IBuildConfigProvider
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase
import veldetra.app.domain.usecase.home.other.DisableEnableUserUseCase
import veldetra.app.domain.usecase.home.profile.LogOutUseCase
import veldetra.app.domain.usecase.home.profile.UpdateProfilePictureUseCase
import veldetra.app.domain.usecase.login.RefreshTokenUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.createBase64FromBitmap
import veldetra.app.presentation.screens.main.profile.profile.contract.ProfileScreenContract.Effect
import veldetra.app.presentation.screens.main.profile.profile.contract.ProfileScreenContract.Event
import veldetra.app.presentation.screens.main.profile.profile.contract.ProfileScreenContract.State
import veldetra.app.presentation.screens.main.profile.profile.contract.ProfileScreenContract.UserEnableSwitchState
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ProfileVm @Inject constructor(
    private val updateProfilePictureUseCase: UpdateProfilePictureUseCase,
    private val fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
    private val buildConfigProvider: IBuildConfigProvider,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val updateUserMainInfoUseCase: UpdateUserMainInfoUseCase,
    private val disableEnableUserUseCase: DisableEnableUserUseCase,
    private val logOutUseCase: LogOutUseCase,
    private val fetchStringResource: FetchStringResource,
    private val errorMessageMapper: ErrorMessageMapper
) : BaseViewModel<State, Event, Effect>() {

    /**
     * Both updates here use copy, so the user fields from fetchUser and the versionCode field do
     * not overwrite each other, whichever lands first.
     */
    init {
        fetchUser()

        setState {
            copy(
                versionCode = "v${buildConfigProvider.versionCode}",
            )
        }
    }

    /**
     * Only isLoading is set here; every other field takes the defaults declared in State.
     */
    override fun setInitialState(): State {
        return State(isLoading = false)
    }

    /**
     * Section clicks only emit a navigation effect, while the switch, log-out and upload events
     * start flows whose results arrive later.
     */
    override fun handleEvents(event: Event) {
        when (event) {
            Event.OnAccountSectionClick -> {
                setEffect { Effect.Navigation.ToAccountScreen }
            }

            Event.OnChangePasswordSectionClick -> {
                setEffect { Effect.Navigation.ToChangePasswordScreen }
            }

            Event.OnCustomerSupportSectionClick -> {
                setEffect { Effect.Navigation.ToCustomerSupportScreen }
            }

            is Event.OnEnableSwitchChanged -> {
                // The requested position is passed on, but the switch state only changes as the
                // disable/enable flow reports back.
                changeUserStatus(event.enable)
            }

            Event.OnLogOutBtnClick -> {
                performLogOut()
            }

            Event.OnMessagesSectionClick -> {
                setEffect { Effect.Navigation.ToMessagesScreen }
            }

            Event.OnWalletSectionClick -> {
                setEffect { Effect.Navigation.ToWalletScreen }
            }

            is Event.OnUploadImage -> uploadImage(event.bitmap)
        }
    }

    /**
     * User details come from the Success emission of refreshTokenUseCase. Loading and Error
     * emissions are ignored, so the screen keeps whatever it showed before.
     */
    private fun fetchUser() {
        refreshTokenUseCase.invoke()
            .onEach {
                if (it is Resource.Success) {
                    it.data?.user!!.let {
                        // The status string decides the switch: a status of "0" gives enable =
                        // true, and any other value, such as "1", gives false. The busy flag
                        // starts false.
                        setState {
                            copy(
                                userFullName = it.fullName,
                                userPicture = it.profilePic,
                                userMobile = it.mobile,
                                userNo = it.userNo,
                                userEnable = UserEnableSwitchState(
                                    false,
                                    enable = it.status == "0",
                                )
                            )
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun uploadImage(bitmap: Bitmap) {
        // The bitmap is encoded to base64 once per call; a retry re-encodes it.
        val picBase64 = createBase64FromBitmap(bitmap)
        updateProfilePictureUseCase.invoke(picBase64).onEach {
            if (it is Resource.Loading) {

            }
            // A Success emission can still carry result = false. The snackbar type follows
            // result.result, and the server message is shown either way.
            if (it is Resource.Success) {
                val result = it.data

                // Reloads the user so the displayed picture reflects the upload. This starts a
                // separate flow and does not wait for it before the snackbar.
                fetchUser()

                val snackbarType =
                    if (result.result) SnackBarType.Success else SnackBarType.Error
                val message = result.message
                setEffect { Effect.ShowSnackBar(message, snackbarType) }
            }
            if (it is Resource.Error) {
                // The retry action calls uploadImage again with the same bitmap, which launches a
                // new upload flow.
                setEffect {
                    Effect.ShowSnackBar(
                        message = errorMessageMapper.mapErrorToMessage(it.exception),
                        snackBarType = SnackBarType.Error,
                        actionLabel = fetchStringResource.idToMessage(R.string.retry),
                        onActionClick = { uploadImage(bitmap) }
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * isLoading is set true on Loading and cleared on both Success and Error, so the indicator
     * does not stay on after a failed call.
     */
    private fun performLogOut() {
        logOutUseCase.invoke().onEach {
            if (it is Resource.Loading) {
                setState {
                    copy(isLoading = true)
                }
            }
            if (it is Resource.Success) {
                val result = it.data
                setState {
                    copy(isLoading = false)
                }

                // Navigation back to home happens only when result.result is true; otherwise the
                // server message is shown and the user stays on this screen.
                if (result.result) {
                    setEffect { Effect.Navigation.BackToHomeScreen }
                } else {
                    setEffect { Effect.ShowSnackBar(result.message, SnackBarType.Error) }
                }
            }
            // An Error emission only clears the loading flag and shows no message.
            if (it is Resource.Error) {
                setState {
                    copy(isLoading = false)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * userNo is read from the current state, so it holds whatever fetchUser last stored there.
     */
    private fun changeUserStatus(enable: Boolean) {
        disableEnableUserUseCase.invoke(
            userNo = viewState.value.userNo,
            enable
        ).onEach {
            if (it is Resource.Success) {
                val result = it.data
                // When the server accepts the change, the locally stored main info is rewritten
                // with the new isUserEnable. The switch then settles on the requested position
                // with an empty message and the busy flag off.
                if (result.result) {
                    val oldModel = fetchUserMainInfoUseCase()
                    updateUserMainInfoUseCase.invoke(
                        oldModel.copy(
                            isUserEnable = enable
                        )
                    )
                    setState {
                        copy(
                            userEnable = UserEnableSwitchState(
                                false,
                                "",
                                enable
                            )
                        )
                    }
                } else {
                    // On a refused change, the server message goes both to a snackbar and into the
                    // switch state.
                    setEffect {
                        Effect.ShowSnackBar(
                            message = result.message,
                            snackBarType = SnackBarType.Error
                        )
                    }
                    // Switch goes back to the previous position
                    setState {
                        // Example: a request with enable = true that the server refuses leaves the
                        // switch at false, carrying result.message.
                        copy(
                            userEnable = UserEnableSwitchState(
                                false,
                                result.message,
                                !enable
                            )
                        )
                    }
                }
            }
            // While the request runs, the switch is marked busy (first argument true), and its
            // position stays as read from viewState.value.
            if (it is Resource.Loading) {
                setState {
                    copy(
                        userEnable = UserEnableSwitchState(
                            true,
                            "",
                            viewState.value.userEnable.enable
                        )
                    )
                }
            }
            // On Error the busy flag is cleared and the position is left unchanged. The snackbar
            // shows the exception message, or an empty string when there is none.
            if (it is Resource.Error) {
                setState {
                    copy(
                        userEnable = UserEnableSwitchState(
                            false,
                            "",
                            viewState.value.userEnable.enable
                        )
                    )
                }
                setEffect {
                    Effect.ShowSnackBar(
                        message = it.exception?.message ?: "",
                        snackBarType = SnackBarType.Error
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

}
