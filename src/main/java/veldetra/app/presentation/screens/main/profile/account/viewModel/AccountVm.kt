/*
 * Backs the account screen with the user's main info. setInitialState gives a starting state with
 * an empty profile. The init block then fetches the info once and copies its fields over that
 * state. Back-button clicks leave state alone and become a navigation effect.
 */
package veldetra.app.presentation.screens.main.profile.account.viewModel

import veldetra.app.domain.model.home.profile.UserProfileStateModel
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.screens.main.profile.account.contract.AccountScreenContract
import javax.inject.Inject

class AccountVm @Inject constructor(
    private val fetchUserUseCase: FetchUserMainInfoUseCase
) : BaseViewModel<AccountScreenContract.State, AccountScreenContract.Event, AccountScreenContract.Effect>() {

    init {
        // invoke is called directly, not in a coroutine, so the fetch runs on the thread that
        // creates the view model.
        val userMainInfo = fetchUserUseCase.invoke()
        setState {
            // Each field is copied by hand into UserProfileStateModel, so a field added to the use
            // case result only reaches the screen if it is also added here.
            copy(
                isLoading = false,
                userData = UserProfileStateModel(
                    fullName = userMainInfo.fullName,
                    nationalCode = userMainInfo.nationalCode,
                    mobile = userMainInfo.mobile,
                    userCode = userMainInfo.userCode,
                    userName = userMainInfo.userName,
                )
            )
        }
    }

    override fun setInitialState(): AccountScreenContract.State {
        return AccountScreenContract.State(
            isLoading = false,
            userData = UserProfileStateModel(),
        )
    }

    override fun handleEvents(event: AccountScreenContract.Event) {
        when (event) {
            // The back press emits BackToProfileScreen as a side effect rather than a state
            // change.
            AccountScreenContract.Event.OnBackBtnClick -> setEffect {
                AccountScreenContract.Effect.Navigation.BackToProfileScreen
            }
        }
    }
}
