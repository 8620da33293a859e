/*
 * Declares the splash screen's contract: the State it renders, the one Event it accepts, and the
 * Effects it can emit, which are a snackbar, an upgrade prompt, or navigation to the login or main
 * screen. The private constructor leaves the class usable only as a namespace for these nested
 * types.
 */
package veldetra.app.presentation.screens.login.splash

import veldetra.app.domain.model.login.LoginStateModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState

class SplashScreenContract private constructor() {
    sealed class Effect : ViewSideEffect {
        /**
         * With the defaults this is an error snackbar with no action, and it shows an action only
         * when a label and a callback are both given.
         */
        data class ShowSnackBar(
            val message: String = "",
            val snackBarType: SnackBarType = SnackBarType.Error,
            val actionLabel: String? = null,
            val onActionClick: (() -> Unit)? = null
        ) : Effect()

        data object NeedToUpgradeVersion: Effect()

        sealed class Navigation : Effect() {
            data object ToLoginScreen : Navigation()

            data object ToMainScreen : Navigation()
        }
    }

    sealed class Event : ViewEvent {
        data object OnUpdateAppBtnClick : Event()
    }
    data class State(
        val isLoading: Boolean = false,
        val user: LoginStateModel = LoginStateModel(),
        val error: String = "",
        val versionCode: String = "",
    ) : ViewState

}
