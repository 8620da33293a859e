/*
 * Drives the wallet screen by turning UI events into contract State changes, one-shot effects and
 * calls on WalletUseCase for credit, withdrawal and a date-filtered transaction list. Each call
 * collects a flow of Resource values in viewModelScope and maps Loading, Success and Error into
 * State fields, or into snackbars whose retry action runs the same call again. The selected date
 * range is kept in a separate Compose state and is read only when a transaction fetch starts, so
 * it must be set before the event that triggers the fetch. Only the transaction load keeps its
 * Job, so a newer request cancels the older one.
 */
package veldetra.app.presentation.screens.main.profile.wallet.viewModel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.profile.wallet.transactions.TransactionList
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.home.profile.wallet.WalletUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.screens.main.profile.wallet.contract.WalletScreenContract
import veldetra.app.presentation.screens.main.profile.wallet.contract.WalletScreenContract.Effect
import veldetra.app.presentation.screens.main.profile.wallet.contract.WalletScreenContract.Event
import veldetra.app.presentation.screens.main.reports.SelectedDate
import veldetra.app.presentation.util.calendar.getSelectedIntervalMillis
import veldetra.app.presentation.util.calendar.getTodayDate
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class WalletVm @Inject constructor(
    private val fetchUserUseCase: FetchUserMainInfoUseCase,
    private val walletUseCase: WalletUseCase,
    val fetchStringResource: FetchStringResource,
    val errorMessageMapper: ErrorMessageMapper,
) : BaseViewModel<WalletScreenContract.State, Event, Effect>() {

    /**
     * Starts as the pair from getTodayDate(), changes only through setIntervalTime, and is read by
     * fetchTransactions.
     */
    private val _intervalTime: MutableState<Pair<SelectedDate, SelectedDate>> =
        mutableStateOf(getTodayDate())
    val intervalTime: State<Pair<SelectedDate, SelectedDate>> = _intervalTime

    /**
     * Only stores the range and starts no fetch; the list changes on the next
     * OnCalendarSubmitClick, OnSpecificDayClick or OnInitScreen.
     */
    fun setIntervalTime(startDate: SelectedDate, endDate: SelectedDate) {
        _intervalTime.value = Pair(first = startDate, second = endDate)
    }

    override fun setInitialState(): WalletScreenContract.State =
        WalletScreenContract.State(withdrawLoading = false)

    override fun handleEvents(event: Event) {
        when (event) {
            is Event.OnBackBtnClick -> setEffect { Effect.Navigation.BackToProfileScreen }
            is Event.OnDateSectionClick -> setState { copy(showCalendar = true) }

            Event.CalendarEvents.OnCalendarBackBtn -> setState { copy(showCalendar = false) }

            // fetchTransactions reads intervalTime when it is called, so the range chosen in the
            // calendar must already be stored before submit.
            Event.CalendarEvents.OnCalendarSubmitClick -> {
                fetchTransactions()
                setState { copy(showCalendar = false) }
            }

            is Event.OnSpecificDayClick -> {
                // Nothing is read from the event itself; the fetch uses whatever range
                // intervalTime holds at that moment.
                fetchTransactions()
            }

            is Event.OnWithdrawBtnClick -> {
                setState { copy(showWithdrawContent = true) }
            }

            is Event.OnWithdrawAmountChange -> {
                setState { copy(withdrawAmount = event.amount) }
            }

            Event.OnCancelWithdrawIconClick -> {
                setState { copy(showWithdrawContent = false) }
            }

            Event.OnSubmitWithdrawBtnClick -> {
                performWithdrawAction()
            }

            // Launches two independent coroutines, so the credit and transaction results can
            // arrive in either order.
            Event.OnInitScreen -> {
                fetchCredit()
                fetchTransactions()
            }
        }
    }

    /**
     * Unlike the transaction load, this keeps no Job, so each call or retry starts another
     * collector alongside any that are still running.
     */
    private fun fetchCredit() {
        viewModelScope.launch {
            walletUseCase.fetchCredit().onEach { resource ->
                // No loading indicator is shown for the credit
                if (resource is Resource.Loading) {
                }

                // Success also prefills withdrawAmount with the full credit amount, overwriting
                // any amount the user has already typed, for example when a retry finishes late.
                if (resource is Resource.Success) {
                    val model = resource.data
                    setState {
                        copy(
                            fetchCreditModel = model,
                            withdrawAmount = model.amount
                        )
                    }
                }

                if (resource is Resource.Error) {
                    val exception = resource.exception
                    val snackBarMessage = errorMessageMapper.mapErrorToMessage(exception)
                    setEffect {
                        Effect.ShowSnackBar(
                            message = snackBarMessage,
                            snackBarType = SnackBarType.Error,
                            actionLabel = fetchStringResource.idToMessage(R.string.retry),
                            onActionClick = { fetchCredit() }
                        )
                    }
                }
            }.collect()
        }
    }

    /**
     * withdrawAmount is read once, when the call launches; a retry from the snackbar reads the
     * then-current value again.
     */
    fun performWithdrawAction() {
        viewModelScope.launch {
            walletUseCase.withdraw(viewState.value.withdrawAmount).onEach { resource ->
                if (resource is Resource.Loading) {
                    setState { copy(withdrawLoading = true) }
                }

                if (resource is Resource.Success) {
                    val model = resource.data

                    // A Success resource can still carry a refusal in model.result, which chooses
                    // Success or Error styling; the message text comes from the model in both
                    // cases.
                    setEffect {
                        Effect.ShowSnackBar(
                            message = model.message,
                            snackBarType = if (model.result) SnackBarType.Success else SnackBarType.Error
                        )
                    }
                    setState { copy(withdrawLoading = false) }

                }

                if (resource is Resource.Error) {
                    val exception = resource.exception

                    // Loading is cleared before the error message is mapped, so the button is
                    // usable again when the snackbar appears.
                    setState { copy(withdrawLoading = false) }

                    val snackBarMessage = errorMessageMapper.mapErrorToMessage(exception)

                    setEffect {
                        Effect.ShowSnackBar(
                            message = snackBarMessage,
                            snackBarType = SnackBarType.Error,
                            actionLabel = fetchStringResource.idToMessage(R.string.retry),
                            onActionClick = { performWithdrawAction() }
                        )
                    }
                }
            }.collect()
        }
    }

    /**
     * Holds the latest transaction load so the next call can cancel it; this stops results for an
     * older range from overwriting those for a newer one.
     */
    private var transactionsJob: Job? = null

    private fun fetchTransactions() {
        // The range is converted to millis before the old job is cancelled, so this request keeps
        // the range present at call time, even if setIntervalTime runs while the request is in
        // flight.
        val intervalMillisPair = getSelectedIntervalMillis(intervalTime.value.first, intervalTime.value.second)

        transactionsJob?.cancel()
        transactionsJob = viewModelScope.launch {
            walletUseCase.fetchTransactions(
                from = intervalMillisPair.first,
                to = intervalMillisPair.second
            ).onEach { resource ->
                if (resource is Resource.Loading) {
                    setState { copy(transactionsModel = TransactionList(loading = true)) }
                }

                if (resource is Resource.Success) {
                    val model = resource.data
                    // The list is emptied first and filled only when model.result is true; when it
                    // is false, the list stays empty with loading off and a snackbar of the
                    // default type shows the model's message.
                    setState { copy(transactionsModel = TransactionList(loading = false)) }

                    if (model.result) {
                        setState { copy(transactionsModel = TransactionList(items = model.items, loading = false)) }
                    } else {
                        setEffect {
                            Effect.ShowSnackBar(
                                message = model.message,
                            )
                        }
                    }
                }

                if (resource is Resource.Error) {
                    val exception = resource.exception
                    // On failure, the list is emptied too, so items from a previous range do not
                    // remain under the new dates.
                    setState { copy(transactionsModel = TransactionList(loading = false)) }
                    val snackBarMessage = errorMessageMapper.mapErrorToMessage(exception)

                    setEffect {
                        // Retry calls fetchTransactions again, which reads the current
                        // intervalTime rather than the range of the request that failed.
                        Effect.ShowSnackBar(
                            message = snackBarMessage,
                            snackBarType = SnackBarType.Error,
                            actionLabel = fetchStringResource.idToMessage(R.string.retry),
                            onActionClick = { fetchTransactions() }
                        )
                    }
                }
            }.collect()
        }
    }

}
