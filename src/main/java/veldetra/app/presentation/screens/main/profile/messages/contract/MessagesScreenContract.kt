/*
 * Declares the messages screen's State, Event and Effect types. State holds an optional messages
 * list, events cover screen start and back clicks, and effects cover navigating back to profile
 * and showing a snackbar.
 */
package veldetra.app.presentation.screens.main.profile.messages.contract

import veldetra.app.domain.model.profile.messages.MessagesList
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState

/**
 * The private constructor prevents instances; the class only groups the nested types.
 */
class MessagesScreenContract private constructor() {
    data class State(
        val messageList: MessagesList? = null
    ) : ViewState

    sealed class Event : ViewEvent {
        data object OnBackBtnClick : Event()
        data object OnInitScreen : Event()
    }

    sealed class Effect : ViewSideEffect {
        sealed class Navigation : Effect() {
            data object BackToProfileScreen : Navigation()
        }

        data class ShowSnackBar(
            val message: String = "",
            val snackBarType: SnackBarType = SnackBarType.Error
        ) : Effect()
    }
}
