/*
 * Drives the consignment detail screen and its two follow-up forms, a not-delivered status form
 * and a customer OTP form, from one shared state. handleEvents routes each event family to private
 * helpers. Those helpers call use cases that return Resource flows, mirror Loading, Success and
 * Error into separate state slices (screen, status list, static update, dynamic update), and emit
 * snackbar or navigation effects. Picked photos live in two lists kept in step: bitmaps for
 * display and their Base64 strings, which are serialised as a JSON array when a status is sent.
 * Every status update reads the consignment number from viewState, so it uses whatever consignment
 * the last successful fetch or refresh stored.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.usecase.home.consignments.GetNegativeStatusesUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchCnUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchStatusListUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.RefreshCnUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.ResendPodUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.UpdateStatusUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseAndroidViewModel
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.sendCallIntent
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.sendLocationIntent
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.createBase64FromBitmap
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.createSignatureBase64
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import javax.inject.Inject

/**
 * The injected application context is passed to the base class and is also the context used for
 * the call and map intents in handleEvents.
 */
class ConsignmentDetailVm @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val fetchCnUseCase: FetchCnUseCase,
    private val refreshCnUseCase: RefreshCnUseCase,
    private val resendPodUseCase: ResendPodUseCase,
    private val updateStatusUseCase: UpdateStatusUseCase,
    private val fetchStatusListUseCase: FetchStatusListUseCase,
    private val getNegativeStatusesUseCase: GetNegativeStatusesUseCase,
    private val errorMessageMapper: ErrorMessageMapper,
    private val fetchStringResource: FetchStringResource
) : BaseAndroidViewModel<
        ConsignmentDetailContract.State,
        ConsignmentDetailContract.Event,
        ConsignmentDetailContract.Effect>(applicationContext) {

    // Enum representing various statuses to submit for consignment updates.
    enum class StatusesToSubmit(val status: String) {
        /**
         * The string in each constant is the status value sent by the else branch of
         * updateStaticStatuses. NotPickup and NotDelivery never send their own string there; they
         * load a status list instead.
         */
        Pickup("PU"),
        NotPickup("NotPu"),
        Delivery("OK"),
        NotDelivery("NotOK"),
        ReturnOrigin("RO"),
        ArrivalOrigin("ARO"),
        /**
         * ArrivalOrigin and ArrivalDestination are the only statuses after which a successful
         * static update reloads the consignment instead of leaving the screen.
         */
        ArrivalDestination("ARD"),
        ArrivalOriginOnReturn("ARR"),
        WrongAddress("WA")
    }

    /**
     * Base64 copies of the bitmaps in _selectedPictures, in the same order, so position i in one
     * list matches position i in the other; deletePicture relies on that pairing. Both lists are
     * cleared when a status list loads successfully and when the not-delivered or OTP form is
     * closed with its close button.
     */
    private val attachmentsBase64Array = mutableListOf<String>()

    /**
     * Sets the initial state for the ViewModel.
     */
    override fun setInitialState(): ConsignmentDetailContract.State = ConsignmentDetailContract.State()

    /**
     * A snapshot list, so Compose recomposes when pictures are added or removed; selectedPictures
     * exposes the same list typed as a plain read-only List.
     */
    private val _selectedPictures: SnapshotStateList<Bitmap> = mutableStateListOf()
    val selectedPictures: List<Bitmap> = _selectedPictures

    /**
     * Adds a selected picture to the list and converts it to a Base64 string.
     */
    private fun addPicture(selectedPicture: Bitmap, context: Context) {
        // The Base64 encoding runs on Dispatchers.IO so large bitmaps do not block the main
        // thread. The bitmap and its Base64 string are then added together on the main thread.
        Log.d("addpic", "add picture called")
        // Both lists are updated only after encoding finishes, and with no suspension between the
        // two adds, so their lengths match whenever the UI looks. If two pictures are picked
        // quickly, their order follows which encoding completes first.
        viewModelScope.launch {
            val picBase64 = withContext(Dispatchers.IO) { createBase64FromBitmap(selectedPicture) }
            _selectedPictures.add(selectedPicture)
            attachmentsBase64Array.add(picBase64)
        }
    }

    /**
     * Deletes a selected picture from the list.
     */
    private fun deletePicture(selectedPicture: Bitmap) {
        // The index is taken before removal because the Base64 list is addressed by position. For
        // a bitmap present twice, indexOf and remove both act on the first occurrence, so the pair
        // stays aligned.
        val index = _selectedPictures.indexOf(selectedPicture)
        _selectedPictures.remove(selectedPicture)
        attachmentsBase64Array.removeAt(index)
    }

    /**
     * Fetches consignment details based on the provided consignment number.
     */
    private fun fetchCn(cn: String) {
        // Each call starts its own collection in viewModelScope, and that collection lives as long
        // as the ViewModel. Retry lambdas and the arrival-status path call this again with a
        // number.
        fetchCnUseCase.invoke(cn).onEach {
            // Loading also clears networkErrorMessage, so a retried fetch removes the in-place
            // error while it runs.
            if (it is Resource.Loading) setState {
                copy(
                    isScreenLoading = true,
                    networkErrorMessage = null
                )
            }
            if (it is Resource.Success) {
                val fetchedCon = it.data
                // A successful response with an empty consignment number is treated as not found.
                // An error snackbar is emitted, then after 500 ms a back-to-main navigation effect
                // follows. delay is allowed here because the onEach action is a suspend lambda.
                if (fetchedCon.consignmentNo.isEmpty()) {
                    setEffect {
                        ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
                            fetchStringResource.idToMessage(R.string.consignmentNotFound),
                            SnackBarType.Error
                        )
                    }
                    delay(500)
                    setEffect { ConsignmentDetailContract.Effect.ConsignmentDetailEffects.Navigation.BackToMainScreen }
                } else setState {
                    copy(
                        isScreenLoading = false,
                        con = fetchedCon,
                        networkErrorMessage = null
                    )
                }
            }
            // isScreenLoading is reset for every error type before the exception type decides
            // between the in-place message and a snackbar.
            if (it is Resource.Error) {
                val exception = it.exception
                setState {
                    copy(
                        isScreenLoading = false
                    )
                }
                // Only these three network failures are kept in networkErrorMessage for the screen to show in
                // place. Any other error becomes a snackbar whose retry runs fetchCn again with
                // the same number.
                if (exception is VeldetraException.NetworkException.Unknown ||
                    exception is VeldetraException.NetworkException.NetworkConnection ||
                    exception is VeldetraException.NetworkException.TimeOut
                ) {
                    setState {
                        copy(
                            networkErrorMessage = errorMessageMapper.mapErrorToMessage(exception)
                        )
                    }
                } else {
                    // The retry lambda captures cn, so tapping retry repeats this exact fetch; it
                    // is the fourth argument of the snackbar effect, after the action label.
                    setEffect {
                        ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
                            errorMessageMapper.mapErrorToMessage(exception),
                            SnackBarType.Error,
                            fetchStringResource.idToMessage(R.string.retry),
                            { fetchCn(cn) }
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Updates static statuses of a consignment based on the provided status.
     */
    private fun updateStaticStatuses(
        statusEnum: StatusesToSubmit,
        signatureBase64: String = "",
        attachmentsBase64: String = "",
        receiverName: String = ""
    ) {
        // Two paths. NotPickup and NotDelivery load a status list and then open the not-delivered
        // form. Every other status is sent straight to updateStatusUseCase together with the
        // current photos, signature and receiver name.
        when (statusEnum) {
            StatusesToSubmit.NotPickup, StatusesToSubmit.NotDelivery -> {
                // The list request takes "0" for NotPickup and "1" for NotDelivery; no other
                // status reaches this branch.
                fetchStatusListUseCase.invoke(if (statusEnum == StatusesToSubmit.NotPickup) "0" else "1")
                    .onEach {
                        if (it is Resource.Loading) setState {
                            copy(
                                fetchStatusStateListState = ConsignmentDetailContract.FetchStatusStateListState(
                                    isLoading = true
                                )
                            )
                        }
                        if (it is Resource.Success) {
                            val statusListResponse = it.data
                            // The whole list response, including a false result and its message,
                            // is stored in fetchStatusStateListState before any effect below is
                            // emitted.
                            setState {
                                copy(
                                    fetchStatusStateListState = ConsignmentDetailContract.FetchStatusStateListState(
                                        isLoading = false,
                                        result = statusListResponse.result,
                                        message = statusListResponse.message,
                                        statuses = statusListResponse.statusList
                                    )
                                )
                            }
                            // On a good list, photos picked earlier are dropped so the
                            // not-delivered form starts with no attachments, and then the form is
                            // opened. A false result keeps the user here and shows the server
                            // message.
                            if (statusListResponse.result) {
                                _selectedPictures.clear()
                                attachmentsBase64Array.clear()
                                setEffect { ConsignmentDetailContract.Effect.ConsignmentDetailEffects.Navigation.ToSubmitNotDeliveryStatus }
                            } else setEffect {
                                ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
                                    statusListResponse.message,
                                    SnackBarType.Error
                                )
                            }
                        }
                        if (it is Resource.Error) {
                            val exception = it.exception
                            setState {
                                copy(
                                    fetchStatusStateListState = ConsignmentDetailContract.FetchStatusStateListState(
                                        isLoading = false
                                    )
                                )
                            }
                            // The retry lambda repeats the call with the same enum and strings, so
                            // the NotPickup or NotDelivery choice survives the retry.
                            setEffect {
                                ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
                                    errorMessageMapper.mapErrorToMessage(exception),
                                    SnackBarType.Error,
                                    fetchStringResource.idToMessage(R.string.retry),
                                    { updateStaticStatuses(statusEnum, signatureBase64, attachmentsBase64, receiverName) }
                                )
                            }
                        }
                    }.launchIn(viewModelScope)
            }

            else -> {
                // The consignment number is read from state when this call is made. The
                // attachments sent are attachmentsBase64Array serialised by JSONArray: two
                // pictures give a JSON array string of two Base64 strings, and no pictures give
                // [].
                updateStatusUseCase.invoke(
                    consignmentNo = viewState.value.con.consignmentNo,
                    status = statusEnum.status,
                    signatureBase64 = signatureBase64,
                    attachmentsBase64 = JSONArray(attachmentsBase64Array).toString(),
                    customerName = receiverName
                ).onEach {
                    if (it is Resource.Loading) setState {
                        copy(
                            staticUpdateStatusState = ConsignmentDetailContract.StaticUpdateStatusState(
                                isLoading = true
                            )
                        )
                    }
                    if (it is Resource.Success) {
                        val response = it.data
                        setState {
                            copy(
                                staticUpdateStatusState = ConsignmentDetailContract.StaticUpdateStatusState(
                                    isLoading = false,
                                    result = response.result,
                                    message = response.message
                                )
                            )
                        }
                        // On success, ShowSignatureDialog is emitted again for the same status
                        // with false, the value opposite to the true sent when the dialog was
                        // requested, followed by a success snackbar with the server message.
                        if (response.result) {
                            setEffect {
                                ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowSignatureDialog(
                                    statusEnum,
                                    false
                                )
                            }
                            setEffect {
                                ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
                                    response.message,
                                    SnackBarType.Success
                                )
                            }
                            // Example: ArrivalDestination ("ARD") succeeds, so fetchCn reloads the
                            // same number and the user stays. Delivery ("OK") succeeds, so the
                            // screen goes back to main.
                            if (statusEnum == StatusesToSubmit.ArrivalOrigin || statusEnum == StatusesToSubmit.ArrivalDestination) {
                                fetchCn(viewState.value.con.consignmentNo)
                            } else setEffect { ConsignmentDetailContract.Effect.ConsignmentDetailEffects.Navigation.BackToMainScreen }
                        } else setEffect {
                            ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
                                response.message,
                                SnackBarType.Error
                            )
                        }
                    }
                    if (it is Resource.Error) {
                        val exception = it.exception
                        setState {
                            copy(
                                staticUpdateStatusState = ConsignmentDetailContract.StaticUpdateStatusState(
                                    isLoading = false
                                )
                            )
                        }
                        // The error text is computed once outside the effect lambda; the retry
                        // re-runs the whole update with the original arguments.
                        val snackBarMessage = errorMessageMapper.mapErrorToMessage(exception)
                        setEffect {
                            ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
                                snackBarMessage,
                                SnackBarType.Error,
                                fetchStringResource.idToMessage(R.string.retry),
                                { updateStaticStatuses(statusEnum, signatureBase64, attachmentsBase64, receiverName) }
                            )
                        }
                    }
                }.launchIn(viewModelScope)
            }
        }
    }

    /**
     * Compose state for the OTP input field, written only through setOtp and exposed read-only as
     * otp.
     */
    private val _otp = mutableStateOf("")
    val otp: State<String> = _otp

    /**
     * Sets the OTP value.
     */
    fun setOtp(otp: String) {
        _otp.value = otp
    }

    /**
     * Updates the final statuses with OTP if required.
     */
    private fun updateFinalStatusesWithOtp(
        status: String,
        otp: String = "",
        signatureBase64: String = "",
        customerName: String = "",
        attachmentsBase64: String = ""
    ) {
        // Called from OnSubmitBtnClick in two modes: with status and otp only, or with a
        // signature, a customer name and an already serialised attachments array. The arguments
        // not supplied stay empty strings.
        updateStatusUseCase.invoke(
            consignmentNo = viewState.value.con.consignmentNo,
            status = status,
            otp = otp,
            signatureBase64 = signatureBase64,
            attachmentsBase64 = attachmentsBase64,
            customerName = customerName
        ).onEach {
            // Building a new DynamicUpdateStatusState here, instead of copying the current one,
            // puts showOtpSection and the other fields back to that class's defaults while the
            // request runs.
            if (it is Resource.Loading) setState {
                copy(
                    dynamicUpdateStatusState = ConsignmentDetailContract.DynamicUpdateStatusState(
                        isDialogLoading = true
                    )
                )
            }
            if (it is Resource.Success) {
                val response = it.data
                setState {
                    copy(
                        dynamicUpdateStatusState = ConsignmentDetailContract.DynamicUpdateStatusState(
                            isDialogLoading = false,
                            result = response.result,
                            message = response.message
                        )
                    )
                }
                // The snackbar type follows response.result: true gives Success and false gives
                // Error. Only a true result also navigates back to the consignment list.
                setEffect {
                    ConsignmentDetailContract.Effect.SubmitCustomerOtpEffects.ShowSnackBar(
                        message = response.message, snackBarType = if (response.result) SnackBarType.Success
                        else SnackBarType.Error
                    )
                }
                if (response.result) setEffect {
                    ConsignmentDetailContract.Effect.SubmitCustomerOtpEffects.Navigation.BackToConsignmentListScreen
                }
            }
            // The error path copies the current dynamic state, so only isDialogLoading changes.
            if (it is Resource.Error) {
                setState {
                    copy(
                        dynamicUpdateStatusState = viewState.value.dynamicUpdateStatusState.copy(
                            isDialogLoading = false
                        )
                    )
                }
                val snackBarMessage = errorMessageMapper.mapErrorToMessage(it.exception)
                // The retry resends the same status, OTP, signature, name and the attachments JSON
                // built at submit time, not the current photo list.
                setEffect {
                    ConsignmentDetailContract.Effect.SubmitCustomerOtpEffects.ShowSnackBar(
                        snackBarMessage,
                        SnackBarType.Error,
                        fetchStringResource.idToMessage(R.string.retry),
                        { updateFinalStatusesWithOtp(status, otp, signatureBase64, customerName, attachmentsBase64) }
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Updates dynamic statuses based on the provided status.
     */
    private fun updateDynamicStatuses(status: String) {
        // Sends a status code chosen in the not-delivered form together with the current photos as
        // a JSON array. No OTP, signature or customer name is passed.
        updateStatusUseCase.invoke(
            consignmentNo = viewState.value.con.consignmentNo,
            status = status,
            attachmentsBase64 = JSONArray(attachmentsBase64Array).toString()
        ).onEach {
            if (it is Resource.Loading) setState {
                copy(
                    dynamicUpdateStatusState = ConsignmentDetailContract.DynamicUpdateStatusState(
                        isDialogLoading = true
                    )
                )
            }
            if (it is Resource.Success) {
                val response = it.data
                // A new DynamicUpdateStatusState is built with only isDialogLoading set, so result
                // and message keep their defaults; the outcome is reported through effects
                // instead.
                setState {
                    copy(
                        dynamicUpdateStatusState = ConsignmentDetailContract.DynamicUpdateStatusState(
                            isDialogLoading = false
                        )
                    )
                }
                // A true result shows the server message as success and returns to the main
                // screen. A false result keeps the form open with an error snackbar.
                if (response.result) {
                    setEffect {
                        ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
                            response.message,
                            SnackBarType.Success
                        )
                    }
                    setEffect { ConsignmentDetailContract.Effect.ConsignmentDetailEffects.Navigation.BackToMainScreen }
                } else setEffect {
                    ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
                        response.message,
                        SnackBarType.Error
                    )
                }
            }
            if (it is Resource.Error) {
                val exception = it.exception
                setState {
                    copy(
                        dynamicUpdateStatusState = ConsignmentDetailContract.DynamicUpdateStatusState(
                            isDialogLoading = false
                        )
                    )
                }
                // The retry repeats the call with the same status code. The attachments are read
                // again from attachmentsBase64Array at that time.
                setEffect {
                    ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
                        errorMessageMapper.mapErrorToMessage(exception),
                        SnackBarType.Error,
                        fetchStringResource.idToMessage(R.string.retry),
                        { updateDynamicStatuses(status) }
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Handles events from the UI or external sources and updates the state or triggers effects.
     */
    override fun handleEvents(event: ConsignmentDetailContract.Event) {
        // Events arrive in three families (detail screen, not-delivered form, OTP form) and are
        // matched twice: first by family, then by the concrete event.
        when (event) {
            is ConsignmentDetailContract.Event.ConsignmentDetailsEvents -> {
                when (event) {
                    is ConsignmentDetailContract.Event.ConsignmentDetailsEvents.InitWithCn -> fetchCn(event.cn)
                    is ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnCloseBtnClick -> {
                        setEffect {
                            ConsignmentDetailContract.Effect.ConsignmentDetailEffects.Navigation.BackToMainScreen
                        }
                    }

                    is ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnLocationIconClick -> {
                        sendLocationIntent(applicationContext, event.geo)
                    }

                    is ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnPhoneIconClick -> {
                        sendCallIntent(applicationContext, event.phoneNumber)
                    }

                    is ConsignmentDetailContract.Event.ConsignmentDetailsEvents.UpdateStaticStatus -> {
                        // Delivery, ReturnOrigin and Pickup need a signature or OTP before
                        // anything is sent. Every other status, including NotPickup and
                        // NotDelivery, goes straight to updateStaticStatuses with no signature or
                        // name.
                        when (event.status) {
                            StatusesToSubmit.Delivery,
                            StatusesToSubmit.ReturnOrigin,
                            StatusesToSubmit.Pickup -> {
                                // For serviceType "4", Delivery and ReturnOrigin open the OTP form
                                // with their code instead, and Pickup always uses the signature
                                // dialog. Example: serviceType "4" with Delivery emits
                                // ToSubmitCustomerOtp("OK"), while serviceType "4" with Pickup
                                // emits ShowSignatureDialog(Pickup, true).
                                if (viewState.value.con.serviceType == "4" && event.status != StatusesToSubmit.Pickup) {
                                    setEffect {
                                        ConsignmentDetailContract.Effect.ConsignmentDetailEffects.Navigation.ToSubmitCustomerOtp(
                                            event.status.status
                                        )
                                    }
                                } else setEffect {
                                    ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowSignatureDialog(
                                        event.status,
                                        true
                                    )
                                }
                            }

                            else -> updateStaticStatuses(event.status)
                        }
                    }

                    is ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnPictureDeleted -> {
                        deletePicture(event.deletedPic)
                    }

                    is ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnPictureSelected -> {
                        // Encoding and storage happen asynchronously in addPicture; the event's
                        // context is passed along with the bitmap.
                        addPicture(event.selectedPic, event.context)
                    }

                    is ConsignmentDetailContract.Event.ConsignmentDetailsEvents.UpdateStaticStatusWithAttachment -> {
                        // An empty lines list means no signature was drawn. The user gets a
                        // snackbar and the early return stops the update, so updateStaticStatuses
                        // is not reached without signature lines.
                        if (event.lines.isEmpty()) {
                            setEffect {
                                ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
                                    fetchStringResource.idToMessage(R.string.emptySignature),
                                    SnackBarType.Error
                                )
                            }
                            return
                        }
                        // No attachments argument is passed; the else branch of
                        // updateStaticStatuses serialises attachmentsBase64Array itself. The lines
                        // are turned into a Base64 signature before the call.
                        updateStaticStatuses(
                            statusEnum = event.status,
                            signatureBase64 = createSignatureBase64(event.lines),
                            receiverName = event.receiverName
                        )
                    }

                    ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnRefreshCnClick -> {
                        refreshCnData()
                    }
                }
            }

            is ConsignmentDetailContract.Event.SubmitNotDeliveryStatusEvents -> {
                when (event) {
                    is ConsignmentDetailContract.Event.SubmitNotDeliveryStatusEvents.OnCloseBtnClick -> {
                        // Closing the form discards its photos before going back. OnCancelBtnClick
                        // below navigates back the same way but keeps them.
                        _selectedPictures.clear()
                        attachmentsBase64Array.clear()
                        setEffect {
                            ConsignmentDetailContract.Effect.SubmitNotDeliveryStatusEffects.Navigation.BackToConsignmentDetailScreen
                        }
                    }

                    is ConsignmentDetailContract.Event.SubmitNotDeliveryStatusEvents.OnCancelBtnClick -> {
                        setEffect {
                            ConsignmentDetailContract.Effect.SubmitNotDeliveryStatusEffects.Navigation.BackToConsignmentDetailScreen
                        }
                    }

                    is ConsignmentDetailContract.Event.SubmitNotDeliveryStatusEvents.UpdateDynamicStatus -> {
                        // The status code comes from the form's selection and is sent as is,
                        // together with whatever photos are currently attached.
                        updateDynamicStatuses(event.statusCode)
                    }
                }
            }

            is ConsignmentDetailContract.Event.SubmitConsignmentOtp -> {
                when (event) {
                    is ConsignmentDetailContract.Event.SubmitConsignmentOtp.OnCloseBtnClick -> {
                        _selectedPictures.clear()
                        attachmentsBase64Array.clear()
                        setEffect {
                            ConsignmentDetailContract.Effect.SubmitCustomerOtpEffects.Navigation.BackToConsignmentDetailScreen
                        }
                    }

                    is ConsignmentDetailContract.Event.SubmitConsignmentOtp.OnSubmitBtnClick -> {
                        // With the OTP section shown, only status and OTP are sent. Otherwise a
                        // drawn signature and at least one photo are required, checked in that
                        // order, and only the first missing one is reported before returning.
                        if (viewState.value.dynamicUpdateStatusState.showOtpSection) {
                            updateFinalStatusesWithOtp(status = event.statusCode, otp = event.otp)
                        } else {
                            if (event.lines.isEmpty()) {
                                setEffect {
                                    ConsignmentDetailContract.Effect.SubmitCustomerOtpEffects.ShowSnackBar(
                                        fetchStringResource.idToMessage(R.string.emptySignature)
                                    )
                                }
                                return
                            } else if (attachmentsBase64Array.isEmpty()) {
                                setEffect {
                                    ConsignmentDetailContract.Effect.SubmitCustomerOtpEffects.ShowSnackBar(
                                        fetchStringResource.idToMessage(R.string.emptyPicture)
                                    )
                                }
                                return
                            } else {
                                updateFinalStatusesWithOtp(
                                    status = event.statusCode,
                                    signatureBase64 = createSignatureBase64(event.lines),
                                    customerName = event.receiverName,
                                    attachmentsBase64 = JSONArray(attachmentsBase64Array).toString()
                                )
                            }
                        }
                    }

                    is ConsignmentDetailContract.Event.SubmitConsignmentOtp.ChangeReceiverMethod -> {
                        // Flips between OTP and signature-plus-photo delivery, keeping every other
                        // field of the dynamic state.
                        val screenState = viewState.value.dynamicUpdateStatusState
                        setState {
                            copy(
                                dynamicUpdateStatusState = screenState.copy(
                                    showOtpSection = !screenState.showOtpSection
                                )
                            )
                        }
                    }

                    ConsignmentDetailContract.Event.SubmitConsignmentOtp.OnResendOtpClick -> {
                        // After starting the resend, isDialogLoading is set to the inverse of the
                        // showOtpSection value just read: a hidden section gives true and a shown
                        // one gives false. The resend's own Loading and result handlers also write
                        // isDialogLoading.
                        performResendOtp()
                        val screenState = viewState.value.dynamicUpdateStatusState
                        setState {
                            copy(
                                dynamicUpdateStatusState = screenState.copy(
                                    isDialogLoading = !screenState.showOtpSection
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Refreshes the consignment data by fetching it again.
     */
    private fun refreshCnData() {
        // Reloads the consignment already in state by its number. A successful response with an
        // empty number is reported as a server timeout while the current consignment stays on
        // screen; unlike fetchCn, it does not navigate away.
        viewModelScope.launch {
            refreshCnUseCase.invoke(viewState.value.con.consignmentNo).onEach {
                if (it is Resource.Loading) setState {
                    copy(
                        isScreenLoading = true
                    )
                }
                if (it is Resource.Success) {
                    val fetchedCon = it.data
                    if (fetchedCon.consignmentNo.isEmpty()) {
                        setEffect {
                            // The last expression of this lambda, the snackbar, is the effect. The
                            // setState before it only clears the loading flag.
                            setState {
                                copy(
                                    isScreenLoading = false
                                )
                            }
                            ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
                                fetchStringResource.idToMessage(R.string.serverTimeoutError),
                                SnackBarType.Error
                            )
                        }
                    } else setState {
                        // Unlike fetchCn, a refresh leaves networkErrorMessage as it was.
                        copy(
                            isScreenLoading = false,
                            con = fetchedCon
                        )
                    }
                }
                // Every refresh error shows the same network message, with no retry action, over the
                // consignment already on screen.
                if (it is Resource.Error) {
                    // The loading flag is cleared before the snackbar, so the content is usable
                    // again while the message shows.
                    setState { copy(isScreenLoading = false) }
                    setEffect {
                        ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
                            fetchStringResource.idToMessage(R.string.networkError),
                            SnackBarType.Error
                        )
                    }
                }
            }.collect()
        }
    }

    /**
     * Resends the OTP for the current consignment.
     */
    private fun performResendOtp() {
        // Every step copies the current dynamic state, so showOtpSection and earlier results
        // survive the resend. The snackbar type follows resendPod.result. A failure offers a retry
        // that calls performResendOtp again for the same consignment number read from state.
        viewModelScope.launch {
            resendPodUseCase.invoke(viewState.value.con.consignmentNo).onEach {
                if (it is Resource.Loading) setState {
                    copy(
                        dynamicUpdateStatusState = viewState.value.dynamicUpdateStatusState.copy(
                            isDialogLoading = true
                        )
                    )
                }
                if (it is Resource.Success) {
                    val resendPod = it.data
                    setState {
                        copy(
                            dynamicUpdateStatusState = viewState.value.dynamicUpdateStatusState.copy(
                                isDialogLoading = false
                            )
                        )
                    }
                    setEffect {
                        ConsignmentDetailContract.Effect.SubmitCustomerOtpEffects.ShowSnackBar(
                            message = resendPod.message, snackBarType = if (resendPod.result) SnackBarType.Success
                            else SnackBarType.Error
                        )
                    }
                }
                if (it is Resource.Error) {
                    val exception = it.exception
                    setState {
                        copy(
                            dynamicUpdateStatusState = viewState.value.dynamicUpdateStatusState.copy(
                                isDialogLoading = false
                            )
                        )
                    }
                    setEffect {
                        ConsignmentDetailContract.Effect.SubmitCustomerOtpEffects.ShowSnackBar(
                            errorMessageMapper.mapErrorToMessage(exception),
                            SnackBarType.Error,
                            fetchStringResource.idToMessage(R.string.retry),
                            { performResendOtp() }
                        )
                    }
                }
            }.collect()
        }
    }

}
