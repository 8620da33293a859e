package veldetra.app.presentation.screens.main.profile.wallet.viewModel

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import veldetra.app.data.remote.api.profile.ProfileApis
import veldetra.app.data.remote.repository_impl.profile.ProfileRepositoryImpl
import veldetra.app.domain.usecase.home.profile.wallet.WalletUseCase
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.ScreensBackend
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.effects
import veldetra.app.presentation.screens.main.profile.wallet.contract.WalletScreenContract.Effect
import veldetra.app.presentation.screens.main.profile.wallet.contract.WalletScreenContract.Event

/** The wallet: credit and today's transactions on entry, then withdrawals the server takes or refuses. */
@RunWith(AndroidJUnit4::class)
class WalletVmTest {
    private val env = ScreensBackend().apply { logIn() }
    private val vm = WalletVm(env.fetchUser, WalletUseCase(ProfileRepositoryImpl(env.retrofit.create(ProfileApis::class.java), env.safeApiCall)),
        env.strings, env.errorMessageMapper)
    private val effects = vm.effects()

    @After
    fun stop() = env.stop()

    @Test
    fun entryShowsTheCreditAndOnlyTodaysTransactions() {
        vm.setEvent(Event.OnInitScreen)
        awaitUntil { vm.viewState.value.fetchCreditModel != null && vm.viewState.value.transactionsModel?.loading == false }
        assertEquals("2500000", vm.viewState.value.withdrawAmount)
        // courier1's seed has two fees today and a settlement two days ago.
        assertEquals(listOf("1800000", "700000").sorted(), vm.viewState.value.transactionsModel!!.items.map { it.value }.sorted())
    }

    @Test
    fun aWithdrawalOverTheCreditIsRefusedAndOneWithinItIsTaken() {
        vm.setEvent(Event.OnWithdrawAmountChange("9000000"))
        vm.setEvent(Event.OnSubmitWithdrawBtnClick)
        awaitUntil { effects.size == 1 }
        assertEquals(SnackBarType.Error, (effects[0] as Effect.ShowSnackBar).snackBarType)

        vm.setEvent(Event.OnWithdrawAmountChange("500000"))
        vm.setEvent(Event.OnSubmitWithdrawBtnClick)
        awaitUntil { effects.size == 2 }
        assertEquals(SnackBarType.Success, (effects[1] as Effect.ShowSnackBar).snackBarType)
        assertFalse(vm.viewState.value.withdrawLoading)
    }
}
