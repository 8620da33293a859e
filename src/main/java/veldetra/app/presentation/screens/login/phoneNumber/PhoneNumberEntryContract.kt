/*
 * Defines the event, state and effect types that the phone number screen and its view model
 * exchange: events come in from the UI, State is the rendered snapshot, and Effect carries
 * one-shot actions such as navigation and snack bars.
 */
package veldetra.app.presentation.screens.login.phoneNumber

import veldetra.app.domain.model.login.GetOtpModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState

/**
 * The private constructor keeps this class a namespace for its nested types only.
 */
class PhoneNumberEntryContract private constructor() {
    sealed class Event : ViewEvent {
        data class SubmitPhoneNumber(val phoneNumber: String) : Event()
        object OnUserNameLoginButtonClick : Event()
    }

    /**
     * Every field has a default, so State() is an idle screen with no OTP result and an empty
     * error.
     */
    data class State(
        val isLoading: Boolean = false,
        val otp: GetOtpModel? = null,
        val error: String = ""
    ) : ViewState {
    }

    sealed class Effect : ViewSideEffect {
        sealed class Navigation : Effect() {
            data class ToOtpScreen(val phoneNumber: String) : Navigation()
            object ToLoginWithUserNameScreen : Navigation()
        }

        /**
         * The type defaults to Error, and the action label and click handler are optional, both
         * null by default.
         */
        data class ShowSnackBar(
            val message: String = "",
            val snackBarType: SnackBarType = SnackBarType.Error,
            val actionLabel: String? = null,
            val onActionClick: (() -> Unit)? = null,
        ) : Effect()

    }
}
