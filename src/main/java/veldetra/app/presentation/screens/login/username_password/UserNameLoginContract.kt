/*
 * Groups the screen's state, its one user event and its one-time effects under a single name.
 * Effects are either a snack bar request or a navigation request.
 */
package veldetra.app.presentation.screens.login.username_password

import veldetra.app.domain.model.login.LoginStateModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState

/**
 * The private constructor means the class is never instantiated and only serves to scope the
 * nested types.
 */
class UserNameLoginContract private constructor() {
    /**
     * The defaults give the initial state: not loading and a fresh LoginStateModel.
     */
    data class State(
        val isLoading: Boolean = false,
        val loginState: LoginStateModel = LoginStateModel(),
        val error: String = "",
    ) : ViewState

    sealed class Event : ViewEvent {
        data object OnLoginButtonClick : Event()
    }

    sealed class Effect : ViewSideEffect {
        /**
         * The type defaults to Error, and the action label and its click handler are both
         * optional.
         */
        data class ShowSnackBar(
            val message: String = "",
            val snackBarType: SnackBarType = SnackBarType.Error,
            val actionLabel: String? = null,
            val onActionClick: (() -> Unit)? = null,
        ) : Effect()

        sealed class Navigation : Effect() {
            data object ToMainScreen : Navigation()
        }
    }
}
