/*
 * Drives ConsignmentDetailVm by events against the app's backend and checks its view state, its
 * effects and the status the backend then reports. statusOf opens the consignment in a new view
 * model keyed by its number, so the check reads a fresh load rather than vm's state. Effects pile
 * up in one list for the whole test, so later checks count snackbars or take the last one. Tests
 * that stop the backend or swap in another server do so after the log-in in the field initialiser
 * has already succeeded.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Offset
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.net.URLDecoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.StartedApp
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.effects
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract.Effect.ConsignmentDetailEffects
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract.Effect.SubmitCustomerOtpEffects
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract.Event.ConsignmentDetailsEvents
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract.Event.SubmitConsignmentOtp
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm.StatusesToSubmit
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line

/**
 * One consignment on the detail screen, courier1 logged in: its loading, its refresh from the vendor and
 * its status updates, with signature or with the customer's delivery code.
 */
@RunWith(AndroidJUnit4::class)
class ConsignmentDetailVmTest {
    private val app = StartedApp().apply { logIn() }
    private val vm = app.viewModel<ConsignmentDetailVm>()
    private val effects = vm.effects()
    /**
     * One stroke from (10, 10) to (200, 120): a non-empty signature, so the empty-signature check
     * passes wherever it is sent.
     */
    private val signature = listOf(Line(Offset(10f, 10f), Offset(200f, 120f)))

    @After
    fun stop() = app.close()

    /** Opens [cn] on [screen]'s view model as the detail screen does, with the route's cn. */
    private fun open(cn: String, screen: ConsignmentDetailVm = vm) = screen.apply {
        setEvent(ConsignmentDetailsEvents.InitWithCn(cn))
        // Waiting on the number alone could pass while the load is still running, so the loading
        // flag must also have dropped.
        awaitUntil { viewState.value.con.consignmentNo == cn && !viewState.value.isScreenLoading }
    }

    /** The status of [cn] as the app reads it again, on a detail screen opened anew. */
    private fun statusOf(cn: String) = open(cn, app.viewModel("again $cn")).viewState.value.con.status

    private fun snackBars() = effects.filterIsInstance<ConsignmentDetailEffects.ShowConDetailSnackBarMessage>()

    private fun otpSnackBars() = effects.filterIsInstance<SubmitCustomerOtpEffects.ShowSnackBar>()

    @Test
    fun anArrivalReloadsTheConsignmentAndARefusalStays() {
        open("1000201")
        vm.setEvent(ConsignmentDetailsEvents.UpdateStaticStatus(StatusesToSubmit.ArrivalDestination))
        awaitUntil { vm.viewState.value.con.status == "ARD" }
        assertEquals(SnackBarType.Success, snackBars().single().snackBarType)

        open("1000601")
        vm.setEvent(ConsignmentDetailsEvents.UpdateStaticStatus(StatusesToSubmit.ArrivalDestination))
        // The arrival snackbar from the first consignment is still in the list, so the refusal is
        // the second one.
        awaitUntil { snackBars().size == 2 }
        assertEquals(SnackBarType.Error, snackBars().last().snackBarType)
        assertFalse(ConsignmentDetailEffects.Navigation.BackToMainScreen in effects)
        assertEquals("OK", vm.viewState.value.con.status)
    }

    @Test
    fun deliveryNeedsASignature() {
        open("1000203")
        vm.setEvent(ConsignmentDetailsEvents.UpdateStaticStatus(StatusesToSubmit.Delivery))
        awaitUntil { effects.any { it is ConsignmentDetailEffects.ShowSignatureDialog } }

        // Empty lines with an empty name: the view model answers with the emptySignature snackbar
        // instead of navigating back.
        vm.setEvent(ConsignmentDetailsEvents.UpdateStaticStatusWithAttachment(StatusesToSubmit.Delivery, emptyList(), ""))
        awaitUntil { snackBars().isNotEmpty() }
        assertEquals(app.context.getString(R.string.emptySignature), snackBars().single().message)

        // With a stroke and a name the delivery goes through and the screen returns to the main
        // screen; statusOf then confirms the backend holds OK.
        vm.setEvent(ConsignmentDetailsEvents.UpdateStaticStatusWithAttachment(StatusesToSubmit.Delivery, signature, "Ali"))
        awaitUntil { ConsignmentDetailEffects.Navigation.BackToMainScreen in effects }
        assertEquals("OK", statusOf("1000203"))
    }

    @Test
    fun notDeliveredOffersTheNotDeliveredReasons() {
        open("1000201")
        vm.setEvent(ConsignmentDetailsEvents.UpdateStaticStatus(StatusesToSubmit.NotDelivery))
        awaitUntil { ConsignmentDetailEffects.Navigation.ToSubmitNotDeliveryStatus in effects }
        assertEquals(
            listOf("ND1", "ND2", "NotOK"),
            vm.viewState.value.fetchStatusStateListState.statuses.map { it.code }
        )
    }

