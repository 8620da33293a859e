/*
 * Stores newList through sortedConsUseCase as the sorted order for the consignment type currently
 * in the view state.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel

suspend fun MapsRusnheetVM.insertSortedCons(newList: List<ConModel>) {
sortedConsUseCase.insertSortedCons(
viewState.value.consignmentType.id,
newList
)
}
