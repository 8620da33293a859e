/*
 * Scanner target: a single item, a range start, a range end, or none.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.composable

enum class ScannerMode { SINGLE, RANGE_START, RANGE_END, NONE }
