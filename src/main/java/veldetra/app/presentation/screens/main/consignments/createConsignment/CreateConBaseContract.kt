package veldetra.app.presentation.screens.main.consignments.createConsignment

import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState

/**
 * Common parents of the main screen's and the four sections' contracts, which all share CreateConVm.
 */
interface CreateConBaseState : ViewState

interface CreateConBaseEvent : ViewEvent

interface CreateConBaseEffect : ViewSideEffect
