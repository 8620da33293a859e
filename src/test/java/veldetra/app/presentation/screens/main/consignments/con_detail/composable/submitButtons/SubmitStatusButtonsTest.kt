/*
 * Renders SubmitStatusButtons alone in the app's activity and reads which button labels appear for
 * each consignment the view model loads. buttonsFor loads a consignment and waits for the view
 * state and for Compose to go idle. It then keeps each label from buttonTexts that has at least
 * one node on screen, in buttonTexts order. The second test clicks a button and checks the effect
 * it emits.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitButtons

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.StartedApp
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.effects
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm

/**
 * The status buttons the detail screen offers for each sheet and status, drawn in the app's activity.
 */
@RunWith(AndroidJUnit4::class)
class SubmitStatusButtonsTest {
    /**
     * An empty rule starts no activity of its own; showButtons puts the content in app.activity,
     * where the rule finds it.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = StartedApp().apply { logIn() }
    private val vm = app.viewModel<ConsignmentDetailVm>()

    @After
    fun stop() = app.close()

    /**
     * The order here fixes the order of buttonsFor's result, so expected lists follow it, for
     * example pickupBtn before notPickupBtn.
     */
    private val buttonTexts = listOf(
        R.string.getOrigin, R.string.pickupBtn, R.string.notPickupBtn, R.string.getDestination,
        R.string.deliveryBtn, R.string.notDeliveryBtn, R.string.ARRStatusBtn, R.string.RoStatusBtn
    )

    /** The buttons alone in the app's activity, in a view of their own (so that the compose rule sees it). */
    private fun showButtons() =
        app.activity.setContentView(ComposeView(app.activity).apply { setContent { SubmitStatusButtons(vm) } })

    private fun buttonsFor(cn: String): List<Int> {
        vm.setEvent(ConsignmentDetailContract.Event.ConsignmentDetailsEvents.InitWithCn(cn))
        awaitUntil { vm.viewState.value.con.consignmentNo == cn }
        // Lets the buttons recompose for the newly loaded consignment before the nodes are looked
        // up.
        compose.waitForIdle()
        return buttonTexts.filter {
            compose.onAllNodesWithText(app.context.getString(it)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun eachSheetAndStatusGivesItsButtons() {
        showButtons()
        assertEquals(listOf(R.string.getOrigin), buttonsFor("1000101"))
        assertEquals(listOf(R.string.pickupBtn, R.string.notPickupBtn), buttonsFor("1000102"))
        // Some consignments, such as 1000103 and 1000401, show no status button at all, and the
        // result is then an empty list.
        assertEquals(emptyList<Int>(), buttonsFor("1000103"))
        assertEquals(listOf(R.string.getDestination), buttonsFor("1000201"))
        assertEquals(listOf(R.string.deliveryBtn, R.string.notDeliveryBtn), buttonsFor("1000202"))
        assertEquals(listOf(R.string.ARRStatusBtn), buttonsFor("1000301"))
        assertEquals(emptyList<Int>(), buttonsFor("1000401"))
    }

    @Test
    fun pickupAsksForTheSignatureFirst() {
        val effects = vm.effects()
        showButtons()
        buttonsFor("1000102")
        // Pickup does not submit at once: the click emits ShowSignatureDialog for Pickup with
        // true, and that is the only effect.
        compose.onNodeWithText(app.context.getString(R.string.pickupBtn)).performClick()
        awaitUntil { effects.isNotEmpty() }
        assertEquals(
            ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowSignatureDialog(ConsignmentDetailVm.StatusesToSubmit.Pickup, true),
            effects.single()
        )
    }
}
