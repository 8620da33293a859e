/*
 * Declares the support screen's contract: the events the UI sends to SupportVm, the form state it
 * renders, and one-shot effects that either navigate back to the profile screen or show a
 * snackbar.
 */
package veldetra.app.presentation.screens.main.profile.support.contract

import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState

object SupportScreenContract {
     sealed class Event : ViewEvent {
         object OnSubmitBtnClick : Event()
         object OnCancelBtnClick : Event()
         object OnBackBtnClick : Event()
         data class OnSubjectTextChange(val text:String) : Event()
         data class OnMessageTextChange(val text:String) : Event()

     }

     /**
      * The all-default instance is the empty form, and SupportVm puts it back after a send that
      * returns Success.
      */
     data class State(
         val subject : String ="",
         val message : String = "",
         val loading : Boolean= false,
     ) : ViewState

     sealed class Effect : ViewSideEffect {
         sealed class Navigation : Effect() {
             object BackToProfileScreen : Navigation()
         }
         data class ShowSnackBar(val message: String = "",val snackBarType: SnackBarType = SnackBarType.Error) : Effect()

     }
}
