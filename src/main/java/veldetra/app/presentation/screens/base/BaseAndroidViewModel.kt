/*
 * Extends the view-model base with a Context reference that is set to null once the view model is
 * cleared.
 */
package veldetra.app.presentation.screens.base

import android.content.Context

abstract class BaseAndroidViewModel<UiState : ViewState, Event : ViewEvent, Effect : ViewSideEffect>
    (private var application: Context?) : BaseViewModel<UiState, Event, Effect>() {


    override fun onCleared() {
        super.onCleared()
        application = null
    }
}
