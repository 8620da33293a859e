/*
 * Drives the wallet view model through its events against a logged-in app and checks its state and
 * snackbar effects. The entry test reads only state. The withdrawal test reads effects by index
 * after waiting for the list to reach each size, so the refusal sits at 0 and the acceptance at 1.
 */
package veldetra.app.presentation.screens.main.profile.wallet.viewModel

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.StartedApp
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.effects
import veldetra.app.presentation.screens.main.profile.wallet.contract.WalletScreenContract.Effect
import veldetra.app.presentation.screens.main.profile.wallet.contract.WalletScreenContract.Event

/** The wallet: credit and today's transactions on entry, then withdrawals the server takes or refuses. */
@RunWith(AndroidJUnit4::class)
class WalletVmTest {
    private val app = StartedApp().apply { logIn() }
    private val vm = app.viewModel<WalletVm>()
    private val effects = vm.effects()

    @After
    fun stop() = app.close()

    @Test
    fun entryShowsTheCreditAndOnlyTodaysTransactions() {
        vm.setEvent(Event.OnInitScreen)
        // Both loads are awaited because the assertions below read from the credit and from a
        // finished transaction list.
        awaitUntil { vm.viewState.value.fetchCreditModel != null && vm.viewState.value.transactionsModel?.loading == false }
        // Entering the screen is expected to fill the withdraw field with 2500000 without any
        // typing.
        assertEquals("2500000", vm.viewState.value.withdrawAmount)
        // courier1's seed has two fees today and a settlement two days ago.
        assertEquals(listOf("1800000", "700000").sorted(), vm.viewState.value.transactionsModel!!.items.map { it.value }.sorted())
    }

    @Test
    fun aWithdrawalOverTheCreditIsRefusedAndOneWithinItIsTaken() {
        // 9000000 is meant to exceed the user's credit, so this withdrawal must be refused.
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
