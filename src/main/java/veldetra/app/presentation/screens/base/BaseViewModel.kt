/*
 * Keeps a screen's state in a Compose state object, passes events through a shared flow to the
 * subclass's handler, and queues one-time effects in a channel. Subclasses supply the first state
 * and the handler; collection and sending run in viewModelScope.
 */
package veldetra.app.presentation.screens.base

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow

abstract class BaseViewModel<UiState : ViewState, Event : ViewEvent, Effect : ViewSideEffect> :
    ViewModel() {

    init {
        Log.d("viewModel_lifeCycle", "${this::class.java.simpleName} created with hashcode: ${this.hashCode()} ")
    }

    private val initialState: UiState by lazy { setInitialState() }
    private val _viewState: MutableState<UiState> = mutableStateOf(initialState)
    val viewState: State<UiState> = _viewState

    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()

    /**
     * This block must stay below _event, because initializers run in order and the collector would
     * otherwise read an uninitialized flow.
     */
    init {
        subscribeToEvents()
    }

    // Use Channel for one-time events
    private val _effect = Channel<Effect>(Channel.BUFFERED)
    val effect = _effect.receiveAsFlow()


    override fun onCleared() {
        super.onCleared()
        Log.d("viewModel_lifeCycle", "${this::class.java.simpleName} cleared with hashcode: ${this.hashCode()} ")
    }

    abstract fun setInitialState(): UiState

    abstract fun handleEvents(event: Event)

    // Called from IO coroutines too: the lock stops two updates from overwriting each other.
    @Synchronized
    fun setState(reducer: UiState.() -> UiState) {
        // The reducer gets the current state as its receiver; for example, setState {
        // copy(isLoading = true) } keeps the other fields unchanged.
        val newState = viewState.value.reducer()
        _viewState.value = newState
    }

    private fun subscribeToEvents() {
        viewModelScope.launch {
            _event.collect { handleEvents(it) }
        }
    }

    fun setEvent(event: Event) {
        // emit is launched because a MutableSharedFlow with no buffer suspends until the collector
        // takes the event.
        viewModelScope.launch { _event.emit(event) }
    }

    fun setEffect(builder: () -> Effect) {
        val effectValue = builder()
        Log.d("destinationScroll", "Sending effect: ${effectValue::class.simpleName}")
        viewModelScope.launch {
            // A buffered channel holds effects sent while no one collects, and receiveAsFlow hands
            // each effect to a single collector.
            _effect.send(effectValue)
        }
    }
}
