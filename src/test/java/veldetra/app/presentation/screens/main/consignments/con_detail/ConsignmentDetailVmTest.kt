package veldetra.app.presentation.screens.main.consignments.con_detail

import androidx.compose.ui.geometry.Offset
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.main.consignments.ConsignmentsTestGraph
import veldetra.app.presentation.screens.main.consignments.ConsignmentsTestGraph.Companion.awaitUntil
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract.Effect
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract.Event.ConsignmentDetailsEvents
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract.Event.SubmitConsignmentOtp
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm.StatusesToSubmit
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line

/**
 * Loading a consignment and updating its status through the detail view model.
 */
@RunWith(AndroidJUnit4::class)
class ConsignmentDetailVmTest {

    private val graph = ConsignmentsTestGraph()
    private val vm = with(graph) {
        ConsignmentDetailVm(
            context, fetchCnUseCase, refreshCnUseCase, resendPodUseCase, updateStatusUseCase,
            fetchStatusListUseCase, getNegativeStatusesUseCase, errorMessageMapper, fetchStringResource
        )
    }
    private val effects = ConsignmentsTestGraph.collect(vm.effect)
    private val signature = listOf(Line(Offset(10f, 10f), Offset(200f, 120f)))

    @After
    fun close() = graph.close()

    private fun open(cn: String) {
        vm.setEvent(ConsignmentDetailsEvents.InitWithCn(cn))
        awaitUntil("consignment $cn") { vm.viewState.value.con.consignmentNo == cn }
    }

    private fun snackBars() = effects.filterIsInstance<Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage>()

    @Test
    fun arrivalIsSentAndTheConsignmentReloaded() {
        open("1000201")
        vm.setEvent(ConsignmentDetailsEvents.UpdateStaticStatus(StatusesToSubmit.ArrivalDestination))
        awaitUntil("reload") { vm.viewState.value.con.status == "ARD" }
        assertEquals(SnackBarType.Success, snackBars().single().snackBarType)
    }

    @Test
    fun deliveryNeedsASignatureAndSendsIt() {
        open("1000203")
        vm.setEvent(ConsignmentDetailsEvents.UpdateStaticStatus(StatusesToSubmit.Delivery))
        awaitUntil("signature dialog") { effects.any { it is Effect.ConsignmentDetailEffects.ShowSignatureDialog } }

        vm.setEvent(ConsignmentDetailsEvents.UpdateStaticStatusWithAttachment(StatusesToSubmit.Delivery, emptyList(), ""))
        awaitUntil("empty signature") { snackBars().isNotEmpty() }
        assertEquals(graph.context.getString(R.string.emptySignature), snackBars().single().message)

        vm.setEvent(ConsignmentDetailsEvents.UpdateStaticStatusWithAttachment(StatusesToSubmit.Delivery, signature, "Ali"))
        awaitUntil("back to the list") { Effect.ConsignmentDetailEffects.Navigation.BackToMainScreen in effects }
        val sent = graph.sentBodies.single { it.contains("scanned_documents") }
        assertTrue(Regex("(^|&)signature=[^&]+").containsMatchIn(sent))
    }

    @Test
    fun aRefusedUpdateShowsTheServerMessageAndStays() {
        open("1000601")
        vm.setEvent(ConsignmentDetailsEvents.UpdateStaticStatus(StatusesToSubmit.ArrivalDestination))
        awaitUntil("refusal") { snackBars().isNotEmpty() }
        assertEquals(SnackBarType.Error, snackBars().single().snackBarType)
        assertFalse(Effect.ConsignmentDetailEffects.Navigation.BackToMainScreen in effects)
        assertEquals("OK", vm.viewState.value.con.status)
    }

    @Test
    fun notDeliveredOffersTheNotDeliveredReasons() {
        open("1000201")
        vm.setEvent(ConsignmentDetailsEvents.UpdateStaticStatus(StatusesToSubmit.NotDelivery))
        awaitUntil("reasons") { Effect.ConsignmentDetailEffects.Navigation.ToSubmitNotDeliveryStatus in effects }
        assertEquals(
            listOf("ND1", "ND2", "NotOK"),
            vm.viewState.value.fetchStatusStateListState.statuses.map { it.code }
        )
    }

    @Test
    fun signedHandOverNeedsASignatureThenAPicture() {
        vm.setEvent(SubmitConsignmentOtp.ChangeReceiverMethod)
        vm.setEvent(SubmitConsignmentOtp.OnSubmitBtnClick("OK"))
        vm.setEvent(SubmitConsignmentOtp.OnSubmitBtnClick("OK", lines = signature, receiverName = "Ali"))
        awaitUntil("two refusals") { effects.size == 2 }
        assertEquals(
            listOf(R.string.emptySignature, R.string.emptyPicture).map { graph.context.getString(it) },
            effects.map { (it as Effect.SubmitCustomerOtpEffects.ShowSnackBar).message }
        )
    }

    @Test
    fun anUnreachableServerShowsTheErrorScreen() {
        graph.backend.stop()
        vm.setEvent(ConsignmentDetailsEvents.InitWithCn("1000201"))
        awaitUntil("error") { vm.viewState.value.networkErrorMessage != null }
        assertEquals(graph.context.getString(R.string.timeOutError), vm.viewState.value.networkErrorMessage)
    }
}
