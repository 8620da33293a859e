/*
 * Names which bound of a range, start or end, is meant.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.composable

enum class RangeField { START, END }
