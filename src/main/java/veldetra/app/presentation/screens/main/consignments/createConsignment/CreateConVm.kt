/*
 * Holds the whole consignment-creation form as Compose snapshot state and turns it into a price
 * quote, then a pickup request. On construction it loads boxes, states, cities, customers,
 * services and contents into lists on IO. Later lookups read those lists, and
 * initializeWithConsignment waits on the same job before resolving cities and services. Section
 * screens send events to handleEvents, which emits navigation and snackbar effects, fills sender
 * or receiver fields from a picked customer or searched consignee, and starts network calls.
 * Derived flags report when each section's required fields are present. The main submit quotes
 * first; once a price is stored, the next submit needs a drawn signature and sends the pickup
 * request built from every field.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignee.ConsigneeModel
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.home.consignments.getQuoteModel.request.GetQuoteRequestModel
import veldetra.app.domain.model.home.consignments.getQuoteModel.request.OrderRequestModel
import veldetra.app.domain.model.home.consignments.pickupModel.Awb
import veldetra.app.domain.model.home.consignments.pickupModel.CnModel
import veldetra.app.domain.model.home.consignments.pickupModel.Geo
import veldetra.app.domain.model.home.consignments.pickupModel.PickupModel
import veldetra.app.domain.model.home.consignments.pickupModel.CustomerModel as PickupCustomerModel
import veldetra.app.domain.model.util.boxes.BoxModel
import veldetra.app.domain.model.util.content.ContentModel
import veldetra.app.domain.model.util.customers.CustomerModel
import veldetra.app.domain.model.util.services.ServiceModel
import veldetra.app.domain.model.util.states.CityModel
import veldetra.app.domain.model.util.states.StateModel
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.home.consignments.createCon.GetQuoteUseCase
import veldetra.app.domain.usecase.home.consignments.createCon.PickupRequestUseCase
import veldetra.app.domain.usecase.home.consignments.createCon.SearchConsigneeUseCase
import veldetra.app.domain.usecase.util.FetchLocationUseCase
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureLocalDataUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.createSignatureBase64
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.contract.CreateConMainScreenContract
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.contract.ParcelScreenContract
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.util.ConsignmentSelectionType
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.receiverSection.contract.ReceiverSectionScreenContract
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.senderSection.contract.SenderSectionScreenContract
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.serviceDetailSection.PaymentType
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.serviceDetailSection.contract.ServiceSectionScreenContract
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * Handles events from five contracts: the main screen and the parcel, sender, receiver and service
 * sections, all through one handleEvents. Each form field follows one pattern. A private mutable
 * state is written by its setter and by the prefill, fill and init code, and a read-only State is
 * exposed for the UI to observe.
 */
