/*
 * Holds the state for delivering several consignments as one group: the list of consignments built
 * from barcode searches, the search text, the attached pictures and the negative statuses loaded
 * at start. Each consignment is added by searching its number, checked and put into the list,
 * which can be reordered or trimmed. One manifest call then submits the whole list, either with
 * the code OK or with NotOK plus a signature and the Base64 pictures. When the server rejects some
 * numbers, those entries are marked failed and moved to the top. Pictures live in the state, while
 * their encodings are kept in a private list that must stay index-aligned with them.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.StatusModel
import veldetra.app.domain.model.home.consignments.groupModel.GroupConModel
import veldetra.app.domain.repository.login.LocalUserMainInfoRepository
import veldetra.app.domain.usecase.home.consignments.GetNegativeStatusesUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchCnUseCase
import veldetra.app.domain.usecase.home.manifest.ManifestUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseAndroidViewModel
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.sendCallIntent
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.sendLocationIntent
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.createBase64FromBitmap
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.createSignatureBase64
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryContract.Effect
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryContract.Event
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryContract.FetchStatusStateListState
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONArray

/**
 * The application context is used for string resources, for the location and call intents, and for
 * ErrorMessageMapper. The base class receives it as its application.
 */
class GroupDeliveryVm @Inject constructor(
    @ApplicationContext internal val applicationContext: Context,
    private val fetchCnUseCase: FetchCnUseCase,
    private val getNegativeStatusesUseCase: GetNegativeStatusesUseCase,
    private val manifestUseCase: ManifestUseCase,
    private val localUserMainInfoRepository: LocalUserMainInfoRepository
) : BaseAndroidViewModel<GroupDeliveryContract.State, GroupDeliveryContract.Event, GroupDeliveryContract.Effect>(
    application = applicationContext
) {


    /**
     * Statuses are loaded once, when the view model is created, and are not reloaded by any event
     * handled here.
     */
    init {
        fetchStatuses()
    }

    /**
     * The stored text is the query that OnSearchBarcodeIcon sends to fetchCnUseCase.
     */
    private fun setSearchbarText(query: String) {
        setState {
            copy(
                searchbarText = query
            )
        }

    }


    /**
     * The new bitmap is appended at the end, so its index matches the slot appended to
     * attachmentsBase64Array just below, as long as both lists had the same length beforehand.
     */
    private fun addPicture(selectedPicture: Bitmap, context: Context) {
        setState {
            copy(
                selectedPictures = (viewState.value.selectedPictures + selectedPicture).toMutableList()
            )
        }
        // The picture shows in state at once, and a slot for its Base64 form is reserved at the
        // same position. The encoding runs on the IO dispatcher and is written into that slot on
        // the main thread, so deletePicture can match encodings to pictures by index.
        attachmentsBase64Array.add("")
        viewModelScope.launch(Dispatchers.IO) {
            createBase64FromBitmap(selectedPicture).let {
                withContext(Dispatchers.Main) {
                    // The index is looked up again when encoding ends, because pictures may have
                    // been deleted meanwhile. If the picture is gone, indexOf gives -1 and the
                    // encoding is dropped.
                    val index = viewState.value.selectedPictures.indexOf(selectedPicture)
                    if (index >= 0) attachmentsBase64Array[index] = it
                }
            }
        }

    }

    /**
     * The index is taken before the state changes, so the encoding at the same position can be
     * removed. For example, with pictures [p0, p1, p2], deleting p1 finds index 1 and removes slot
     * 1, which leaves the encodings of p0 and p2 in place.
     */
    private fun deletePicture(selectedPicture: Bitmap) {
        val index = viewState.value.selectedPictures.indexOf(selectedPicture)

        setState {
            copy(selectedPictures = viewState.value.selectedPictures.filterNot { it == selectedPicture }
                .toMutableList())
        }
        attachmentsBase64Array.removeAt(index)
    }

    /**
     * This list is parallel to selectedPictures but is kept outside the observable state. A slot
     * holds an empty string until its encoding is written. OnCloseBtnClick clears this list
     * together with the pictures.
     */
    private val attachmentsBase64Array = mutableListOf<String>()

    /**
     * Each constant carries the code sent as statusId. Delivery is used by the unsigned submit and
     * NotDelivery by the signed submit. UpdateNegativeStatus forwards the chosen constant's code
     * to the OTP navigation.
     */
    enum class StatusesToSubmit(val status: String) {
        Delivery("OK"),
        NotDelivery("NotOK"),
        ArrivalDestination("ARD"),
        ArrivalOriginOnReturn("ARR")

    }

    /**
     * The flow from getNegativeStatusesUseCase(false) is collected in viewModelScope, and each
     * Resource it emits is handled by the three checks below.
     */
    private fun fetchStatuses() {
        getNegativeStatusesUseCase(false).onEach {
            // While loading, the status list state is replaced with a fresh one with isLoading
            // set, so earlier statuses are not kept during a reload.
            if (it is Resource.Loading)
                setState {
                    copy(
                        fetchStatusStateListState = FetchStatusStateListState(isLoading = true)
                    )
                }

            if (it is Resource.Success) {
                // Each result item is copied field by field into a new StatusModel and gathered
                // into an ArrayList.
                val newList = it.data.map {
                    StatusModel(
                        is_final = it.is_final,
                        requireAttachment = it.requireAttachment,
                        persianShort = it.persianShort,
                        persianNote = it.persianNote,
                        englishNote = it.englishNote,
                        code = it.code,
                        id = it.id
                    )
                }.toCollection(ArrayList())

                // Success also replaces selectedPictures with an empty snapshot state list.
                setState {
                    copy(
                        fetchStatusStateListState = FetchStatusStateListState(
                            isLoading = false,
                            result = true,
                            "Statuses fetched from local database",
                            statuses = newList
                        ),
                        selectedPictures = mutableStateListOf()

                    )
                }
                // This emits the signature dialog effect with dialogVisible false, so the dialog
                // is hidden once statuses have loaded. Delivery is only the status passed along
                // with it.
                setEffect {
                    Effect.ConsignmentDetailEffects.ShowSignatureDialog(
                        submittedStatus = StatusesToSubmit.Delivery,
                        dialogVisible = false
                    )
                }
            }
            // The stack trace is printed, and the exception message, or a fixed fallback, is used
            // both in the state and in the error snackbar.
            if (it is Resource.Error) {
                it.exception?.printStackTrace()
                setState {
                    copy(
                        fetchStatusStateListState = FetchStatusStateListState(
                            isLoading = false,
                            result = false,
                            it.exception?.message ?: "Failed to fetch statuses."
                        )
                    )
                }
                setEffect {
                    Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
                        message = it.exception?.message ?: "Failed to fetch statuses.",
                        snackBarType = SnackBarType.Error
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Submits the given list with the Delivery code and no signature or attachments.
     * UpdateStaticStatus passes the current state list.
     */
    @Suppress("KotlinConstantConditions")
    private fun updatePositiveStatuses(consList: List<GroupConModel>) {
        // The stored user info supplies agentNo. userNo is sent both as the driver and as the
        // current user.
        val userInfo = localUserMainInfoRepository.fetchUserMainInfo()
        // The submit goes ahead only if every entry is still marked successful. An empty list also
        // passes, since all() is true for it, so the manifest is then sent with no numbers.
        if (consList.all { it.isSuccess }) {
            viewModelScope.launch {
                manifestUseCase.saveManifest(
                    cn = consList.map { it.con.consignmentNo },
                    agentNo = userInfo.agentNo,
                    driverNo = userInfo.userNo,
                    statusId = StatusesToSubmit.Delivery.status,
                    currentUserNo = userInfo.userNo,
                ).onEach { event ->
                    when (event) {
                        is Resource.Error -> {
                            event.exception
                            // An error clears the loading flag and shows the mapped error text.
                            // The list stays as it was, so the same group can be sent again.
                            setState { copy(isLoading = false) }
                            setEffect {
                                Effect.SubmitCustomerOtpEffects.ShowSnackBar(
                                    message = ErrorMessageMapper(applicationContext).mapErrorToMessage(event.exception),
                                    snackBarType = SnackBarType.Error
                                )
                            }
                        }

                        is Resource.Loading -> {
                            // isLoading stays true until an error, a rejected result, or a full
                            // success clears it.
                            setState {
                                copy(
                                    isLoading = true,
                                )
                            }

                        }

                        is Resource.Success -> {
                            // A failed result goes through reOrderCons, which also clears
                            // isLoading. The server message is shown only when it is non-empty.
                            if (!event.data.result) {
                                reOrderCons(event.data.errors)

                                if (event.data.message.isNotEmpty()) {
                                    setEffect {
                                        Effect.SubmitCustomerOtpEffects.ShowSnackBar(
                                            message = event.data.message,
                                            snackBarType = SnackBarType.Error
                                        )
                                    }

                                }
                            } else {
                                // Full success empties the group, so the next group starts from a
                                // blank list.
                                setState {
                                    copy(
                                        isLoading = false,
                                        consList = listOf()
                                    )
                                }
                                setEffect {
                                    Effect.SubmitCustomerOtpEffects.ShowSnackBar(
                                        message = applicationContext.getString(R.string.groupDeliverySuccess),
                                        snackBarType = SnackBarType.Success,
                                    )
                                }
                            }
                        }
                    }
                }.collect()
            }
        } else {
            // Reached when at least one entry is marked unsuccessful, as reOrderCons leaves
            // rejected entries. These have to be removed before the group can be sent again.
            setEffect {
                Effect.SubmitCustomerOtpEffects.ShowSnackBar(
                    message = applicationContext.getString(R.string.groupDeliveryError),
                    snackBarType = SnackBarType.Error
                )
            }
        }
    }

    /**
     * Same flow as updatePositiveStatuses, but it reads the list from state and sends NotDelivery
     * with the signature and the picture encodings.
     */
    @Suppress("KotlinConstantConditions")
    private fun updateNegativeStatuses(signatureBase64: String = "") {
        val consList = viewState.value.consList
        val userInfo = localUserMainInfoRepository.fetchUserMainInfo()
        if (consList.all { it.isSuccess }) {
            viewModelScope.launch {
                // Attachments are sent as a JSON array string of the non-empty slots. For example,
                // slots ["a", "", "b"] give ["a","b"], so a picture whose encoding has not
                // finished is left out.
                manifestUseCase.saveManifest(
                    cn = consList.map { it.con.consignmentNo },
                    agentNo = userInfo.agentNo,
                    driverNo = userInfo.userNo,
                    statusId = StatusesToSubmit.NotDelivery.status,
                    currentUserNo = userInfo.userNo,
                    signatureBase64 = signatureBase64,
                    attachmentsBase64 = JSONArray(attachmentsBase64Array.filter { it.isNotEmpty() }).toString()
                ).onEach { event ->
                    when (event) {
                        is Resource.Error -> {
                            event.exception
                            // As on the positive path, an error clears isLoading and leaves the
                            // list untouched.
                            setState { copy(isLoading = false) }
                            setEffect {
                                Effect.SubmitCustomerOtpEffects.ShowSnackBar(
                                    message = ErrorMessageMapper(applicationContext).mapErrorToMessage(event.exception),
                                    snackBarType = SnackBarType.Error
                                )
                            }
                        }

                        is Resource.Loading -> {
                            setState {
                                copy(
                                    isLoading = true,
                                )
                            }

                        }

                        is Resource.Success -> {
                            // Server-rejected numbers are marked and moved up by reOrderCons. The
                            // server message is shown only when it is non-empty.
                            if (!event.data.result) {
                                reOrderCons(event.data.errors)

                                if (event.data.message.isNotEmpty()) {
                                    setEffect {
                                        Effect.SubmitCustomerOtpEffects.ShowSnackBar(
                                            message = event.data.message,
                                            snackBarType = SnackBarType.Error
                                        )
                                    }
                                }
                            } else {
                                // Full success clears the group list.
                                setState {
                                    copy(
                                        isLoading = false,
                                        consList = listOf()
                                    )
                                }
                                setEffect {
                                    Effect.SubmitCustomerOtpEffects.ShowSnackBar(
                                        message = applicationContext.getString(R.string.groupDeliverySuccess),
                                        snackBarType = SnackBarType.Success,
                                    )
                                }
                            }
                        }
                    }
                }.collect()
            }
        } else {
            // Shown when some entry is marked unsuccessful, as in updatePositiveStatuses.
            setEffect {
                Effect.SubmitCustomerOtpEffects.ShowSnackBar(
                    message = applicationContext.getString(R.string.groupDeliveryError),
                    snackBarType = SnackBarType.Error
                )
            }
        }
    }

    /**
     * Moves entries whose number appears in cons to the front and marks them unsuccessful, and it
     * clears isLoading. For example, with list [A, B, C] and cons ["C", "X"], the result is [C
     * (isSuccess false), A, B]. X matches no entry and is ignored.
     */
    internal fun reOrderCons(cons: List<String>) {
        val currentConsList = viewState.value.consList.toMutableList()
        // partition keeps the original order inside each group, so the rejected entries and the
        // remaining entries each stay in their relative order.
        val (errorCons, successfulCons) = currentConsList.partition {
            cons.contains(it.con.consignmentNo)
        }

        // Entries in successfulCons keep the isSuccess they already had. Only the rejected ones
        // are set to false.
        val updatedErrorCons = errorCons.map { it.copy(isSuccess = false) }

        val reorderedList = updatedErrorCons + successfulCons
        setState {
            copy(isLoading = false, consList = reorderedList)
        }
    }

    /**
     * The group starts empty, with no pictures and no search text. The status list state is not
     * set here, and fetchStatuses fills it in.
     */
    override fun setInitialState(): GroupDeliveryContract.State {
        return GroupDeliveryContract.State(
            isLoading = false,
            searchConLoading = false,
            consList = listOf(),
            error = "",
            selectedPictures = listOf(),
            searchbarText = ""
        )
    }


    /**
     * Dispatches every screen event. FetchConsList and UpdateDynamicStatus do nothing here.
     */
    override fun handleEvents(event: GroupDeliveryContract.Event) {
        when (event) {
            is GroupDeliveryContract.Event.FetchConsList -> {}
            is Event.OnConsignmentsOrderChange -> setState {
                copy(
                    consList = event.list
                )
            }

            is Event.OnItemRemove -> {
                // Every entry with the given consignment number is removed. A number that is not
                // in the list leaves the list unchanged.
                val updatedList =
                    viewState.value.consList.filterNot { it.con.consignmentNo == event.consignmentNo }
                setState { copy(consList = updatedList) }

            }

            is Event.OnLocationIconClick -> sendLocationIntent(applicationContext, event.geo)
            is Event.OnPhoneIconClick -> sendCallIntent(applicationContext, event.phoneNumber)
            is Event.OnSearchBarcodeIcon -> {
                // The search runs on the IO dispatcher and uses the search text as it is at that
                // moment.
                viewModelScope.launch(Dispatchers.IO) {
                    fetchCnUseCase(viewState.value.searchbarText).onEach {
                        if (it is Resource.Loading)
                            setState { copy(searchConLoading = true) }

                        if (it is Resource.Success) {
                            // A found consignment must have a non-empty number, must be in state
                            // 2, and must not already be in the group. Each failed check shows its
                            // own snackbar.
                            val con = GroupConModel(it.data)
                            setState { copy(searchConLoading = false) }
                            if (con.con.consignmentNo.isNotEmpty()) {
                                // Only consignments in state 2 are accepted. Any other state shows
                                // the notRunSheet message.
                                if (con.con.state == 2) {

                                    // The duplicate check compares only the consignment number.
                                    if (viewState.value.consList.none { it.con.consignmentNo == con.con.consignmentNo }) {
                                        // Appending puts the new consignment last. Clearing the
                                        // search bar prepares it for the next scan.
                                        val list = viewState.value.consList.toMutableList()
                                        list.add(con)
                                        setState {
                                            copy(
                                                consList = list,
                                                searchbarText = ""
                                            )
                                        }
                                    } else {
                                        setEffect {
                                            Effect.SubmitCustomerOtpEffects.ShowSnackBar(
                                                message = applicationContext.getString(R.string.multiple_con),
                                                snackBarType = SnackBarType.Error
                                            )
                                        }
                                    }
                                } else {
                                    setEffect {
                                        Effect.SubmitCustomerOtpEffects.ShowSnackBar(
                                            message = applicationContext.getString(R.string.notRunSheet),
                                            snackBarType = SnackBarType.Error
                                        )
                                    }
                                }

                            } else {
                                setEffect {
                                    Effect.SubmitCustomerOtpEffects.ShowSnackBar(
                                        message = applicationContext.getString(R.string.con_not_found),
                                        snackBarType = SnackBarType.Error
                                    )
                                }
                            }
                        }

                        // A failed lookup shows the same not-found message as an empty result,
                        // after clearing the search spinner.
                        if (it is Resource.Error) {
                            it.exception
                            setState { copy(searchConLoading = false) }
                            setEffect {
                                Effect.SubmitCustomerOtpEffects.ShowSnackBar(
                                    message = applicationContext.getString(R.string.con_not_found),
                                    snackBarType = SnackBarType.Error
                                )
                            }
                        }
                    }.collect()
                }
            }

            is Event.OnSearchConQueryChange -> setSearchbarText(event.query)
            is Event.UpdateStaticStatus -> updatePositiveStatuses(viewState.value.consList)
            is Event.UpdateStaticStatusWithAttachment -> {
                // An empty signature stops the submit with a snackbar. Otherwise the lines are
                // turned into a Base64 signature and passed to updateNegativeStatuses.
                if (event.lines.isEmpty())
                    setEffect {
                        Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
                            message = applicationContext.getString(R.string.emptySignature),
                            snackBarType = SnackBarType.Error
                        )
                    }
                else
                    updateNegativeStatuses(createSignatureBase64(event.lines))

            }

            is Event.UpdateNegativeStatus -> {
                // Two effects are emitted in this order: first navigation to the OTP screen with
                // the status code, then the signature dialog made visible for the same status.
                setEffect {
                    Effect.ConsignmentDetailEffects.Navigation.ToSubmitCustomerOtp(event.status.status)
                }
                setEffect {
                    Effect.ConsignmentDetailEffects.ShowSignatureDialog(
                        submittedStatus = event.status,
                        dialogVisible = true
                    )
                }
            }

            is Event.SubmitNotDeliveryStatusEvents.UpdateDynamicStatus -> {}
            // As on the single-consignment sheet: cancel only leaves the sheet (the screen closes
            // it), close also drops the pictures taken for it.
            Event.SubmitNotDeliveryStatusEvents.OnCancelBtnClick -> {}
            Event.SubmitNotDeliveryStatusEvents.OnCloseBtnClick -> {
                // Pictures and their encodings are cleared together, which keeps the two lists
                // aligned for the next sheet.
                setState { copy(selectedPictures = emptyList()) }
                attachmentsBase64Array.clear()
            }
            // Closing the screen emits only the navigation effect and leaves the group list in
            // place.
            Event.OnCloseScreen ->  setEffect { Effect.ConsignmentDetailEffects.Navigation.BackToMainScreen }

            Event.OnOpenBarcodeScanner -> {
                // Only the scanner effect is emitted here. Searching still goes through
                // OnSearchBarcodeIcon with the search text.
                setEffect { Effect.SubmitCustomerOtpEffects.ShowBarcodeScanner }
            }

            is Event.OnPictureDeleted -> deletePicture(event.deletedPic)

            is Event.OnPictureSelected -> addPicture(event.selectedPic, event.context)
            // Emits the effect that asks the screen to show the close confirmation dialog, while
            // OnCloseScreen does the actual leaving.
            Event.OnOpenCloseDialog -> setEffect { Effect.SubmitCustomerOtpEffects.ShowCloseScreenDialog }
        }
    }


}
