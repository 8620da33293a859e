/*
 * Defines the account screen's contract with its view model. Events flow into the view model,
 * State describes what the screen renders, and Effect carries one-off actions such as navigating
 * back or showing a snackbar.
 */
package veldetra.app.presentation.screens.main.profile.account.contract

import veldetra.app.domain.model.home.profile.UserProfileStateModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState

object AccountScreenContract {

    sealed class Event : ViewEvent {
        data object OnBackBtnClick : Event()
    }

    /**
     * userData has no default, so every State must be built with a profile model; the other fields
     * fall back to not loading and an empty error.
     */
    data class State(
        val isLoading: Boolean = false,
        val userData: UserProfileStateModel,
        val error: String = ""
    ) : ViewState

    sealed class Effect : ViewSideEffect {

        sealed class Navigation : Effect() {
            data object BackToProfileScreen : Navigation()
        }

        /**
         * Unless the caller says otherwise, the snackbar is shown as SnackBarType.Error.
         */
        data class ShowSnackBar(
            val message: String = "",
            val snackBarType: SnackBarType = SnackBarType.Error,
        ) : Effect()
    }
}
