/*
 * Groups the wallet screen's event, state and effect types, each built on the base screen
 * package's ViewEvent, ViewState or ViewSideEffect.
 */
package veldetra.app.presentation.screens.main.profile.wallet.contract

import veldetra.app.domain.model.profile.wallet.credit.FetchCreditModel
import veldetra.app.domain.model.profile.wallet.transactions.TransactionList
import veldetra.app.domain.model.profile.wallet.withdraw.WithdrawModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState

class WalletScreenContract {
  sealed class Event : ViewEvent {
    data object OnInitScreen : Event()

    data object OnWithdrawBtnClick : Event()

    data object OnDateSectionClick : Event()

    data object OnBackBtnClick : Event()

    data object OnSpecificDayClick : Event()

    data object OnCancelWithdrawIconClick : Event()

    data object OnSubmitWithdrawBtnClick : Event()

    /**
     * Carries the typed text as a String, not a number.
     */
    data class OnWithdrawAmountChange(
      val amount: String,
    ) : Event()

    /**
     * Nested under Event, so a when can match calendar events as one group or one by one.
     */
    sealed class CalendarEvents : Event() {
      data object OnCalendarBackBtn : CalendarEvents()

      data object OnCalendarSubmitClick : CalendarEvents()
    }
  }

  /**
   * Every field has a default, so State() is the starting screen: not loading, no models, calendar
   * and withdraw panel hidden, and an empty amount.
   */
  data class State(
    val withdrawLoading: Boolean = false,
    val transactionsModel: TransactionList? = null,
    val withdrawModel: WithdrawModel? = null,
    val fetchCreditModel: FetchCreditModel? = null,
    val error: String = "",
    val showCalendar: Boolean = false,
    val showWithdrawContent: Boolean = false,
    val withdrawAmount: String = "",
  ) : ViewState

  sealed class Effect : ViewSideEffect {
    sealed class Navigation : Effect() {
      data object BackToProfileScreen : Navigation()
    }
    /**
     * Defaults to an error snackbar with no action button, since actionLabel and onActionClick are
     * both null.
     */
    data class ShowSnackBar(
      val message: String = "",
      val snackBarType: SnackBarType = SnackBarType.Error,
      val actionLabel: String? = null,
      val onActionClick: (() -> Unit)? = null,
    ) : Effect()
  }
}
