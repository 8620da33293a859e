/*
 * Tests the create-consignment form through CreateConVm's setters, flags and events, with courier1
 * logged in. The init block logs in, waits for the reference data and then for boxes and contents
 * in the local tables. The "form" view model is created only after that, because the vm field
 * initialiser runs after init in declaration order. fillForm sets every field the quote needs. The
 * tests then follow the submit button through quote, signature check and pickup request, or
 * through its refusals.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import androidx.compose.ui.geometry.Offset
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.StartedApp
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.effects
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.contract.CreateConMainScreenContract.Effect
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.contract.CreateConMainScreenContract.Event
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.util.ConsignmentSelectionType
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.senderSection.contract.SenderSectionScreenContract

/**
 * The create-consignment form, opened once courier1's log-in has brought the reference data: section rules,
 * the quote, then the pickup request.
 */
@RunWith(AndroidJUnit4::class)
class CreateConVmTest {
    private val app = StartedApp()

    init {
        app.logIn()
        app.awaitReferenceData()
        // Boxes and contents come down with the other tables; the form reads them once, as it opens.
        with(app.viewModel<CreateConVm>().fetchInfrastructureLocalDataUseCase) {
            awaitUntil { runBlocking(Dispatchers.IO) { fetchBoxList().list.isNotEmpty() && fetchContentList().list.isNotEmpty() } }
        }
    }

    /**
     * Created under its own key; waiting for parcelBox means the form has read the box table.
     */
    private val vm = app.viewModel<CreateConVm>("form").also { vm -> awaitUntil { vm.parcelBox.value != null } }
    /**
     * A getter, so each use looks content 1 up in the current contents list.
     */
    private val content get() = vm.contentsList.first { it.no == "1" }

    @After
    fun stop() = app.close()

    /**
     * Fills every section with values that pass its checks; the weight is the only input, so tests
     * can send a weight the quote refuses.
     */
    private fun fillForm(weight: String) {
        vm.setParcelWeight(weight)
        vm.setParcelBox(vm.boxList.first { it.id == "1" })
        vm.selectContent(content)
        vm.addParcelPhysicalConsignment("12345678901")
        vm.setSenderNameText("Reza")
        vm.setSenderMobileText("09120000001")
        vm.setReceiverNameText("Sara")
        vm.setReceiverMobileText("09120000002")
        vm.setReceiverCity(vm.citiesList.first { it.no == "3" })
        vm.setReceiverAddressText("Isfahan, 5")
        vm.setServiceType(vm.servicesList.first { it.no == "1" })
        vm.setParcelValue("1000000")
    }

    @Test
    fun eachSectionNeedsItsMandatoryData() {
        vm.setParcelWeight("2")
        vm.selectContent(content)
        assertFalse(vm.isParcelScreenMandatoryDataFilled.value)
        // Adding the same physical number twice keeps one entry.
        vm.addParcelPhysicalConsignment("A")
        vm.addParcelPhysicalConsignment("A")
        assertEquals(listOf("A"), vm.parcelPhysicalConsignments)
        assertTrue(vm.isParcelScreenMandatoryDataFilled.value)
        // selectContent toggles: a second call with the same content deselects it, and the parcel
        // section is no longer complete.
        vm.selectContent(content)
        assertFalse(vm.isParcelScreenMandatoryDataFilled.value)
        vm.selectContent(content)
        // In virtual mode the parcel count replaces the physical numbers: 0 is not enough, 3 is.
        vm.setSelectedParcelsConType(ConsignmentSelectionType.VIRTUAL)
        vm.setVirtualParcelsCount("0")
        assertFalse(vm.isParcelScreenMandatoryDataFilled.value)
        vm.setVirtualParcelsCount("3")
        assertTrue(vm.isParcelScreenMandatoryDataFilled.value)

        vm.setSenderNameText("Reza")
        // A ten-digit mobile leaves the sender incomplete, and the eleven-digit one completes it.
        vm.setSenderMobileText("0912000000")
        assertFalse(vm.isSenderScreenMandatoryDataFilled.value)
        vm.setSenderMobileText("09120000001")
        assertTrue(vm.isSenderScreenMandatoryDataFilled.value)

        vm.setReceiverNameText("Sara")
        vm.setReceiverMobileText("09120000002")
        vm.setReceiverCity(vm.citiesList[0])
        // Name, mobile and city are not enough for the receiver without an address.
        assertFalse(vm.isReceiverScreenMandatoryDataFilled.value)
        vm.setReceiverAddressText("Tehran, 1")
        assertTrue(vm.isReceiverScreenMandatoryDataFilled.value)

        vm.setServiceType(vm.servicesList.first { it.no == "1" })
        // A chosen service still needs a parcel value before the whole form counts as filled.
        assertFalse(vm.isServiceScreenMandatoryDataFilled.value)
        vm.setParcelValue("1000")
        assertTrue(vm.isAllMandatoryDataFilled.value)
    }

