/*
 * Maps each state of a consignee search result onto view-model state and one-off effects. Loading
 * raises the receiver consignee loading flag, Success clears it and either replaces the consignee
 * list or shows the server's message, and Error clears it and shows a retry snackbar.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import android.util.Log
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignee.SearchConsigneeResponse
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.contract.CreateConMainScreenContract
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.receiverSection.contract.ReceiverSectionScreenContract

/**
 * The event parameter is read only by the retry action.
 */
internal suspend fun CreateConVm.handleConsigneeResult(
    event: CreateConBaseEvent,
    result: Resource<SearchConsigneeResponse>
) {
    if (result is Resource.Loading) {
        _receiverConsigneesLoading.value = true
        Log.d("consigneeTest", "loading state ")
    }
    if (result is Resource.Success) {
        val response = result.data
        Log.d("consigneeTest", "success  state $response ")
        _receiverConsigneesLoading.value = false
        // A false result leaves the current list untouched and shows response.message as a plain
        // snackbar.
        if (response.result) {
            // Clearing before adding makes the list hold only this search's consignees, not those
            // of an earlier search.
            _receiverConsignees.clear()
            _receiverConsignees.addAll(response.consignees)
        } else {
            setEffect {
                CreateConMainScreenContract.Effect.ShowSnackBar(message = response.message)
            }
        }
    }
    if (result is Resource.Error) {
        val exception = result.exception
        _receiverConsigneesLoading.value = false
        Log.d("consigneeTest", "error state ")
        val message = errorMessageMapper.mapErrorToMessage(exception)
        // The retry action sends OnSearchMobile again with the mobile number taken from event.
        setEffect {
            CreateConMainScreenContract.Effect.ShowSnackBar(
                message = message,
                snackBarType = SnackBarType.Error,
                actionLabel = fetchStringResource.idToMessage(R.string.retry),
                onActionClick = {
                    // Retry the search with the same mobile number
                    setEvent(
                        ReceiverSectionScreenContract.Event.OnSearchMobile(
                            (event as ReceiverSectionScreenContract.Event.OnSearchMobile).mobile
                        )
                    )
                }
            )
        }
    }

}
