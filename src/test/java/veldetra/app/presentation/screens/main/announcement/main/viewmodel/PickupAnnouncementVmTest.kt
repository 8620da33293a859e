package veldetra.app.presentation.screens.main.announcement.main.viewmodel

import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import veldetra.app.presentation.screens.StartedApp
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.effects
import veldetra.app.presentation.screens.main.announcement.main.contract.PickupAnnouncementScreenContract.Effect
import veldetra.app.presentation.screens.main.announcement.main.contract.PickupAnnouncementScreenContract.Event
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConVm

/** Pickup announcements: the agent's requests from /pickupNotification; a tapped one opens the create form filled from it. */
@RunWith(AndroidJUnit4::class)
class PickupAnnouncementVmTest {
    private val app = StartedApp().apply { logIn() }
    private val vm = app.viewModel<PickupAnnouncementVm>()
    private val effects = vm.effects()

    @After
    fun stop() = app.close()

    @Test
    fun theAgentsRequestsAreListedAndATappedOneFillsTheCreateForm() {
        vm.setEvent(Event.OnInitScreen)
        awaitUntil { vm.viewState.value.consList.isNotEmpty() }
        // courier1's agent has two requests in the seed.
        assertEquals(listOf("1000801", "1000802"), vm.viewState.value.consList.map { it.consignmentNo }.sorted())

        val item = vm.viewState.value.consList.single { it.consignmentNo == "1000801" }
        vm.setEvent(Event.OnConsignmentItemClick(item))
        awaitUntil { effects.isNotEmpty() }
        val handedOver = (effects.single() as Effect.Navigation.NavigateToCreateConsignmentScreen).consignment
        assertEquals(item, handedOver)

        // The create screen's view model, given the consignment as its nav graph gives it (once the boxes are in:
        // its init fails on an empty box table).
        app.awaitReferenceData()
        val tables = app.viewModel<CreateConVm>().fetchInfrastructureLocalDataUseCase
        awaitUntil { runBlocking(Dispatchers.IO) { tables.fetchBoxList().list.isNotEmpty() } }
        val form = app.viewModel<CreateConVm>("fromAnnouncement")
        awaitUntil { form.parcelBox.value != null }
        form.initializeWithConsignment(handedOver)
        assertEquals("سارا محمدی", form.senderName.value)
        assertEquals("09120000002", form.senderMobile.value)
        awaitUntil { form.senderCity.value != null }
        assertEquals("1", form.senderCity.value!!.no)
    }
}
