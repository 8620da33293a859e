/*
 * Holds the profile screen's contract. User actions arrive as Event values. The screen is drawn
 * from one immutable State. One-off outcomes, navigation or a snackbar, are sent as Effect values.
 */
package veldetra.app.presentation.screens.main.profile.profile.contract

import android.graphics.Bitmap
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState

class ProfileScreenContract {
    /**
     * Each profile interaction maps to one case, and only image upload and the enable switch carry
     * data.
     */
    sealed class Event : ViewEvent {
        data object OnMessagesSectionClick : Event()
        data object OnCustomerSupportSectionClick : Event()
        data object OnWalletSectionClick : Event()
        data object OnChangePasswordSectionClick : Event()
        data object OnAccountSectionClick : Event()
        data object OnLogOutBtnClick : Event()
        data class OnUploadImage(val bitmap: Bitmap) : Event()
        data class OnEnableSwitchChanged(val enable: Boolean) : Event()
    }

    data class State(
        val userFullName: String = "",
        val userNo: String = "",
        val userMobile: String = "",
        val userPicture: String = "",
        val isLoading: Boolean = false,
        val userEnable: UserEnableSwitchState = UserEnableSwitchState(false, ""),
        val error: String = "",
        val versionCode: String = ""
    ) : ViewState

    data class UserEnableSwitchState(
        val isLoading: Boolean,
        val message: String = "",
        val enable: Boolean = false,
    )


    sealed class Effect : ViewSideEffect {

        sealed class Navigation : Effect() {
            data object ToWalletScreen : Navigation()

            data object ToAccountScreen : Navigation()

            data object ToCustomerSupportScreen : Navigation()

            data object ToMessagesScreen : Navigation()

            data object ToChangePasswordScreen : Navigation()

            data object BackToHomeScreen : Navigation()
        }

        /**
         * Every field has a default, so ShowSnackBar() alone gives an error snackbar with no
         * action. Because onActionClick is a lambda, copies holding different lambdas compare
         * unequal.
         */
        data class ShowSnackBar (
            val message: String = "",
            val snackBarType: SnackBarType = SnackBarType.Error,
            val actionLabel: String? = null,
            val onActionClick: (()-> Unit)? = null
        ): Effect()
    }

}