    @Test
    fun theCustomersCodeDeliversAndAWrongOneIsRefused() {
        open("1000202")
        vm.setEvent(ConsignmentDetailsEvents.UpdateStaticStatus(StatusesToSubmit.Delivery))
        // For 1000202, Delivery leads to the customer-code screen with OK as the status to submit,
        // not to the signature dialog.
        awaitUntil { ConsignmentDetailEffects.Navigation.ToSubmitCustomerOtp("OK") in effects }

        vm.setEvent(SubmitConsignmentOtp.OnResendOtpClick)
        awaitUntil { otpSnackBars().isNotEmpty() }
        assertEquals(SnackBarType.Success, otpSnackBars().single().snackBarType)
        // The delivery code is the last four characters of the SMS the backend last sent to the
        // receiver's mobile.
        val code = app.backend.lastSms(vm.viewState.value.con.receiver.mobile)!!.takeLast(4)

        fun submit(otp: String) {
            vm.setOtp(otp)
            vm.setEvent(SubmitConsignmentOtp.OnSubmitBtnClick("OK", vm.otp.value))
        }
        // The code sent always differs from the real one: if the SMS code is 0000 the test sends
        // 1111, otherwise it sends 0000 (for example, 4821 gives 0000).
        submit(if (code == "0000") "1111" else "0000")
        awaitUntil { otpSnackBars().size == 2 }
        assertEquals("کد تحویل نادرست است", otpSnackBars().last().message)
        assertEquals(SnackBarType.Error, otpSnackBars().last().snackBarType)
        assertFalse(SubmitCustomerOtpEffects.Navigation.BackToConsignmentListScreen in effects)

        submit(code)
        awaitUntil { SubmitCustomerOtpEffects.Navigation.BackToConsignmentListScreen in effects }
        assertEquals(SnackBarType.Success, otpSnackBars().last().snackBarType)
        assertEquals("OK", statusOf("1000202"))
    }

    @Test
    fun signedHandOverNeedsASignatureThenAPicture() {
        // No consignment is opened here. ChangeReceiverMethod switches to the signed hand-over,
        // and the two submits fail on the form checks: first the missing signature, then the
        // missing picture.
        vm.setEvent(SubmitConsignmentOtp.ChangeReceiverMethod)
        vm.setEvent(SubmitConsignmentOtp.OnSubmitBtnClick("OK"))
        vm.setEvent(SubmitConsignmentOtp.OnSubmitBtnClick("OK", lines = signature, receiverName = "Ali"))
        // Only these two snackbars are emitted, so effects.size reaching 2 means both checks have
        // answered.
        awaitUntil { effects.size == 2 }
        assertEquals(
            listOf(R.string.emptySignature, R.string.emptyPicture).map { app.context.getString(it) },
            effects.map { (it as SubmitCustomerOtpEffects.ShowSnackBar).message }
        )
    }

    @Test
    fun aSignedHandOverSendsTheReceiversName() {
        open("1000201")
        // An 8 by 8 bitmap is selected as the picture, so the picture check passes and only the
        // request body is left to check.
        vm.setEvent(ConsignmentDetailsEvents.OnPictureSelected(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), app.context))
        awaitUntil { vm.selectedPictures.isNotEmpty() }
        val sent = mutableListOf<String>()
        // serverInTheStandInsPlace gives an HTTP server that the app reaches instead of the
        // backend. Its /update_status handler records each URL-decoded request body and answers
        // with result true and code 200.
        val server = app.serverInTheStandInsPlace().apply {
            createContext("/update_status") { ex ->
                sent += URLDecoder.decode(String(ex.requestBody.readBytes()), "UTF-8")
                val answer = """{"result":true,"message":"","code":"200"}""".toByteArray()
                ex.sendResponseHeaders(200, answer.size.toLong())
                ex.responseBody.use { it.write(answer) }
            }
            start()
        }
        vm.setEvent(SubmitConsignmentOtp.ChangeReceiverMethod)
        vm.setEvent(SubmitConsignmentOtp.OnSubmitBtnClick("OK", lines = signature, receiverName = "Ali"))
        awaitUntil { sent.isNotEmpty() }
        server.stop(0)
        // The body is the failure message, so a failing run shows what was actually sent.
        assertTrue(sent.single(), "\"nameOfOtpReceiver\":\"Ali\"" in sent.single())
    }

    @Test
    fun aRefreshFromTheVendorShowsTheUpdatedConsignmentOrKeepsItOnAFailure() {
        // 1000201 opens flagged for a vendor update; the refresh must clear the flag and keep the
        // same consignment.
        assertTrue(open("1000201").viewState.value.con.needVendorUpdate)
        vm.setEvent(ConsignmentDetailsEvents.OnRefreshCnClick)
        awaitUntil { !vm.viewState.value.con.needVendorUpdate && !vm.viewState.value.isScreenLoading }
        assertEquals("1000201", vm.viewState.value.con.consignmentNo)

        app.backend.stop()
        vm.setEvent(ConsignmentDetailsEvents.OnRefreshCnClick)
        awaitUntil { snackBars().isNotEmpty() }
        // A refresh on a stopped backend gives the networkError text while the consignment already
        // shown stays; a first load, in the next test, gives timeOutError instead.
        assertEquals(app.context.getString(R.string.networkError), snackBars().single().message)
        awaitUntil { !vm.viewState.value.isScreenLoading }
        assertEquals("1000201", vm.viewState.value.con.consignmentNo)
    }

    @Test
    fun anUnreachableServerShowsTheErrorScreen() {
        app.backend.stop()
        vm.setEvent(ConsignmentDetailsEvents.InitWithCn("1000201"))
        // With no consignment loaded, the failure goes to networkErrorMessage in the view state,
        // the error screen, rather than to a snackbar.
        awaitUntil { vm.viewState.value.networkErrorMessage != null }
        assertEquals(app.context.getString(R.string.timeOutError), vm.viewState.value.networkErrorMessage)
    }
}