@HiltViewModel
class CreateConVm @Inject constructor(
    internal val fetchInfrastructureLocalDataUseCase: FetchInfrastructureLocalDataUseCase,
    private val pickupRequestUseCase: PickupRequestUseCase,
    private val fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
    private val fetchLocationUseCase: FetchLocationUseCase,
    private val searchConsigneeUseCase: SearchConsigneeUseCase,
    private val getQuoteUseCase: GetQuoteUseCase,
    internal val errorMessageMapper: ErrorMessageMapper,
    internal val fetchStringResource: FetchStringResource
) :
    BaseViewModel<CreateConBaseState, CreateConBaseEvent, CreateConBaseEffect>() {

    /**
     * Content choices for the parcel section. Like the other reference lists below, it is assigned
     * inside the init coroutine, so reading it before referenceDataJob completes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentsList: ArrayList<ContentModel>


    /**
     * States and cities are matched by their no field. Consignee region and city numbers, customer
     * regionNo and cityNo, and a consignment's cityFromNo and cityToNo all resolve against these
     * two lists.
     */
    lateinit var statesList: ArrayList<StateModel>
    lateinit var citiesList: ArrayList<CityModel>
    /**
     * Searched by userName against a consignment's sender and receiver codes when prefilling.
     */
    lateinit var customersList: ArrayList<CustomerModel>
    /**
     * Searched by no against a consignment's serviceType when prefilling.
     */
    lateinit var servicesList: ArrayList<ServiceModel>
    lateinit var boxList: ArrayList<BoxModel>
    /**
     * Completes once every reference list is assigned, and initializeWithConsignment joins it
     * before any lookup. The consignee and customer fill methods read the lists without joining,
     * so they depend on this job having already finished.
     */
    private lateinit var referenceDataJob: Job

    private val _rangeStartBarcode = mutableStateOf("")
    val rangeStartBarcode: State<String> = _rangeStartBarcode

    private val _rangeEndBarcode = mutableStateOf("")
    val rangeEndBarcode: State<String> = _rangeEndBarcode

    /**
     * Parcel weight as typed text. It must be non-blank for the parcel section to count as filled,
     * and it is passed unparsed to both the quote and the pickup request.
     */
    private val _parcelWeight = mutableStateOf("")
    val parcelWeight: State<String> = _parcelWeight

    /**
     * Selected box. The pickup request reads its id with !!, so a box must be chosen before that
     * request is built; the parcel-section check also requires it to be non-null.
     */
    private val _parcelBox = mutableStateOf<BoxModel?>(null)
    val parcelBox: State<BoxModel?> = _parcelBox

    /**
     * Dimensions are text, either typed or copied from the chosen box by setParcelBox, and are
     * sent as they stand in the quote and the pickup request.
     */
    private val _parcelWidth = mutableStateOf("")
    val parcelWidth: State<String> = _parcelWidth

    private val _parcelLength = mutableStateOf("")
    val parcelLength: State<String> = _parcelLength

    private val _parcelHeight = mutableStateOf("")
    val parcelHeight: State<String> = _parcelHeight


    init {
        // The box list is awaited on its own first. Then states, cities, customers, services and
        // contents load concurrently and are assigned in that order, so the job ends only after
        // all six lists exist.
        referenceDataJob = viewModelScope.launch(Dispatchers.IO) {
            val boxList = async { fetchBoxListDeferred() }
            this@CreateConVm.boxList = boxList.await()

            val statesList = async { fetchStateListDeferred() }
            val citiesList = async { fetchCityListDeferred() }
            val customersList = async { fetchCustomerListDeferred() }
            val servicesList = async { fetchServiceListDeferred() }
            val contentsList = async { fetchContentListDeferred() }

            this@CreateConVm.statesList = statesList.await()
            Log.d("database fetched", "state list ${this@CreateConVm.statesList}")
            this@CreateConVm.citiesList = citiesList.await()
            Log.d("database fetched", "city list ${this@CreateConVm.citiesList}")
            this@CreateConVm.customersList = customersList.await()
            Log.d("database fetched", "customer list ${this@CreateConVm.customersList}")
            this@CreateConVm.servicesList = servicesList.await()
            this@CreateConVm.contentsList = contentsList.await()
            Log.d("database fetched", "content list ${this@CreateConVm.contentsList}")
            // The first box becomes the default selection. It is written straight to the state
            // rather than through setParcelBox, so the width, length and height fields stay empty.
            // Before the reference data is stored there is no box, and none is selected.
            _parcelBox.value = this@CreateConVm.boxList.firstOrNull()
            Log.d("database fetched", "service list ${this@CreateConVm.servicesList}")
        }
    }

    fun setRangeStartBarcode(barcode: String) {
        _rangeStartBarcode.value = barcode
    }

    fun setRangeEndBarcode(barcode: String) {
        _rangeEndBarcode.value = barcode
    }

    fun clearRangeBarcodes() {
        _rangeStartBarcode.value = ""
        _rangeEndBarcode.value = ""
    }

    // Content states

    private val _selectedContents = mutableStateListOf<ContentModel>()
    /**
     * Read-only view of the chosen contents; Compose readers recompose when the underlying
     * snapshot list changes. The parcel section needs at least one entry, and their no codes go
     * out as cartonNos in the pickup request.
     */
    val selectedContents: List<ContentModel> = _selectedContents

    fun setParcelWeight(parcelWeight: String) {
        _parcelWeight.value = parcelWeight
    }

    /**
     * Choosing a box overwrites width, length and height with its values, replacing anything
     * typed. For example, a box with width "30" sets parcelWidth to "30". Passing null clears the
     * selection but leaves the last dimensions in place.
     */
    fun setParcelBox(parcelBox: BoxModel?) {

        if (parcelBox != null) {
            _parcelWidth.value = parcelBox.width
            _parcelLength.value = parcelBox.length
            _parcelHeight.value = parcelBox.height
        }
        this._parcelBox.value = parcelBox
    }

    fun setParcelWidth(parcelWidth: String) {
        _parcelWidth.value = parcelWidth
    }

    fun setParcelLength(parcelLength: String) {
        _parcelLength.value = parcelLength
    }

    fun setParcelHeight(parcelHeight: String) {
        _parcelHeight.value = parcelHeight
    }


    /**
     * Stays empty for a new consignment and is sent as the descriptions field of the pickup
     * request.
     */
    private var referenceId: String = ""

    private var isPickupAnnouncement: Boolean = false


    /**
     * Prefills the form from an existing consignment and keeps its reference, which the pickup
     * request sends as the description. Text fields are set right away. City, state, customer and
     * service lookups wait for the init load to finish, and then read the lists it filled.
     */
    fun initializeWithConsignment(consignment: ConModel) {
        isPickupAnnouncement = true

        referenceId = consignment.reference

        viewModelScope.launch {

            // Suspends until the init job has filled the lists, so the lookups below never touch
            // an unassigned lateinit list.
            referenceDataJob.join()
            val senderCity = citiesList.firstOrNull { it.no == consignment.cityFromNo }
            // The state is resolved through the matched city's stateNo, so both lookups depend on
            // cityFromNo being present in the loaded city list.
            val senderState = statesList.firstOrNull { it.no == senderCity!!.stateNo }
            // Matches the sender code against customer userName; no match leaves the sender
            // customer null.
            val senderCustomer =
                customersList.firstOrNull { it.userName == consignment.sender.code }
            this@CreateConVm.setSenderCity(senderCity)
            setSenderState(senderState)
            setSenderCustomer(senderCustomer)

            val receiverCity = citiesList.firstOrNull { it.no == consignment.cityToNo }
            val receiverState = statesList.firstOrNull { it.no == receiverCity!!.stateNo }
            val receiverCustomer =
                customersList.firstOrNull { it.userName == consignment.receiver.code }
            this@CreateConVm.setReceiverCity(receiverCity)
            setReceiverState(receiverState)
            setReceiverCustomer(receiverCustomer)
        }


        // These contact copies need no reference data, so they are not deferred with the lookups
        // above.
        _senderName.value = consignment.sender.fullName
        _senderMobile.value = consignment.sender.mobile
        _senderTelephone.value = consignment.sender.phone
        _senderEmail.value = consignment.sender.email
        _senderAddress.value = consignment.sender.address
        _senderPostalCode.value = consignment.sender.postalCode
        _senderNationalCode.value = consignment.sender.nationalCode

        _receiverName.value = consignment.receiver.fullName
        _receiverMobile.value = consignment.receiver.mobile
        _receiverTelephone.value = consignment.receiver.phone
        _receiverEmail.value = consignment.receiver.email
        _receiverAddress.value = consignment.receiver.address
        _receiverNationalCode.value = consignment.receiver.nationalCode
        _receiverPostalCode.value = consignment.receiver.postalCode

        // A blank weight keeps the weight field's current text instead of clearing it.
        if (consignment.weight.isNotEmpty()) {
            _parcelWeight.value = consignment.weight
        }

        if (consignment.serviceType.isNotEmpty()) {
            // The service lookup also waits for the reference data; a serviceType with no matching
            // no sets the service to null.
            viewModelScope.launch {
                referenceDataJob.join()
                val service =
                    servicesList.firstOrNull { it.no == consignment.serviceType }
                this@CreateConVm.setServiceType(service)
            }
        }

        // Unlike weight and value, cod is copied even when empty.
        this@CreateConVm.setCodValue(consignment.cod)
        // Any termsOfPayment other than 0, for example 1 or 2, maps to AFTER_DELIVERY; the pickup
        // request later turns that back into "1".
        this@CreateConVm.setPaymentType(if (consignment.termsOfPayment == 0) PaymentType.BEFORE_DELIVERY else PaymentType.AFTER_DELIVERY)

        if (consignment.value.isNotEmpty()) {
            this@CreateConVm.setParcelValue(consignment.value)
        }
        // Zero extra costs leave their fields untouched. For example, extraFrom 15 becomes "15",
        // while 0 keeps the origin-cost field as it was.
        if (consignment.extraFrom != 0) {
            this@CreateConVm.setOutOfOriginCost(consignment.extraFrom.toString())
        }
        if (consignment.extraTo != 0) {
            this@CreateConVm.setOutOfDestinationCost(consignment.extraTo.toString())
        }
    }

    /**
     * Toggles membership by equals. Tapping a content once adds it and tapping it again removes
     * it, so this method never adds the same content twice.
     */
    fun selectContent(contentModel: ContentModel) {
        if (_selectedContents.contains(contentModel)) {
            _selectedContents.remove(contentModel)
        } else {
            _selectedContents.add(contentModel)
        }
    }


// Consignment evaluation states
    private val _isConsignmentPriceEvaluated = mutableStateOf(false)
    /**
     * Switches the main submit between its two steps. When false, the next submit requests a
     * quote. When true, a price is shown and the next submit sends the pickup request. Every quote
     * Loading, failed result or error resets it to false, and so does the edit button.
     */
    val isConsignmentPriceEvaluated: State<Boolean> = _isConsignmentPriceEvaluated

    /**
     * Holds the quote's totalCost text while the price is evaluated, and is empty otherwise.
     */
    private val _evaluatedPrice = mutableStateOf("")
    val evaluatedPrice: State<String> = _evaluatedPrice

    private fun setConsignmentEvaluated(isConsignmentPriceEvaluated: Boolean) {
        _isConsignmentPriceEvaluated.value = isConsignmentPriceEvaluated
    }

    private fun setEvaluatedPrice(evaluatedPrice: String) {
        _evaluatedPrice.value = evaluatedPrice
    }

    /**
     * Both are set in the main submit handler just before the pickup request, and only when the
     * signature has at least one line. The pickup request reads both, so it must not run before
     * that handler has set them.
     */
    private lateinit var signatureBase64String: String
    private lateinit var senderSignatureName: String

// Sender consignee states
    private val _senderName = mutableStateOf("")
    val senderName: State<String> = _senderName

    fun setSenderNameText(senderName: String) {
        _senderName.value = senderName
    }

    private val _senderNationalCode = mutableStateOf("")
    val senderNationalCode: State<String> = _senderNationalCode

    fun setSenderNationalCodeText(senderNationalCode: String) {
        _senderNationalCode.value = senderNationalCode
    }

    // Receiver consignee states
    private val _receiverNationalCode = mutableStateOf("")
    val receiverNationalCode: State<String> = _receiverNationalCode

    fun setReceiverNationalCodeText(receiverNationalCode: String) {
        _receiverNationalCode.value = receiverNationalCode
    }

    private val _receiverName = mutableStateOf("")
    val receiverName: State<String> = _receiverName

    fun setReceiverNameText(receiverName: String) {
        _receiverName.value = receiverName
    }

    private val _senderCompany = mutableStateOf("")
    val senderCompany: State<String> = _senderCompany

    fun setSenderCompanyText(senderCompany: String) {
        _senderCompany.value = senderCompany
    }

    private val _receiverCompany = mutableStateOf("")
    val receiverCompany: State<String> = _receiverCompany

    fun setReceiverCompanyText(receiverCompany: String) {
        _receiverCompany.value = receiverCompany
    }

    private val _senderAddress = mutableStateOf("")
    val senderAddress: State<String> = _senderAddress

    fun setSenderAddressText(senderAddress: String) {
        _senderAddress.value = senderAddress
    }

    private val _receiverAddress = mutableStateOf("")
    val receiverAddress: State<String> = _receiverAddress

    fun setReceiverAddressText(receiverAddress: String) {
        _receiverAddress.value = receiverAddress
    }

    private val _senderPostalCode = mutableStateOf("")
    val senderPostalCode: State<String> = _senderPostalCode

    fun setSenderPostalCodeText(senderPostalCode: String) {
        _senderPostalCode.value = senderPostalCode
    }

    private val _receiverPostalCode = mutableStateOf("")
    val receiverPostalCode: State<String> = _receiverPostalCode

    fun setReceiverPostalCodeText(receiverPostalCode: String) {
        _receiverPostalCode.value = receiverPostalCode
    }

    private val _senderTelephone = mutableStateOf("")
    val senderTelephone: State<String> = _senderTelephone

    fun setSenderTelephoneText(senderTelephone: String) {
        _senderTelephone.value = senderTelephone
    }

    private val _receiverTelephone = mutableStateOf("")
    val receiverTelephone: State<String> = _receiverTelephone

    fun setReceiverTelephoneText(receiverTelephone: String) {
        _receiverTelephone.value = receiverTelephone
    }

    private val _senderMobile = mutableStateOf("")
    val senderMobile: State<String> = _senderMobile

    fun setSenderMobileText(senderMobile: String) {
        _senderMobile.value = senderMobile
    }

    private val _receiverMobile = mutableStateOf("")
    val receiverMobile: State<String> = _receiverMobile

    fun setReceiverMobileText(receiverMobile: String) {
        _receiverMobile.value = receiverMobile
    }

    private val _senderEmail = mutableStateOf("")
    val senderEmail: State<String> = _senderEmail

    fun setSenderEmailText(senderEmail: String) {
        _senderEmail.value = senderEmail
    }

    /**
     * Consignee search results for the sender and receiver dialogs, with their loading flags. The
     * flags are exposed as MutableState, so readers can also write them. Each result list is
     * cleared when its mobile dialog opens.
     */
    internal val _senderConsignees = mutableStateListOf<ConsigneeModel>()
    val senderConsignees: SnapshotStateList<ConsigneeModel> = _senderConsignees
    internal val _senderConsigneesLoading = mutableStateOf(false)
    val senderConsigneesLoading: MutableState<Boolean> = _senderConsigneesLoading

    internal val _receiverConsignees = mutableStateListOf<ConsigneeModel>()
    val receiverConsignees: SnapshotStateList<ConsigneeModel> = _receiverConsignees
    internal val _receiverConsigneesLoading = mutableStateOf(false)
    val receiverConsigneesLoading: MutableState<Boolean> = _receiverConsigneesLoading



    private val _receiverEmail = mutableStateOf("")
    val receiverEmail: State<String> = _receiverEmail

    fun setReceiverEmailText(receiverEmail: String) {
        _receiverEmail.value = receiverEmail
    }

    private val _outOfOriginCost = mutableStateOf("")
    val outOfOriginCost: State<String> = _outOfOriginCost

    fun setOutOfOriginCost(outOfOriginCost: String) {
        _outOfOriginCost.value = outOfOriginCost
    }

    private val _outOfDestinationCost = mutableStateOf("")
    val outOfDestinationCost: State<String> = _outOfDestinationCost

    fun setOutOfDestinationCost(outOfDestinationCost: String) {
        _outOfDestinationCost.value = outOfDestinationCost
    }

    private val _packingCost = mutableStateOf("")
    val packingCost: State<String> = _packingCost

    fun setPackingCost(packingCost: String) {
        _packingCost.value = packingCost
    }

    private val _parcelServicesCost = mutableStateOf("")
    val parcelServicesCost: State<String> = _parcelServicesCost

    fun setParcelServicesCost(parcelServicesCost: String) {
        _parcelServicesCost.value = parcelServicesCost
    }

    private val _parcelNote = mutableStateOf("")
    val parcelNote: State<String> = _parcelNote

    fun setParcelNote(parcelNote: String) {
        _parcelNote.value = parcelNote
    }

    // Service states
    private val _serviceType = mutableStateOf<ServiceModel?>(null)
    val serviceType: State<ServiceModel?> = _serviceType

    fun setServiceType(serviceType: ServiceModel?) {
        _serviceType.value = serviceType
    }

    /**
     * Starts from the state and city returned by fetchUserMainInfoUseCase when the view model is
     * built. Prefilling or picking a consignee replaces them.
     */
    private val _senderState = mutableStateOf<StateModel?>(fetchUserMainInfoUseCase.invoke().state)
    val senderState: State<StateModel?> = _senderState

    fun setSenderState(senderState: StateModel?) {
        _senderState.value = senderState
    }

    private val _senderCity = mutableStateOf<CityModel?>(fetchUserMainInfoUseCase.invoke().city)
    val senderCity: State<CityModel?> = _senderCity

    fun setSenderCity(senderCity: CityModel?) {
        _senderCity.value = senderCity
    }

    /**
     * Supplies the userName for the quote and the pickup. When it is null, the quote sends "1000"
     * and the pickup sends an empty user name.
     */
    private val _senderCustomer = mutableStateOf<CustomerModel?>(null)
    val senderCustomer: State<CustomerModel?> = _senderCustomer

    fun setSenderCustomer(senderCustomer: CustomerModel?) {
        _senderCustomer.value = senderCustomer
    }

    private val _receiverState = mutableStateOf<StateModel?>(null)
    val receiverState: State<StateModel?> = _receiverState

    fun setReceiverState(receiverState: StateModel?) {
        _receiverState.value = receiverState
    }

    private val _receiverCity = mutableStateOf<CityModel?>(null)
    val receiverCity: State<CityModel?> = _receiverCity

    fun setReceiverCity(receiverCity: CityModel?) {
        _receiverCity.value = receiverCity
    }

    private val _receiverCustomer = mutableStateOf<CustomerModel?>(null)
    val receiverCustomer: State<CustomerModel?> = _receiverCustomer

    fun setReceiverCustomer(receiverCustomer: CustomerModel?) {
        _receiverCustomer.value = receiverCustomer
    }

    /**
     * Chooses how pieces are counted: PHYSICAL uses the scanned barcode list and VIRTUAL uses the
     * typed count. The quote count, the pickup assignedPieces and the parcel-section check all
     * branch on it.
     */
    private val _selectedParcelsConType = mutableStateOf(ConsignmentSelectionType.PHYSICAL)
    val selectedParcelsConType: State<ConsignmentSelectionType> = _selectedParcelsConType

    fun setSelectedParcelsConType(parcelConType: ConsignmentSelectionType) {
        _selectedParcelsConType.value = parcelConType
    }

    private val _virtualParcelsCount = mutableStateOf("")
    val virtualParcelsCount: State<String> = _virtualParcelsCount

    fun setVirtualParcelsCount(virtualParcelsCount: String) {
        _virtualParcelsCount.value = virtualParcelsCount
    }

    private val _physicalParcelInputText = mutableStateOf("")
    val physicalParcelInputText: State<String> = _physicalParcelInputText

    fun setPhysicalParcelInputText(physicalParcelInputText: String) {
        _physicalParcelInputText.value = physicalParcelInputText
    }

    /**
     * Scanned barcodes, newest first. They are sent as the awb list of the pickup request and, in
     * physical mode, counted for the quote.
     */
    private val _parcelPhysicalConsignments = mutableStateListOf<String>()
    val parcelPhysicalConsignments: List<String> = _parcelPhysicalConsignments

    /**
     * Adds a barcode at the front unless an equal string is already present. return@forEach only
     * ends the current lambda call, so the loop still visits every entry, which leaves the result
     * the same. Example: with ["B", "A"], adding "C" gives ["C", "B", "A"], and adding "B" again
     * leaves the list unchanged.
     */
    fun addParcelPhysicalConsignment(physicalParcelInputText: String) {
        var isValueDuplicate = false

        _parcelPhysicalConsignments.forEach {
            if (it == physicalParcelInputText) {
                isValueDuplicate = true
                return@forEach
            }
        }

        if (isValueDuplicate.not()) {
            _parcelPhysicalConsignments.add(0, physicalParcelInputText)
        }
    }

    /**
     * Removes the first equal barcode; an absent value leaves the list as it is.
     */
    fun removeParcelPhysicalConsignment(physicalParcelInputText: String) {
        _parcelPhysicalConsignments.remove(physicalParcelInputText)
    }

    private val _paymentType = mutableStateOf(PaymentType.BEFORE_DELIVERY)
    val paymentType: State<PaymentType> = _paymentType

    fun setPaymentType(paymentType: PaymentType) {
        _paymentType.value = paymentType
    }

    private val _parcelValue = mutableStateOf("")
    val parcelValue: State<String> = _parcelValue

    fun setParcelValue(parcelValue: String) {
        _parcelValue.value = parcelValue
    }

    private val _codValue = mutableStateOf("")
    val codValue: State<String> = _codValue

    fun setCodValue(codValue: String) {
        _codValue.value = codValue
    }

    /**
     * Chosen pictures and their base64 encodings are kept in matching order. deletePicture finds
     * the picture's position in selectedPictures and drops the base64 entry at that same index.
     * The pickup request sends the encoded strings as one JSON array string.
     */
    private val _selectedPictures = mutableStateListOf<Bitmap>()
    val selectedPictures: List<Bitmap> = _selectedPictures
    internal val attachmentsBase64Array = mutableListOf<String>()

    /**
     * Shows the picture at once by adding it to the state list, then hands it to the
     * single-argument addPicture on IO.
     */
    private fun addPicture(selectedPicture: Bitmap, context: Context) {
        _selectedPictures.add(selectedPicture)
        Log.d("addpic", "add picture called")
        viewModelScope.launch(Dispatchers.IO) {
            addPicture(selectedPicture)
        }
    }

    /**
     * The index is read before removal because remove shifts later items; that index is then
     * applied to the base64 list.
     */
    private fun deletePicture(selectedPicture: Bitmap) {
        val index = _selectedPictures.indexOf(selectedPicture)
        _selectedPictures.remove(selectedPicture)
        attachmentsBase64Array.removeAt(index)
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Starts from the main screen's default State. Each later setState call here replaces it with
     * a fresh State that sets only isLoading, so other fields return to their defaults.
     */
    override fun setInitialState(): CreateConBaseState = CreateConMainScreenContract.State()

    /**
     * The sender section counts as filled when the name is non-blank, the mobile text is longer
     * than 10 characters and a city is chosen. An 11-character number passes and a 10-character
     * one does not. derivedStateOf recomputes whenever any state it reads changes.
     */
    val isSenderScreenMandatoryDataFilled: State<Boolean> =
        derivedStateOf {
            senderName.value.isNotBlank()
                    && senderMobile.value.length > 10
                    && senderCity.value != null
        }

    /**
     * Same rule as the sender section, plus a non-blank address.
     */
    val isReceiverScreenMandatoryDataFilled: State<Boolean> =
        derivedStateOf {
            receiverName.value.isNotBlank()
                    && receiverMobile.value.length > 10
                    && receiverCity.value != null
                    && receiverAddress.value.isNotBlank()
        }

    /**
     * In virtual mode the count must be non-empty and not exactly "0": "3" passes, while "" and
     * "0" do not. In physical mode at least one scanned barcode is needed.
     */
    private val areParcelConsignmentsAdded: State<Boolean> =
        derivedStateOf {

            if (selectedParcelsConType.value == ConsignmentSelectionType.VIRTUAL) {
                virtualParcelsCount.value.isNotEmpty() && virtualParcelsCount.value != "0"
            } else {
                parcelPhysicalConsignments.isNotEmpty()
            }
        }
    /**
     * Requires a weight, a chosen box, pieces according to the mode above, and at least one
     * content.
     */
    val isParcelScreenMandatoryDataFilled: State<Boolean> =
        derivedStateOf {
            parcelWeight.value.isNotBlank() &&
                    (parcelBox.value != null) &&
                    areParcelConsignmentsAdded.value &&
                    selectedContents.isNotEmpty()
        }

    /**
     * Requires a chosen service and a non-blank parcel value.
     */
    val isServiceScreenMandatoryDataFilled: State<Boolean> =
        derivedStateOf {
            serviceType.value != null &&
                    parcelValue.value.isNotBlank()
        }

    /**
     * True only when all four sections are filled. The service section's submit requests a quote
     * only when this holds.
     */
    val isAllMandatoryDataFilled: State<Boolean> =
        derivedStateOf {
            isSenderScreenMandatoryDataFilled.value &&
                    isReceiverScreenMandatoryDataFilled.value &&
                    isServiceScreenMandatoryDataFilled.value &&
                    isParcelScreenMandatoryDataFilled.value
        }

    /**
     * Dispatches first on the contract family of the event, then on the specific event. Most
     * branches only emit an effect; the rest change fields or start a quote, a pickup request or a
     * consignee search.
     */
    override fun handleEvents(event: CreateConBaseEvent) {
        when (event) {
            is CreateConMainScreenContract.Event -> {
                when (event) {
                    is CreateConMainScreenContract.Event.OnCloseScreenBtnClick -> {
                        setEffect { CreateConMainScreenContract.Effect.ShowCloseScreenDialog }
                    }

                    CreateConMainScreenContract.Event.OnConsignmentInformationSectionClick -> setEffect { CreateConMainScreenContract.Effect.NavigationEffect.NavigateToConsignmentInformationScreen }
                    CreateConMainScreenContract.Event.OnReceiverInformationSectionClick -> setEffect { CreateConMainScreenContract.Effect.NavigationEffect.NavigateToReceiverInformationScreen }
                    CreateConMainScreenContract.Event.OnSenderInformationSectionClick -> setEffect { CreateConMainScreenContract.Effect.NavigationEffect.NavigateToSenderInformationScreen }
                    is CreateConMainScreenContract.Event.OnSubmitBtnClick -> {
                        // Two-step submit. Before a price is stored, it requests a quote. After
                        // that, it requires a non-empty signature, encodes it and stores it with
                        // the sender name, then sends the pickup request that reads both.
                        if (isConsignmentPriceEvaluated.value) {
                            if (event.lines.isEmpty()) {
                                setEffect { CreateConMainScreenContract.Effect.ShowEmptySignatureSnackBar }
                            } else {
                                signatureBase64String = createSignatureBase64(event.lines)
                                senderSignatureName = event.senderName

                                performPickupRequestApiCall()
                            }
                        } else {
                            performGetQuoteApiCall()
                        }


                    }

                    CreateConMainScreenContract.Event.OnServiceInformationSectionClick -> setEffect { CreateConMainScreenContract.Effect.NavigationEffect.NavigateToConsignmentServiceScreen }
                    // Editing drops the stored price, so the next main submit quotes again instead
                    // of sending a pickup request.
                    CreateConMainScreenContract.Event.OnEditConsignmentBtnClick -> {
                        setConsignmentEvaluated(false)
                        setEvaluatedPrice("")
                    }

                    is CreateConMainScreenContract.Event.OnAddDocumentClick -> {
                        addPicture(event.uri, event.context)
                    }

                    CreateConMainScreenContract.Event.OnCloseScreen -> setEffect { CreateConMainScreenContract.Effect.NavigationEffect.BackToConsListScreen }

                    is CreateConMainScreenContract.Event.OnRemoveDocumentClick -> {
                        deletePicture(event.uri)
                    }
                }

            }

            is SenderSectionScreenContract.Event -> {
                when (event) {
                    is SenderSectionScreenContract.Event.OnBackBtnClick -> {
                        setEffect { SenderSectionScreenContract.Effect.NavigationEffect.NavigateBackToCreateConsignmentScreen }
                    }

                    SenderSectionScreenContract.Event.OnSubmitBtnClick -> setEffect { SenderSectionScreenContract.Effect.NavigationEffect.NavigateToReceiverSectionScreen }

                    is SenderSectionScreenContract.Event.OnCustomerSelect -> {
                        fillSenderCustomerData(event.customer)
                    }

                    is SenderSectionScreenContract.Event.OnSearchMobile -> {
                        // The second argument is 0 for the sender search and 1 for the receiver
                        // search. Results are collected on IO and handled by
                        // handleConsigneeResult.
                        viewModelScope.launch(Dispatchers.IO) {
                            Log.d("consigneeTest", "start api call")
                            searchConsigneeUseCase.invoke(event.mobile, 0)
                                .onEach { handleConsigneeResult(it, event) }
                                .collect()

                        }


                    }

                    is SenderSectionScreenContract.Event.OnSelectConsignee -> {
                        fillSenderDataByConsignee(event.consignee)
                    }

                    SenderSectionScreenContract.Event.OnOpenMobileDialog -> {
                        // Drops results from any earlier search each time the sender mobile dialog
                        // opens.
                        _senderConsignees.clear()
                    }

                }
            }

            is ReceiverSectionScreenContract.Event -> {
                when (event) {
                    is ReceiverSectionScreenContract.Event.OnBackBtnClick -> {
                        setEffect { ReceiverSectionScreenContract.Effect.NavigationEffect.NavigateBackToCreateConsignmentScreen }
                    }

                    is ReceiverSectionScreenContract.Event.OnSubmitBtnClick -> setEffect { ReceiverSectionScreenContract.Effect.NavigationEffect.NavigateToServiceDetailSectionScreen }

                    is ReceiverSectionScreenContract.Event.OnCustomerSelect -> {
                        fillReceiverCustomerData(event.customer)
                    }

                    is ReceiverSectionScreenContract.Event.OnSearchMobile -> {
                        viewModelScope.launch(Dispatchers.IO) {
                            Log.d("consigneeTest", "start api call")
                            searchConsigneeUseCase.invoke(event.mobile, 1)
                                .onEach { handleConsigneeResult(event, it) }
                                .collect()

                        }
                    }

                    is ReceiverSectionScreenContract.Event.OnSelectConsignee -> {
                        fillReceiverDataByConsignee(event.consignee)
                    }

                    ReceiverSectionScreenContract.Event.OnOpenMobileDialog -> {
                        _receiverConsignees.clear()
                    }
                }

            }

            is ParcelScreenContract.Event -> {
                when (event) {
                    is ParcelScreenContract.Event.OnBackBtnClick -> {
                        setEffect { ParcelScreenContract.Effect.NavigationEffect.NavigateBackToCreateConsignmentScreen }
                    }

                    is ParcelScreenContract.Event.OnSubmitBtnClick -> setEffect { ParcelScreenContract.Effect.NavigationEffect.NavigateToSenderSectionScreen }

                    is ParcelScreenContract.Event.OnDeleteParcelIconClick -> {
                        // Only asks for confirmation with the barcode; nothing is removed from the
                        // list here.
                        setEffect {
                            ParcelScreenContract.Effect.ShowDeleteBarcodeModal(event.barcode)
                        }
                    }
                }

            }

            is ServiceSectionScreenContract.Event -> {
                when (event) {
                    is ServiceSectionScreenContract.Event.OnBackBtnClick -> {
                        setEffect { ServiceSectionScreenContract.Effect.NavigationEffect.NavigateToCreateConMainScreen }

                    }

                    is ServiceSectionScreenContract.Event.OnSubmitBtnClick -> {
                        // Navigates back to the main screen in every case, and requests a quote
                        // only when all four sections are filled.
                        setEffect { ServiceSectionScreenContract.Effect.NavigationEffect.NavigateToCreateConMainScreen }
                        if (isAllMandatoryDataFilled.value) {
                            performGetQuoteApiCall()
                        }

                    }
                }

            }
        }
    }

    /**
     * Selects a CustomerModel that carries only the consignee's code and company, with the other
     * fields blank. first{} throws NoSuchElementException when the consignee's region or
     * city is not in the loaded lists. The address is always overwritten; null optional fields
     * keep their current values.
     */
    private fun fillSenderDataByConsignee(consignee: ConsigneeModel) {

        val customer = CustomerModel(
            "", consignee.code, "",
            consignee.company ?: "", "", "", "", "", "", "", ""
        )
        _senderCustomer.value = customer
        val customerSenderState = statesList.first { it.no == consignee.region }
        val customerSenderCity = citiesList.first { it.no == consignee.city }

        setSenderState(customerSenderState)
        setSenderCity(customerSenderCity)
        _senderAddress.value = consignee.address
        consignee.contact?.let { _senderName.value = it }
        consignee.telephone?.let { _senderTelephone.value = it }
        consignee.email?.let { _senderEmail.value = it }
        consignee.postcode?.let { _senderPostalCode.value = it }
        consignee.mobile?.let { _senderMobile.value = it }
        consignee.company?.let { _senderCompany.value = it }

    }

    /**
     * Receiver counterpart of fillSenderDataByConsignee. It builds the same kind of customer, uses
     * the same first{} lookups on region and city, always writes the address, and skips null
     * optional fields.
     */
    private fun fillReceiverDataByConsignee(consignee: ConsigneeModel) {
        val customer = CustomerModel(
            "", consignee.code, "",
            consignee.company ?: "", "", "", "", "", "", "", ""
        )
        _receiverCustomer.value = customer
        val customerReceiverState = statesList.first { it.no == consignee.region }
        val customerReceiverCity = citiesList.first { it.no == consignee.city }

        setReceiverState(customerReceiverState)
        setReceiverCity(customerReceiverCity)
        _receiverAddress.value = consignee.address
        consignee.contact?.let { _receiverName.value = it }
        consignee.telephone?.let { _receiverTelephone.value = it }
        consignee.email?.let { _receiverEmail.value = it }
        consignee.postcode?.let { _receiverPostalCode.value = it }
        consignee.mobile?.let { _receiverMobile.value = it }
        consignee.company?.let { _receiverCompany.value = it }
    }

    /**
     * Copies a picked customer's contact fields into the sender section and clears the postal
     * code. ifBlank turns whitespace-only text such as "  " into "", so blank values still
     * overwrite what was there. State, city and senderCustomer are not changed here.
     */
    private fun fillSenderCustomerData(selectedCustomer: CustomerModel) {
        setSenderPostalCodeText("")
        setSenderNameText(selectedCustomer.fullName.ifBlank { "" })
        setSenderCompanyText(selectedCustomer.companyName.ifBlank { "" })
        setSenderAddressText(selectedCustomer.address.ifBlank { "" })
        setSenderTelephoneText(selectedCustomer.telephone.ifBlank { "" })
        setSenderMobileText(selectedCustomer.mobile.ifBlank { "" })
        setSenderEmailText(selectedCustomer.email.ifBlank { "" })
    }

    /**
     * The receiver version also resolves state and city from the customer's regionNo and cityNo
     * with first{}. That throws NoSuchElementException when either number is missing from the
     * loaded lists, before any receiver field is written.
     */
    private fun fillReceiverCustomerData(selectedCustomer: CustomerModel) {
        val customerReceiverState = statesList.first { it.no == selectedCustomer.regionNo }
        val customerReceiverCity = citiesList.first { it.no == selectedCustomer.cityNo }

        setReceiverState(customerReceiverState)
        setReceiverCity(customerReceiverCity)
        setReceiverPostalCodeText("")
        setReceiverNameText(selectedCustomer.fullName.ifBlank { "" })
        setReceiverCompanyText(selectedCustomer.companyName.ifBlank { "" })
        setReceiverAddressText(selectedCustomer.address.ifBlank { "" })
        setReceiverTelephoneText(selectedCustomer.telephone.ifBlank { "" })
        setReceiverMobileText(selectedCustomer.mobile.ifBlank { "" })
        setReceiverEmailText(selectedCustomer.email.ifBlank { "" })
    }

    /**
     * Builds the quote request from the current field values and collects the use case's flow in
     * viewModelScope, with each call starting its own collector. serviceType, senderCity and
     * receiverCity are read with !!, so all three must be set first. The service-section path
     * checks this through isAllMandatoryDataFilled.
     */
    private fun performGetQuoteApiCall() {
        val weight = parcelWeight.value
        val width = parcelWidth.value
        val height = parcelHeight.value
        val length = parcelLength.value

        val parcelValue = parcelValue.value
        val codValue = codValue.value

        val serviceTypeNo = serviceType.value!!.no
        val fromCityNo = senderCity.value!!.no
        val toCityNo = receiverCity.value!!.no

        // Without a chosen customer, the user name falls back to the fixed "1000".
        val senderUserName = senderCustomer.value?.userName ?: "1000"
        val receiverUserName = receiverCustomer.value?.userName ?: "1000"

        val serviceCost = parcelServicesCost.value
        val extraTo = outOfDestinationCost.value
        // The piece count is the typed text in virtual mode and the barcode count otherwise, so
        // three scanned barcodes send "3".
        val count = if (selectedParcelsConType.value == ConsignmentSelectionType.VIRTUAL)
            virtualParcelsCount.value else parcelPhysicalConsignments.size.toString()
        val packing = packingCost.value


        // Arguments are positional, so their order must match OrderRequestModel's constructor.
        val order = OrderRequestModel(
            fromCityNo,
            toCityNo,
            parcelValue,
            serviceTypeNo,
            weight,
            length,
            width,
            height,
            codValue,
            count,
            senderUserName,
            receiverUserName,
            packing,
            extraTo,
            serviceCost
        )
        val requestModel = GetQuoteRequestModel(order = order)

        getQuoteUseCase.invoke(requestModel)
            .onEach { resource ->
                if (resource is Resource.Loading) {
                    // Loading shows the spinner and clears any earlier price, so the submit stays
                    // on the quote step until a result arrives.
                    setState { CreateConMainScreenContract.State(isLoading = true) }
                    setConsignmentEvaluated(false)
                    setEvaluatedPrice("")
                }

                if (resource is Resource.Success) {
                    val model = resource.data
                    setState { CreateConMainScreenContract.State(isLoading = false) }

                    // A successful response can still carry result false; the server message is
                    // then shown and no price is kept.
                    if (model.result) {
                        setConsignmentEvaluated(true)
                        setEvaluatedPrice(model.order.price.totalCost)
                    } else {
                        setEffect {
                            CreateConMainScreenContract.Effect.ShowSnackBar(
                                message = model.message,
                                snackBarType = SnackBarType.Error
                            )
                        }
                        setConsignmentEvaluated(false)
                        setEvaluatedPrice("")
                    }
                }

                if (resource is Resource.Error) {
                    setState { CreateConMainScreenContract.State(isLoading = false) }
                    setConsignmentEvaluated(false)
                    setEvaluatedPrice("")
                    // The retry action calls this method again, which re-reads every field at that
                    // moment rather than reusing this request.
                    setEffect {
                        CreateConMainScreenContract.Effect.ShowSnackBar(
                            message = errorMessageMapper.mapErrorToMessage(
                                resource.exception
                            ),
                            actionLabel = fetchStringResource.idToMessage(R.string.retry),
                            snackBarType = SnackBarType.Error,
                            onActionClick = { performGetQuoteApiCall() })
                    }
                }
            }.launchIn(viewModelScope)
    }


    /**
     * Builds the pickup request from the form, the stored signature, the device location and the
     * account user name, then collects the use case's flow. parcelBox is read with !! and the
     * signature fields are lateinit, so a box must be chosen and the main submit must have stored
     * a signature first.
     */
    private fun performPickupRequestApiCall() {
        val length = _parcelLength.value
        val width = parcelWidth.value
        val height = parcelHeight.value

        val weight = parcelWeight.value
        val boxId = parcelBox.value!!.id

        // Contents are sent by their no codes, in the order they were selected.
        val cartonNos = selectedContents.map { it.no }

        val descriptions = referenceId
        val note = parcelNote.value
        val service = _serviceType.value?.no ?: ""

        val pkgValue = parcelValue.value
        val cod = codValue.value
        val extraTax = packingCost.value
        val serviceCost = parcelServicesCost.value
        val extraFrom = outOfOriginCost.value
        val extraTo = outOfDestinationCost.value

        // BEFORE_DELIVERY becomes "0" and every other payment type becomes "1".
        val paymentTerms = if (paymentType.value == PaymentType.BEFORE_DELIVERY) "0" else "1"

        // In physical mode assignedPieces is empty; the scanned barcodes are sent separately in
        // awb.
        val assignedPieces =
            if (selectedParcelsConType.value == ConsignmentSelectionType.VIRTUAL)
                virtualParcelsCount.value else ""


        val cnModel = CnModel(
            width,
            length,
            height,
            weight,
            boxId,
            assignedPieces,
            cartonNos,
            descriptions,
            note,
            pkgValue,
            cod,
            extraTax,
            serviceCost,
            extraTo,
            extraFrom,
            service,
            paymentTerms,
            senderSignatureName
        )

        // The location is read synchronously while the request is built. Only the sender model
        // gets a Geo; the receiver model is built without one.
        val geoInfo = fetchLocationUseCase.fetchLocation()

        val lat = geoInfo.lat.toString()
        val long = geoInfo.long.toString()

        val senderGeoModel = Geo(lat, long)

        // Unlike the quote, a missing customer or city sends an empty string here.
        val senderUserName = senderCustomer.value?.userName ?: ""
        val senderCityNo = senderCity.value?.no ?: ""

        // Positional arguments; their order must match the pickup CustomerModel constructor.
        val senderCustomerModel = PickupCustomerModel(
            senderUserName,
            senderName.value,
            senderNationalCode.value,
            senderCompany.value,
            senderTelephone.value,
            senderEmail.value,
            senderMobile.value,
            senderAddress.value,
            senderCityNo,
            senderPostalCode.value,
            senderGeoModel
        )

        val receiverUserName = receiverCustomer.value?.userName ?: ""
        val receiverCityNo = receiverCity.value?.no ?: ""

        val receiverCustomerModel = PickupCustomerModel(
            receiverUserName,
            receiverName.value,
            receiverNationalCode.value,
            receiverCompany.value,
            receiverTelephone.value,
            receiverEmail.value,
            receiverMobile.value,
            receiverAddress.value,
            receiverCityNo,
            receiverPostalCode.value
        )
        val accountUserName = fetchUserMainInfoUseCase.invoke().userName
        val awb = Awb(parcelPhysicalConsignments)
        // The base64 strings are serialised as one JSON array text; for example, two entries a and
        // b become ["a","b"].
        val attachments = JSONArray(this.attachmentsBase64Array).toString()

        val model = PickupModel(
            cn = cnModel,
            sender = senderCustomerModel,
            receiver = receiverCustomerModel,
            account = accountUserName,
            awb = awb,
            signature = signatureBase64String,
            attachments = attachments
        )
        pickupRequestUseCase.invoke(model)
            .onEach { response ->

                if (response is Resource.Loading) {
                    setState { CreateConMainScreenContract.State(isLoading = true) }
                }

                if (response is Resource.Success) {
                    val resultModel = response.data
                    setState { CreateConMainScreenContract.State(isLoading = false) }

                    // The server message is shown in both cases, as a success or an error snackbar
                    // depending on result. The screen goes back to the list only when result is
                    // true.
                    setEffect {
                        CreateConMainScreenContract.Effect.ShowSnackBar(
                            message = resultModel.message,
                            snackBarType = if (resultModel.result) SnackBarType.Success else SnackBarType.Error
                        )
                    }

                    if (resultModel.result) {
                        setEffect { CreateConMainScreenContract.Effect.NavigationEffect.BackToConsListScreen }
                    }

                }
                if (response is Resource.Error) {
                    setState { CreateConMainScreenContract.State(isLoading = false) }
                    // Retry rebuilds the whole request from the current fields, including a fresh
                    // location, and reuses the stored signature.
                    setEffect {
                        CreateConMainScreenContract.Effect.ShowSnackBar(
                            message = errorMessageMapper.mapErrorToMessage(
                                response.exception
                            ),
                            actionLabel = fetchStringResource.idToMessage(R.string.retry),
                            snackBarType = SnackBarType.Error,
                            onActionClick = { performPickupRequestApiCall() })
                    }
                }


            }.launchIn(viewModelScope)
    }


}
