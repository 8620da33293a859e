/*
 * Drives GroupDeliveryVm with events against a started app and reads the results from its view
 * state and from the effects it emits. The add helper types a consignment number, triggers the
 * barcode search, and waits until either the list size or the snackbar count changes, so each
 * addition settles before the next one starts. The tests then check which numbers enter the list,
 * which snackbar messages come out and in what order, and how a group status submission empties or
 * reorders the list.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

import androidx.compose.ui.geometry.Offset
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.StartedApp
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.effects
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryContract.Effect
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryContract.Event

/**
 * Collecting consignments by number and delivering or failing them all at once, courier1 logged in.
 */
@RunWith(AndroidJUnit4::class)
class GroupDeliveryVmTest {

    private val app = StartedApp().apply { logIn() }
    private val vm = app.viewModel<GroupDeliveryVm>()
    private val effects = vm.effects()

    @After
    fun stop() = app.close()

    /**
     * Only snackbar effects count as messages; other effects in the same collected stream are
     * filtered out, so a count here is of group messages alone.
     */
    private fun messages() = effects.filterIsInstance<Effect.SubmitCustomerOtpEffects.ShowSnackBar>()

    private fun add(cn: String) {
        // The pair is taken before the events so the wait ends on whichever side moves: an
        // accepted number grows the list, and a refused one adds a snackbar.
        val before = vm.viewState.value.consList.size to messages().size
        vm.setEvent(Event.OnSearchConQueryChange(cn))
        vm.setEvent(Event.OnSearchBarcodeIcon)
        awaitUntil { (vm.viewState.value.consList.size to messages().size) != before }
    }

    @Test
    fun onlyRunsheetConsignmentsAreAddedAndOnlyOnce() {
        // Traced against the assertions: the first 1000201 is added, its repeat gives
        // multiple_con, 1000101 gives notRunSheet and 1009999 gives con_not_found, leaving one
        // entry in the list.
        add("1000201")
        add("1000201")
        add("1000101")
        add("1009999")
        assertEquals(listOf("1000201"), vm.viewState.value.consList.map { it.con.consignmentNo })
        assertEquals(
            listOf(R.string.multiple_con, R.string.notRunSheet, R.string.con_not_found).map { app.context.getString(it) },
            messages().map { it.message }
        )
    }

    @Test
    fun deliveringAllEmptiesTheListAndARefusedOneIsFlaggedFirst() {
        add("1000201")
        // With one consignment in the list, a Delivery submission ends in the groupDeliverySuccess
        // snackbar and an empty list.
        vm.setEvent(Event.UpdateStaticStatus(GroupDeliveryVm.StatusesToSubmit.Delivery))
        awaitUntil { messages().size == 1 }
        assertEquals(app.context.getString(R.string.groupDeliverySuccess), messages().last().message)
        assertEquals(emptyList<Any>(), vm.viewState.value.consList)

        // With 1000203 and 1000601 listed and 1000601 refused, the submission reports an Error
        // snackbar and moves the refused one to the head of the list with isSuccess false.
        add("1000203")
        add("1000601")
        vm.setEvent(Event.UpdateStaticStatus(GroupDeliveryVm.StatusesToSubmit.Delivery))
        awaitUntil { messages().size == 2 }
        assertEquals(SnackBarType.Error, messages().last().snackBarType)
        val first = vm.viewState.value.consList.first()
        assertEquals("1000601", first.con.consignmentNo)
        assertFalse(first.isSuccess)

        // Submitting again while the flagged consignment is still listed yields the
        // groupDeliveryError message as the third snackbar.
        vm.setEvent(Event.UpdateStaticStatus(GroupDeliveryVm.StatusesToSubmit.Delivery))
        awaitUntil { messages().size == 3 }
        assertEquals(app.context.getString(R.string.groupDeliveryError), messages().last().message)
    }

    @Test
    fun failingAllNeedsASignature() {
        add("1000203")
        vm.setEvent(Event.UpdateStaticStatusWithAttachment(emptyList()))
        // With no signature lines, the failing submission produces a consignment-detail snackbar
        // rather than a group message.
        awaitUntil { effects.any { it is Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage } }

        // One line between two offsets counts as a signature, and single() proves the earlier
        // empty attempt emitted no group message.
        vm.setEvent(Event.UpdateStaticStatusWithAttachment(listOf(Line(Offset(1f, 1f), Offset(90f, 40f)))))
        awaitUntil { messages().isNotEmpty() }
        assertEquals(app.context.getString(R.string.groupDeliverySuccess), messages().single().message)
    }
}
