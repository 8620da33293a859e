/*
 * Declares the change-password screen's contract. Events cover typing into each password field,
 * submitting and going back. State holds the three entered texts plus a loading flag, and Effect
 * covers navigation and snackbars.
 */
package veldetra.app.presentation.screens.main.profile.changePassword.contract

import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState

object ChangePasswordContract {

    sealed class Event : ViewEvent {
        data object OnBackBtnClick : Event()
        data object OnSubmitBtnClick : Event()
        data class OldPasswordChange(val pass: String) : Event()
        data class NewPasswordChange(val pass: String) : Event()
        data class ConfirmPasswordChange(val pass: String) : Event()
    }

    /**
     * Holds the raw input texts; nothing here checks that newPassword matches confirmNewPassword.
     */
    data class State(
        val oldPassword: String = "",
        val newPassword: String = "",
        val confirmNewPassword: String = "",
        val loading: Boolean = false,
    ) : ViewState

    sealed class Effect : ViewSideEffect {
        sealed class Navigation : Effect() {
            data object BackToProfileScreen : Navigation()
        }

        /**
         * actionLabel and onActionClick are both optional, which allows a snackbar with an action
         * button and its callback. Because a lambda is a field, equality between two ShowSnackBar
         * values depends on the callback as well.
         */
        data class ShowSnackBar(
            val message: String = "",
            val snackBarType: SnackBarType = SnackBarType.Error,
            val actionLabel: String? = null,
            val onActionClick: (() -> Unit)? = null,
        ) : Effect()
    }
}
