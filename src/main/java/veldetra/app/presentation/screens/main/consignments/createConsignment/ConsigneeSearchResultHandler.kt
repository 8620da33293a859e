/*
 * Turns each state of a consignee search into view model updates: the loading flag, the sender
 * consignee list and snackbar effects. Loading raises the flag. A successful reply with a true
 * result replaces the list, and one with a false result shows the reply's message. An error shows
 * a mapped message with a retry action.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import android.util.Log

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignee.SearchConsigneeResponse
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.contract.CreateConMainScreenContract
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.senderSection.contract.SenderSectionScreenContract

/**
 * The event is the one that started the search, and only the error branch reads it, to rebuild the
 * retry.
 */
internal fun CreateConVm.handleConsigneeResult(
    resource: Resource<SearchConsigneeResponse>,
    event: CreateConBaseEvent
) {
    when (resource) {

        is Resource.Loading -> {
            _senderConsigneesLoading.value = true
            Log.d("consigneeTest", "loading state ")
        }

        is Resource.Success -> {
            Log.d("consigneeTest", "success  state ${resource.data} ")
            // Cleared before the result is checked, so both outcomes of a successful reply end the
            // loading state.
            _senderConsigneesLoading.value = false
            if (resource.data.result) {
                // Clearing before adding replaces the list, so an earlier search's consignees do
                // not linger. A false result leaves the old list untouched.
                _senderConsignees.clear()
                _senderConsignees.addAll(resource.data.consignees)
            } else {
                setEffect {
                    CreateConMainScreenContract.Effect.ShowSnackBar(
                        resource.data.message
                    )
                }
            }
        }

        is Resource.Error -> {
            _senderConsigneesLoading.value = false
            Log.d("consigneeTest", "error state ")
            setEffect {
                CreateConMainScreenContract.Effect.ShowSnackBar(
                    errorMessageMapper.mapErrorToMessage(resource.exception),
                    SnackBarType.Error,
                    fetchStringResource.idToMessage(R.string.retry),
                    {
                        // Retry repeats the same mobile search
                        setEvent(
                            SenderSectionScreenContract.Event.OnSearchMobile((event as SenderSectionScreenContract.Event.OnSearchMobile).mobile)
                        )
                    }
                )
            }
        }
    }
}
