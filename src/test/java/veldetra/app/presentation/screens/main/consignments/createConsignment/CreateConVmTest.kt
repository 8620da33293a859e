package veldetra.app.presentation.screens.main.consignments.createConsignment

import androidx.compose.ui.geometry.Offset
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import veldetra.app.data.local.locationUtil.LocationTracker
import veldetra.app.data.remote.repository_impl.home.consignments.GetQuoteRepositoryImpl
import veldetra.app.data.remote.repository_impl.home.consignments.PickupRequestRepositoryImpl
import veldetra.app.data.remote.repository_impl.home.consignments.SearchConsigneeRepositoryImpl
import veldetra.app.data.remote.repository_impl.util.location.FetchGpsLocationRepositoryImpl
import veldetra.app.domain.model.util.boxes.BoxListModel
import veldetra.app.domain.model.util.boxes.BoxModel
import veldetra.app.domain.model.util.content.ContentListModel
import veldetra.app.domain.model.util.content.ContentModel
import veldetra.app.domain.model.util.services.ServiceListModel
import veldetra.app.domain.model.util.services.ServiceModel
import veldetra.app.domain.model.util.states.CityListModel
import veldetra.app.domain.model.util.states.CityModel
import veldetra.app.domain.model.util.states.StateListModel
import veldetra.app.domain.model.util.states.StateModel
import veldetra.app.domain.usecase.home.consignments.createCon.GetQuoteUseCase
import veldetra.app.domain.usecase.home.consignments.createCon.PickupRequestUseCase
import veldetra.app.domain.usecase.home.consignments.createCon.SearchConsigneeUseCase
import veldetra.app.domain.usecase.util.FetchLocationUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.main.consignments.ScreenTestWiring
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.contract.CreateConMainScreenContract.Effect
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.contract.CreateConMainScreenContract.Event
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.util.ConsignmentSelectionType
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.senderSection.contract.SenderSectionScreenContract
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource

/** The create-consignment form: section rules, the quote, then the pickup request. */
@RunWith(AndroidJUnit4::class)
class CreateConVmTest {
    private val w = ScreenTestWiring()
    private val content = ContentModel("1", "books")
    private val vm: CreateConVm

    init {
        runBlocking {
            w.insertLocal.insertStateList(StateListModel(arrayListOf(StateModel("1", "Tehran"), StateModel("2", "Isfahan"))))
            w.insertLocal.insertCityList(CityListModel(arrayListOf(CityModel("1", "1", "Tehran", "24", "0"), CityModel("2", "3", "Isfahan", "48", "0"))))
            w.insertLocal.insertBoxesList(BoxListModel(arrayListOf(BoxModel("1", "1", "small", "0.5", "20", "15", "10"))))
            w.insertLocal.insertContentList(ContentListModel(arrayListOf(content)))
            w.insertLocal.insertServiceList(ServiceListModel(arrayListOf(ServiceModel("1", "normal"))))
        }
        vm = CreateConVm(
            w.localData,
            PickupRequestUseCase(PickupRequestRepositoryImpl(w.consignmentsApis, w.safeApiCall)),
            w.userInfo,
            FetchLocationUseCase(FetchGpsLocationRepositoryImpl(lazy { LocationTracker(w.context) })),
            SearchConsigneeUseCase(SearchConsigneeRepositoryImpl(w.consignmentsApis, w.safeApiCall)),
            GetQuoteUseCase(GetQuoteRepositoryImpl(w.consignmentsApis, w.safeApiCall)),
            ErrorMessageMapper(w.context),
            FetchStringResource(w.context)
        )
        w.until { vm.parcelBox.value != null }
    }

    @After
    fun close() = w.close()

    private fun fillForm(weight: String) {
        vm.setParcelWeight(weight)
        vm.setParcelBox(vm.boxList[0])
        vm.selectContent(content)
        vm.addParcelPhysicalConsignment("12345678901")
        vm.setSenderNameText("Reza")
        vm.setSenderMobileText("09120000001")
        vm.setReceiverNameText("Sara")
        vm.setReceiverMobileText("09120000002")
        vm.setReceiverCity(vm.citiesList[1])
        vm.setReceiverAddressText("Isfahan, 5")
        vm.setServiceType(vm.servicesList[0])
        vm.setParcelValue("1000000")
    }

