/*
 * Declares the OTP verification screen's state, the single event that submits a code together with
 * its phone number, and the effects it can emit: a snackbar message or navigation to the main
 * screen.
 */
package veldetra.app.presentation.screens.login.otp

import veldetra.app.domain.model.login.LoginStateModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState

class VerifyOtpContract private constructor() {

    data class State(
        val isLoading: Boolean = false,
        val otp: LoginStateModel = LoginStateModel(),
        val error: String = ""
    ) : ViewState

    sealed class Event private constructor() : ViewEvent {
        data class SubmitOtpCode(val otp: String, val phoneNumber:String) : Event()

    }

    sealed class Effect private constructor() : ViewSideEffect {
        /**
         * By default the snackbar is error-styled with no action, because actionLabel and
         * onActionClick both default to null.
         */
        data class ShowVerifyOtpSnackBarMessage(
            val message: String = "",
            val snackBarType: SnackBarType = SnackBarType.Error,
            val actionLabel: String? = null,
            val onActionClick: (() -> Unit)? = null
        ) : Effect()

        sealed class Navigation : Effect() {
            object ToMainScreen : Navigation()
        }
    }
}
