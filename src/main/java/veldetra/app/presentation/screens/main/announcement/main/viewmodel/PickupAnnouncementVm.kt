/*
 * Loads pickup announcements and turns this screen's events into state changes, phone or map
 * intents, or a navigation effect. handleEvents is the only entry point. Both OnInitScreen and
 * OnRefreshCons go through fetchCons, which collects the use case's Resource flow on
 * Dispatchers.IO and writes the loading flag, consignment list and error text into State through
 * setState. Location and phone taps pass the tapped consignment's sender geo or mobile number,
 * with the event's context, to intent helpers. An item tap emits a navigation effect that carries
 * that consignment. fetchJob is the only mutable field.
 */
package veldetra.app.presentation.screens.main.announcement.main.viewmodel

import androidx.lifecycle.viewModelScope
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.usecase.home.announcement.FetchPickupAnnouncementsUseCase
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.screens.main.announcement.main.contract.PickupAnnouncementScreenContract
import veldetra.app.presentation.screens.main.announcement.main.contract.PickupAnnouncementScreenContract.Effect
import veldetra.app.presentation.screens.main.announcement.main.contract.PickupAnnouncementScreenContract.Event
import veldetra.app.presentation.screens.main.announcement.main.contract.PickupAnnouncementScreenContract.State
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.sendCallIntent
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.sendLocationIntent
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class PickupAnnouncementVm @Inject constructor(
    private val fetchPickupAnnouncementsUseCase: FetchPickupAnnouncementsUseCase,
    internal val errorMessageMapper: ErrorMessageMapper,
    private val fetchStringResource: FetchStringResource,
) : BaseViewModel<
        PickupAnnouncementScreenContract.State,
        PickupAnnouncementScreenContract.Event,
        PickupAnnouncementScreenContract.Effect>() {
    override fun setInitialState() = State()
    /**
     * Holds the collection started by the latest fetchCons so the next call can cancel it; null
     * until the first fetch.
     */
    private var fetchJob: Job? = null
    private fun fetchCons() {
        // Each init or refresh cancels the earlier collection before starting a new one, so only
        // one fetch updates state at a time.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(Dispatchers.IO) {
            // Loading, Success and Error are tested with separate ifs, so each emission only
            // touches the fields that belong to its own case.
            fetchPickupAnnouncementsUseCase.invoke().onEach {
                if (it is Resource.Loading) setState { copy(isLoading = true) }
                if (it is Resource.Success) {
                    val result = it.data
                    // Any Success clears isLoading and an earlier error text, even when
                    // result.result is false; in that case consList keeps whatever the previous
                    // successful fetch stored.
                    setState { copy(isLoading = false, networkErrorMessage = null) }
                    if (result.result) {
                        setState {
                            copy(
                                consList = result.objects.cons

                            )
                        }
                    }
                }
                if (it is Resource.Error) {
                    // The exception becomes display text through ErrorMessageMapper, and isLoading
                    // is reset in the same copy so the spinner does not stay on after a failure.
                    setState { copy(isLoading = false, networkErrorMessage = errorMessageMapper.mapErrorToMessage(it.exception)) }
                }
            }.collect()
        }
    }


    override fun handleEvents(event: PickupAnnouncementScreenContract.Event) {
        // OnBackBtnClick is matched but changes no state and emits no effect here.
        when (event) {
            is PickupAnnouncementScreenContract.Event.OnBackBtnClick -> {
            }

            Event.OnInitScreen -> {
                fetchCons()

            }

            is Event.OnLocationIconClick -> sendLocationIntent(
                context = event.context,
                geo = event.consignment.sender.geo
            )

            is Event.OnPhoneIconClick -> {
                event.consignment.let { consignmentData ->
                    sendCallIntent(
                        context = event.context,
                        mobileNumber = consignmentData.sender.mobile
                    )
                }
            }

            is Event.OnConsignmentItemClick -> {
               // The whole tapped consignment travels in the navigation effect, so the next screen
               // gets it without a new fetch.
               setEffect {
                   Effect.Navigation.NavigateToCreateConsignmentScreen(consignment = event.consignment)
               }
            }

            // A refresh takes the same path as screen init, cancelling any collection still
            // running.
            Event.OnRefreshCons -> fetchCons()
        }
    }


}
