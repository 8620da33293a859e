/*
 * Pairs a consignment number string with its integer sorting number.
 */
package veldetra.app.domain.model.util.conSorting

data class ConSortingModel(
    val consignmentNumber: String,
    val sortingNumber: Int
)
