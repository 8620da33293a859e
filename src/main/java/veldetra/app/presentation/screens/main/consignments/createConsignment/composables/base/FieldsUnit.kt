package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base

import veldetra.app.presentation.R

/**
 * The unit shown in parentheses after a field's title.
 */
enum class FieldsUnit(val textStringResId: Int) {
    KILOGRAM(R.string.Kilogram),
    CENTIMETER(R.string.Centimeter),
    RIAL(R.string.Rial)
}
