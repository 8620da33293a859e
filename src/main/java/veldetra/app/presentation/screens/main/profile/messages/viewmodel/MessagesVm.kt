/*
 * Drives the messages screen by turning screen events into state and effects. The back event
 * becomes a navigation effect, and the init event starts loading messages. Loading collects the
 * fetch use case's flow in viewModelScope and maps each Resource emission to a new MessagesList in
 * state. Failures also raise a snackbar effect.
 */
package veldetra.app.presentation.screens.main.profile.messages.viewmodel

import androidx.lifecycle.viewModelScope
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.profile.messages.MessagesList
import veldetra.app.domain.usecase.home.profile.messages.FetchMessagesUseCase
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.screens.main.profile.messages.contract.MessagesScreenContract
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class MessagesVm @Inject constructor(
    private val fetchMessagesUseCase: FetchMessagesUseCase,
    private val fetchStringResource: FetchStringResource,
    internal val errorMessageMapper: ErrorMessageMapper
) : BaseViewModel<MessagesScreenContract.State,
        MessagesScreenContract.Event,
        MessagesScreenContract.Effect>() {
    override fun setInitialState(): MessagesScreenContract.State {
        return MessagesScreenContract.State()
    }

    override fun handleEvents(event: MessagesScreenContract.Event) {
        when (event) {
            MessagesScreenContract.Event.OnBackBtnClick -> setEffect {
                MessagesScreenContract.Effect.Navigation.BackToProfileScreen
            }
            // Each init event launches its own collection, so two init events run two fetches side
            // by side.
            MessagesScreenContract.Event.OnInitScreen -> {
                performApiCall()
            }
        }
    }

    private fun performApiCall() {
        viewModelScope.launch {
            // onEach does the work and collect() only drives the flow. It runs until the flow
            // completes or viewModelScope is cancelled.
            fetchMessagesUseCase().onEach {
                // Loading swaps in an empty list flagged as loading, so any messages shown before
                // are dropped.
                if (it is Resource.Loading) setState {
                    copy(
                        MessagesList(loading = true)
                    )
                }

                if (it is Resource.Success) {
                    val data = it.data
                    // A success whose result is false still stores its data below. The snackbar
                    // only shows the message the response carries.
                    if (!data.result) setEffect {
                        MessagesScreenContract.Effect.ShowSnackBar(data.message)
                    }

                    setState {
                        copy(
                            data
                        )
                    }
                }
                if (it is Resource.Error) {
                    val exception = it.exception
                    // On error the list is reset to an empty one with loading off, and then the
                    // mapped error is shown as an Error snackbar.
                    setState {
                        copy(
                            MessagesList(loading = false)
                        )
                    }

                    setEffect {
                        MessagesScreenContract.Effect.ShowSnackBar(
                            message = errorMessageMapper.mapErrorToMessage(exception),
                            snackBarType = SnackBarType.Error
                        )
                    }
                }
            }.collect()
        }
    }
}
