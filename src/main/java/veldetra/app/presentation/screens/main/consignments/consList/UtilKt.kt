/*
 * Holds a top-level helper for the consignments list that takes the list use case and a
 * consignment type id.
 */
package veldetra.app.presentation.screens.main.consignments.consList

import veldetra.app.domain.usecase.home.consignments.consignmentList.GetConsignmentsListUseCase

fun getSortedCons(getConsignmentsListUseCase: GetConsignmentsListUseCase, consignmentTypeId: Int) {
}
