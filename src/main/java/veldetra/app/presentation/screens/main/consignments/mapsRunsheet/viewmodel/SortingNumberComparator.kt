/*
 * Orders consignments by ascending sortingNumber, and two consignments with equal numbers compare
 * as 0.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel

class SortingNumberComparator<T> : Comparator<ConModel> {
override fun compare(a: ConModel, b: ConModel): Int =
compareValues(a.sortingNumber, b.sortingNumber)
}
