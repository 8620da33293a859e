/*
 * SelectedDay.None has no matching SelectableDayButtonUi entry.
 */
package veldetra.app.presentation.screens.main.reports.composable

sealed class SelectedDay {
    data object None : SelectedDay()
    data object Today : SelectedDay()
    data object Yesterday : SelectedDay()
}