    @Test
    fun eachSectionNeedsItsMandatoryData() {
        vm.setParcelWeight("2")
        vm.selectContent(content)
        assertFalse(vm.isParcelScreenMandatoryDataFilled.value)
        vm.addParcelPhysicalConsignment("A")
        vm.addParcelPhysicalConsignment("A")
        assertEquals(listOf("A"), vm.parcelPhysicalConsignments)
        assertTrue(vm.isParcelScreenMandatoryDataFilled.value)
        vm.selectContent(content)
        assertFalse(vm.isParcelScreenMandatoryDataFilled.value)
        vm.selectContent(content)
        vm.setSelectedParcelsConType(ConsignmentSelectionType.VIRTUAL)
        vm.setVirtualParcelsCount("0")
        assertFalse(vm.isParcelScreenMandatoryDataFilled.value)
        vm.setVirtualParcelsCount("3")
        assertTrue(vm.isParcelScreenMandatoryDataFilled.value)

        vm.setSenderNameText("Reza")
        vm.setSenderMobileText("0912000000")
        assertFalse(vm.isSenderScreenMandatoryDataFilled.value)
        vm.setSenderMobileText("09120000001")
        assertTrue(vm.isSenderScreenMandatoryDataFilled.value)

        vm.setReceiverNameText("Sara")
        vm.setReceiverMobileText("09120000002")
        vm.setReceiverCity(vm.citiesList[0])
        assertFalse(vm.isReceiverScreenMandatoryDataFilled.value)
        vm.setReceiverAddressText("Tehran, 1")
        assertTrue(vm.isReceiverScreenMandatoryDataFilled.value)

        vm.setServiceType(vm.servicesList[0])
        assertFalse(vm.isServiceScreenMandatoryDataFilled.value)
        vm.setParcelValue("1000")
        assertTrue(vm.isAllMandatoryDataFilled.value)
    }

    @Test
    fun theQuoteThenASignedPickupRequestAreSent() {
        val effects = w.collect(vm.effect)
        fillForm("3")
        vm.setEvent(Event.OnSubmitBtnClick(emptyList(), ""))
        w.until { vm.isConsignmentPriceEvaluated.value }
        // Tehran -> Isfahan (other state x1.6), service 1 (150,000 + 2 x 20,000), 3 kg, insurance on
        // 1,000,000, plus 10% VAT: the stand-in prices exactly the fields the form sent.
        assertEquals("336600", vm.evaluatedPrice.value)

        vm.setEvent(Event.OnSubmitBtnClick(emptyList(), "Reza"))
        w.until { effects.isNotEmpty() }
        assertEquals(Effect.ShowEmptySignatureSnackBar, effects.removeAt(0))

        vm.setEvent(Event.OnSubmitBtnClick(listOf(Line(Offset(1f, 1f), Offset(20f, 20f))), "Reza"))
        w.until { effects.size == 2 }
        assertEquals(SnackBarType.Success, (effects[0] as Effect.ShowSnackBar).snackBarType)
        assertEquals(Effect.NavigationEffect.BackToConsListScreen, effects[1])
    }

    @Test
    fun aRefusedQuoteAndAFailedCallLeaveTheFormUnpriced() {
        val effects = w.collect(vm.effect)
        fillForm("0")
        vm.setEvent(Event.OnSubmitBtnClick(emptyList(), ""))
        w.until { effects.isNotEmpty() }
        assertTrue((effects.removeAt(0) as Effect.ShowSnackBar).message.isNotBlank())
        assertFalse(vm.isConsignmentPriceEvaluated.value)

        w.backend.stop()
        vm.setParcelWeight("3")
        vm.setEvent(Event.OnSubmitBtnClick(emptyList(), ""))
        w.until { effects.isNotEmpty() }
        val failure = effects[0] as Effect.ShowSnackBar
        assertEquals(w.context.getString(R.string.retry), failure.actionLabel)
        assertNotNull(failure.onActionClick)
        assertFalse(vm.isConsignmentPriceEvaluated.value)
    }

    @Test
    fun aMobileSearchFillsTheSenderFromTheChosenConsignee() {
        val effects = w.collect(vm.effect)
        vm.setEvent(SenderSectionScreenContract.Event.OnSearchMobile("09120000001"))
        w.until { vm.senderConsignees.isNotEmpty() }
        vm.setEvent(SenderSectionScreenContract.Event.OnSelectConsignee(vm.senderConsignees[0]))
        w.until { vm.senderName.value.isNotEmpty() }
        assertEquals("09120000001", vm.senderMobile.value)
        assertEquals("1", vm.senderCity.value?.no)

        vm.setEvent(SenderSectionScreenContract.Event.OnSearchMobile("12"))
        w.until { effects.isNotEmpty() }
        assertTrue((effects[0] as Effect.ShowSnackBar).message.isNotBlank())
        assertEquals(1, vm.senderConsignees.size)
    }
}