    @Test
    fun theQuoteThenASignedPickupRequestAreSent() {
        val effects = vm.effects()
        fillForm("3")
        // The first click, with no signature and no name, asks for the quote only;
        // isConsignmentPriceEvaluated turns true once the price is back.
        vm.setEvent(Event.OnSubmitBtnClick(emptyList(), ""))
        awaitUntil { vm.isConsignmentPriceEvaluated.value }
        // Tehran (the courier's city) -> Isfahan (other state x1.6), service 1 (150,000 + 2 x 20,000), 3 kg, insurance on
        // 1,000,000, plus 10% VAT: the stand-in prices exactly the fields the form sent.
        assertEquals("336600", vm.evaluatedPrice.value)

        vm.setEvent(Event.OnSubmitBtnClick(emptyList(), "Reza"))
        awaitUntil { effects.isNotEmpty() }
        // With a price and a name but no strokes, the form asks for the signature; removeAt(0)
        // empties the list, so the next two effects start at index 0.
        assertEquals(Effect.ShowEmptySignatureSnackBar, effects.removeAt(0))

        vm.setEvent(Event.OnSubmitBtnClick(listOf(Line(Offset(1f, 1f), Offset(20f, 20f))), "Reza"))
        awaitUntil { effects.size == 2 }
        // A signed request succeeds with a success snackbar, followed by navigation back to the
        // list.
        assertEquals(SnackBarType.Success, (effects[0] as Effect.ShowSnackBar).snackBarType)
        assertEquals(Effect.NavigationEffect.BackToConsListScreen, effects[1])
    }

    @Test
    fun aRefusedQuoteAndAFailedCallLeaveTheFormUnpriced() {
        val effects = vm.effects()
        // A weight of 0 is refused by the quote with a non-blank message, and the form stays
        // unpriced.
        fillForm("0")
        vm.setEvent(Event.OnSubmitBtnClick(emptyList(), ""))
        awaitUntil { effects.isNotEmpty() }
        assertTrue((effects.removeAt(0) as Effect.ShowSnackBar).message.isNotBlank())
        assertFalse(vm.isConsignmentPriceEvaluated.value)

        app.backend.stop()
        vm.setParcelWeight("3")
        // With the backend stopped, the failure snackbar offers retry with an action callback, and
        // the form is still unpriced.
        vm.setEvent(Event.OnSubmitBtnClick(emptyList(), ""))
        awaitUntil { effects.isNotEmpty() }
        val failure = effects[0] as Effect.ShowSnackBar
        assertEquals(app.context.getString(R.string.retry), failure.actionLabel)
        assertNotNull(failure.onActionClick)
        assertFalse(vm.isConsignmentPriceEvaluated.value)
    }

    @Test
    fun aMobileSearchFillsTheSenderFromTheChosenConsignee() {
        val effects = vm.effects()
        // An Isfahan sender: the form starts with the courier's city, Tehran.
        vm.setEvent(SenderSectionScreenContract.Event.OnSearchMobile("09130000006"))
        awaitUntil { vm.senderConsignees.isNotEmpty() }
        vm.setEvent(SenderSectionScreenContract.Event.OnSelectConsignee(vm.senderConsignees[0]))
        awaitUntil { vm.senderName.value.isNotEmpty() }
        assertEquals("09130000006", vm.senderMobile.value)
        assertEquals("3", vm.senderCity.value?.no)

        // A two-digit search is answered with a snackbar, and the earlier single consignee stays
        // in the list.
        vm.setEvent(SenderSectionScreenContract.Event.OnSearchMobile("12"))
        awaitUntil { effects.isNotEmpty() }
        assertTrue((effects[0] as Effect.ShowSnackBar).message.isNotBlank())
        assertEquals(1, vm.senderConsignees.size)
    }
}
