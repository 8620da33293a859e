/*
 * Drives the support form: handleEvents copies subject and message edits into state, turns back
 * and cancel into the same back-navigation effect, and on submit sends the current text through
 * SupportMessageUseCase. The resulting flow of Resource values is collected in viewModelScope.
 * Loading is switched on first, and then the form is either cleared with a snackbar that reports
 * the server's result, or the text is kept and a mapped error snackbar is shown.
 */
package veldetra.app.presentation.screens.main.profile.support.viewModel

import androidx.lifecycle.viewModelScope

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.usecase.home.profile.supportMessage.SupportMessageUseCase
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.screens.main.profile.support.contract.SupportScreenContract
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource

import javax.inject.Inject

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SupportVm @Inject constructor(
    private val supportMessageUseCase: SupportMessageUseCase,
    private val errorMessageMapper: ErrorMessageMapper,
    private val fetchStringResource: FetchStringResource,
) : BaseViewModel<SupportScreenContract.State, SupportScreenContract.Event, SupportScreenContract.Effect>() {
    override fun setInitialState(): SupportScreenContract.State {
        return SupportScreenContract.State()
    }

    override fun handleEvents(event: SupportScreenContract.Event) {
        when(event){
            is SupportScreenContract.Event.OnSubmitBtnClick -> performSendMessage()
            is SupportScreenContract.Event.OnMessageTextChange -> setState { copy(message = event.text) }
            is SupportScreenContract.Event.OnBackBtnClick -> setEffect { SupportScreenContract.Effect.Navigation.BackToProfileScreen }
            is SupportScreenContract.Event.OnCancelBtnClick -> setEffect { SupportScreenContract.Effect.Navigation.BackToProfileScreen }
            is SupportScreenContract.Event.OnSubjectTextChange -> setState { copy(subject = event.text) }
        }
    }
    private fun performSendMessage(){
        viewModelScope.launch {
            // Subject and message are read once here, so edits made after submit do not change
            // what is sent.
            this@SupportVm.supportMessageUseCase(viewState.value.subject,viewState.value.message)
                .onEach {
                    if (it is Resource.Loading){
                        setState { copy(loading = true) }
                    }
                    if (it is Resource.Success){
                        // A Success can still carry result false, and in that case the server's
                        // message is shown as an error snackbar.
                        val type =  if (it.data.result) SnackBarType.Success else SnackBarType.Error
                        setEffect { SupportScreenContract.Effect.ShowSnackBar(message = it.data.message, snackBarType = type)  }
                        // Replacing the state with a fresh State clears subject, message and
                        // loading in one step, so no separate loading reset is needed.
                        setState { SupportScreenContract.State() }
                    }
                    if (it is Resource.Error){
                        // Only loading is turned off here, so the typed subject and message stay
                        // in place for another attempt.
                        setState { copy(loading = false) }
                        setEffect { SupportScreenContract.Effect.ShowSnackBar(message = errorMessageMapper.mapErrorToMessage(it.exception), snackBarType = SnackBarType.Error) }
                    }
                }.collect()
        }
    }

}
