package veldetra.app.presentation.screens.base

/**
 * Marker types of the MVI contracts: each screen's State, Event and Effect implement one of these.
 */
interface ViewState

interface ViewEvent

interface ViewSideEffect
