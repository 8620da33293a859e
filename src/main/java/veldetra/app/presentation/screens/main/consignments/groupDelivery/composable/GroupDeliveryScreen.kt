/*
 * Renders the group-delivery screen from the state and effects of GroupDeliveryVm, turning taps,
 * typed text and scanned barcodes into setEvent calls. Flags kept with remember choose what is
 * drawn: the reasons sheet (SubmitNotDeliveryStatusScreen) while isDynamicStatusFlow is set, and
 * otherwise either the consignment list with its search header and submit buttons or a full-screen
 * camera. A loading overlay and a close-confirmation dialog are layered on top when their flags
 * allow. The top arrow and the system back both ask for the close dialog while consignments are
 * listed, and leave at once when the list is empty.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery.composable

import android.graphics.Bitmap
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.draw.scale
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.main.consignments.groupDelivery.composable.itemRow.GroupDeliveryItem
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.StatusModel
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.CloseScreenDialog
import veldetra.app.presentation.components.VeldetraLottie
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.VeldetraBasicTextField
import veldetra.app.presentation.navigation.graphs.consignments.PictureActions
import veldetra.app.presentation.navigation.graphs.consignments.StatusUpdateInfo
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus.SubmitNotDeliveryStatusScreen
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryContract
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm
import veldetra.app.presentation.util.barcode.ComposableCam
import veldetra.app.presentation.util.barcode.isBarcodeFormatCorrect
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import veldetra.app.presentation.screens.main.consignments.groupDelivery.composable.submitButtons.GroupSubmitStatusButtons

/**
 * Keeps screen-local flags and reads all data from the view model's state on each recomposition.
 * The effect collector started below is the only place that raises the scanner, close-dialog and
 * reasons-sheet flags, so those views appear only after the view model emits the matching effect.
 */
@Composable
fun GroupDeliveryScreen(
    groupDeliveryVm: GroupDeliveryVm,
    onBackButtonClicked: () -> Unit,
    snackBarUtil: SnackBarUtil,
) {
    // Each recomposition reads the current state snapshot, and every branch below uses this one
    // value.
    val uiState = groupDeliveryVm.viewState.value
    Log.d("GroupDeliveryScreen", "uiState.consList: ${uiState.consList.map { it.con.consignmentNo }}")

    // Keyed on the list itself, so the same list object is returned until the state holds a
    // different list, and the arrow's click lambda is rebuilt only then.
    val consListToDisplay = remember(uiState.consList) { uiState.consList }

    val context = LocalContext.current
    // Becomes true only through the ShowBarcodeScanner effect, and false again through the
    // camera's close callback or a valid scan. While it is true the list, header and buttons are
    // not composed.
    val showBarcodeScanner = remember { mutableStateOf(false) }
    val showSignatureDialog = remember { mutableStateOf(false) }
    // Set together with showSignatureDialog from the ShowSignatureDialog effect, holding the
    // statuses that the effect carries.
    val statusesToSubmitBeforeSignDialog = remember { mutableStateOf<GroupDeliveryVm.StatusesToSubmit?>(null) }
    // Raised only by the ShowCloseScreenDialog effect, and cleared by the dialog's dismiss or
    // cancel.
    val showCloseScreenDialog = remember { mutableStateOf(false) }

    // While true the reasons sheet replaces all normal content. Any effect not named in the
    // collector's when sets it, and the sheet's cancel or close callback clears it.
    var isDynamicStatusFlow = remember { mutableStateOf(false) }

    Box(modifier = Modifier.fillMaxSize()) {

        // Show SubmitNotDeliveryStatusScreen when dynamic status flow is active
        if (isDynamicStatusFlow.value) {
            // Picking a status sends UpdateDynamicStatus carrying only the status code. A
            // submitted signature is forwarded as-is inside UpdateStaticStatusWithAttachment. The
            // remember keys keep each lambda stable while the view model, and where used the
            // context, stay the same.
            SubmitNotDeliveryStatusScreen(
                statusUpdateInfo = StatusUpdateInfo(
                    statusList = uiState.fetchStatusStateListState.statuses,
                    statusModel = uiState.fetchStatusStateListState.statuses,
                    onUpdateDynamicStatus = remember(groupDeliveryVm) {
                        { status: StatusModel ->
                            groupDeliveryVm.setEvent(
                                GroupDeliveryContract.Event.SubmitNotDeliveryStatusEvents.UpdateDynamicStatus(status.code)
                            )
                        }
                    },
                    onSubmitSignature = remember(groupDeliveryVm) {
                        { lines ->
                            groupDeliveryVm.setEvent(
                                GroupDeliveryContract.Event.UpdateStaticStatusWithAttachment(
                                    lines
                                )
                            )
                        }
                    }
                ),
                pictureActions = PictureActions(
                    selectedPictures = uiState.selectedPictures,
                    onSelectedPicture = remember(groupDeliveryVm, context) {
                        { selectedPicture: Bitmap ->
                            groupDeliveryVm.setEvent(
                                GroupDeliveryContract.Event.OnPictureSelected(
                                    selectedPicture,
                                    context
                                )
                            )
                        }
                    },
                    onRemovePicture = remember(groupDeliveryVm) {
                        { removedPicture: Bitmap ->
                            groupDeliveryVm.setEvent(
                                GroupDeliveryContract.Event.OnPictureDeleted(
                                    removedPicture
                                )
                            )
                        }
                    },
                    onCaptureImage = remember(groupDeliveryVm, context) {
                        { capturedPicture: Bitmap? ->
                            capturedPicture?.let {
                                // A capture that returns null is dropped. A real bitmap goes
                                // through the same OnPictureSelected event as a picked picture,
                                // with the context attached.
                                groupDeliveryVm.setEvent(
                                    GroupDeliveryContract.Event.OnPictureSelected(
                                        it,
                                        context
                                    )
                                )
                            }
                        }
                    }
                ),
                isGroupDelivery = true,
                stateLoading = uiState.dynamicUpdateStatusState.isDialogLoading,
                onCancelClicked = {
                    // Go back to normal screen
                    isDynamicStatusFlow.value = false
                },
                onCloseButtonClicked = {
                    // Go back to normal screen
                    isDynamicStatusFlow.value = false
                },
                state = 2
            )
        } else {
            // Show normal GroupDelivery screen content
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.primary),
            ) {

                // The camera and the list are exclusive, because the else branch of this if shows
                // ComposableCam in the same Box.
                if (!showBarcodeScanner.value)
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                    ) {

                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            // SpaceBetween with a trailing 24dp spacer, the same width as the 24dp
                            // arrow, keeps the title centred between them.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                VeldetraIcon(
                                    imageVector = Icons.Filled.KeyboardArrowRight,
                                    modifier = Modifier
                                        .size(24.dp)
                                        .clickable(
                                            onClick = remember(
                                                consListToDisplay,
                                                groupDeliveryVm,
                                                onBackButtonClicked
                                            ) {
                                                {
                                                    // With consignments still listed the view model is
                                                    // asked to open the close dialog; for example, three
                                                    // items send OnOpenCloseDialog, while zero items
                                                    // call onBackButtonClicked directly.
                                                    if (consListToDisplay.isNotEmpty())
                                                        groupDeliveryVm.setEvent(GroupDeliveryContract.Event.OnOpenCloseDialog)
                                                    else onBackButtonClicked()
                                                }
                                            }
                                        )
                                )

                                VeldetraText(text = "تحویل گروهی", style = boldTextStyle)

                                Spacer(Modifier.width(24.dp))
                            }
                        }


                        // The white panel with rounded top corners fills the height left below the
                        // header row.
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .background(
                                    Color.White,
                                    RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp)
                                )
                        ) {


                            Column(
                                Modifier
                                    .padding(horizontal = 10.dp, vertical = 20.dp)
                            ) {

                                // The search header sits above the list in its own padded column,
                                // so it stays in place and does not scroll with the list.
                                ConsListHeader(groupDeliveryVm)

                            }

                            // weight(1f) gives the list all the height left after the header and
                            // the button box, which keeps the buttons at the bottom. The 60dp
                            // bottom padding lets the last item scroll clear of them.
                            LazyColumn(
                                Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .background(Color.White),
                                contentPadding = PaddingValues(
                                    start = 13.dp,
                                    top = 4.dp,
                                    end = 13.dp,
                                    bottom = 60.dp
                                ),
                                verticalArrangement = Arrangement.spacedBy(16.dp)

                            ) {
                                // Items are keyed on consignment number, so each number may appear
                                // only once in consList, because a lazy list rejects duplicate
                                // keys.
                                items(
                                    uiState.consList,
                                    key = { it.con.consignmentNo }
                                ) {
                                    // An item whose isSuccess is false is drawn with hasError set,
                                    // and removing it sends OnItemRemove with the number the item
                                    // passes back.
                                    GroupDeliveryItem(
                                        groupDeliveryVm, it,
                                        onRemoveItem = { cn -> groupDeliveryVm.setEvent(GroupDeliveryContract.Event.OnItemRemove(cn)) },
                                        hasError = !it.isSuccess
                                    )
                                }
                            }



                            // The submit buttons take the last slot of the panel, below the
                            // weighted list.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(8.dp),
                                contentAlignment = Alignment.BottomCenter
                            ) { GroupSubmitStatusButtons(groupDeliveryVm) }
                        }

                    }
                else {

                    // singleShot means one read per opening. A barcode that fails
                    // isBarcodeFormatCorrect is ignored and the camera stays open.
                    ComposableCam(
                        modifier = Modifier.fillMaxSize(),
                        onCloseScanner = remember { {
                            // Closing the camera without a scan only hides it and leaves the
                            // search text unchanged.
                            showBarcodeScanner.value = false
                        } },
                        onCaptureBarcode = remember(groupDeliveryVm) {
                            { barcode: String ->
                                if (isBarcodeFormatCorrect(barcode)) {
                                    // A valid barcode first replaces the search text and then asks
                                    // for a search, sent in this order, and then closes the
                                    // camera. An invalid one sends nothing.
                                    groupDeliveryVm.setEvent(
                                        GroupDeliveryContract.Event.OnSearchConQueryChange(
                                            barcode
                                        )
                                    )
                                    groupDeliveryVm.setEvent(GroupDeliveryContract.Event.OnSearchBarcodeIcon)
                                    showBarcodeScanner.value = false
                                }
                            }
                        },
                        singleShot = true
                    )
                }

            }
        }

        // This overlay is drawn last inside the outer Box, so it covers whichever content is
        // showing, including the reasons sheet and the camera.
        if (uiState.isLoading)
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable(enabled = false) { }
            ) {
                // A 30dp-high strip centred on the overlay holds the loader animation.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(30.dp)
                        .clickable(enabled = false) { }
                        .align(Alignment.Center)
                ) {
                    VeldetraLottie(
                        rawJson = R.raw.three_dots_loader,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
    }


    // The constant key starts this collection once and does not restart it on recomposition.
    LaunchedEffect("viewModel_SideEffect") {
        // Effects are handled one at a time as the view model emits them. Snackbar effects of both
        // kinds show their message with the given type.
        groupDeliveryVm
            .effect
            .onEach { event ->
                when (event) {
                    is GroupDeliveryContract.Effect.SubmitCustomerOtpEffects.ShowSnackBar ->
                        snackBarUtil.showVeldetraSnackBar(event.message, event.snackBarType)
                    is GroupDeliveryContract.Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage ->
                        snackBarUtil.showVeldetraSnackBar(event.message, event.snackBarType)
                    // Only raises the flag, and the camera replaces the list on the next
                    // recomposition.
                    GroupDeliveryContract.Effect.SubmitCustomerOtpEffects.ShowBarcodeScanner -> showBarcodeScanner.value = true
                    GroupDeliveryContract.Effect.SubmitCustomerOtpEffects.ShowCloseScreenDialog -> showCloseScreenDialog.value = true
                    // Leaves through the same callback that back uses when the list is empty.
                    GroupDeliveryContract.Effect.ConsignmentDetailEffects.Navigation.BackToMainScreen -> onBackButtonClicked()
                    is GroupDeliveryContract.Effect.ConsignmentDetailEffects.ShowSignatureDialog -> {
                        // The visibility comes from the effect, so an effect with dialogVisible
                        // false hides the dialog again.
                        showSignatureDialog.value = event.dialogVisible
                        statusesToSubmitBeforeSignDialog.value = event.submittedStatus
                    }
                    // Failing all opens the reasons sheet, which holds the signature pad.
                    else -> isDynamicStatusFlow.value = true
                }
            }
            .collect()
    }


    when {
        // The dialog stays while the flag is true. Confirming sends OnCloseScreen without clearing
        // the flag itself, while dismiss and cancel clear it.
        showCloseScreenDialog.value -> {
            CloseScreenDialog(
                messageResId = R.string.closeNewConsignmentScreenWarning,
                onDialogDismiss = remember { { showCloseScreenDialog.value = false } },
                onSubmitClick = remember(groupDeliveryVm) { { groupDeliveryVm.setEvent(event = GroupDeliveryContract.Event.OnCloseScreen) } },
                onCancelClick = remember { { showCloseScreenDialog.value = false } }
            )
        }
    }

    // Always enabled, so system back never skips this check. It follows the arrow's rule but reads
    // consList from uiState, and because uiState is a key the lambda is rebuilt for every new
    // state.
    BackHandler(
        enabled = true,
        onBack = remember(uiState, groupDeliveryVm, onBackButtonClicked) {
            {
                if (uiState.consList.isNotEmpty())
                    groupDeliveryVm.setEvent(GroupDeliveryContract.Event.OnOpenCloseDialog)
                else onBackButtonClicked()
            }
        }
    )
}

/**
 * Lays out a 40dp white row holding a 3dp spacer and the search field. A barcode icon tap only
 * sends OnOpenBarcodeScanner, and the camera opens once the ShowBarcodeScanner effect reaches
 * GroupDeliveryScreen.
 */
@Composable
fun ConsListHeader(
    groupDeliveryVm: GroupDeliveryVm
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(Color.White),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Spacer(Modifier.width(3.dp))

        SearchCon(
            groupDeliveryVm,
            onOpenBarcodeScanner = remember(groupDeliveryVm) {
                {
                    groupDeliveryVm.setEvent(
                        event = GroupDeliveryContract.Event.OnOpenBarcodeScanner
                    )
                }
            }
        )
    }
}


/**
 * The field's text is held in the view model state. Each keystroke sends OnSearchConQueryChange,
 * and the field shows searchbarText back, so what it shows is whatever text the view model stores.
 */
@Composable
private fun SearchCon(
    groupDeliveryVm: GroupDeliveryVm,
    onOpenBarcodeScanner: () -> Unit
) {

    // Read on every recomposition, and used as a remember key below so the search lambdas always
    // check the current text.
    val searchbarText = groupDeliveryVm.viewState.value.searchbarText
    val focusManager = LocalFocusManager.current


    // maxLength 24 with a decimal keyboard limits input to short numeric-style queries, and the
    // Search IME action triggers onSearch.
    VeldetraBasicTextField(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MyColors.searchBarColor,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(3.dp),
        value = searchbarText,
        onValueChange = remember(groupDeliveryVm) {
            { query: String ->
                groupDeliveryVm.setEvent(
                    GroupDeliveryContract.Event.OnSearchConQueryChange(query)
                )
            }
        },
        hint = stringResource(R.string.searchConsignments),
        maxLength = 24,
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Search,
        ),
        keyboardActions = KeyboardActions(
            onSearch = remember(searchbarText, groupDeliveryVm, focusManager) {
                {
                    // The keyboard's search needs at least 4 characters; for example, "123" only
                    // clears focus, while "1234" sends OnSearchBarcodeIcon and then clears focus.
                    if (searchbarText.length >= 4)
                        groupDeliveryVm.setEvent(
                            GroupDeliveryContract.Event.OnSearchBarcodeIcon
                        )
                    focusManager.clearFocus()
                }
            }

        ),
        textAlign = TextAlign.Center,
        leadingIcon = {
            if (searchbarText.isEmpty()) {
                // An empty field shows the barcode icon for opening the scanner. Once any text is
                // typed it is replaced by the search icon or the loader.
                VeldetraIcon(
                    modifier = Modifier
                        .size(25.dp)

                        .clickable(
                            onClick = remember(onOpenBarcodeScanner) { { onOpenBarcodeScanner() } }
                        ),
                    resId = R.drawable.barcode_ic,
                    tint = Color.Black,
                )
            } else {
                // Below 4 characters the search icon is dimmed to 0.4 alpha, using the same
                // threshold its click checks; for example, "12" is dimmed and "1234" is fully
                // opaque.
                val iconTransparent = if (searchbarText.length >= 4) 1f else 0.4f
                val isLoading = groupDeliveryVm.viewState.value.searchConLoading
                // While searchConLoading is true the loader replaces the search icon, so no
                // further search can be tapped until loading ends.
                if (isLoading)
                    VeldetraLottie(
                        rawJson = R.raw.loading_black_balls,
                        modifier = Modifier.width(30.dp).scale(2.5f)
                    )
                else VeldetraIcon(
                    modifier = Modifier
                        .alpha(iconTransparent)
                        .size(25.dp)
                        .clickable(
                            onClick = remember(searchbarText, groupDeliveryVm) {
                                {
                                    // A tap on fewer than 4 characters does nothing, even though
                                    // the icon is visible.
                                    if (searchbarText.length >= 4)
                                        groupDeliveryVm.setEvent(
                                            GroupDeliveryContract.Event.OnSearchBarcodeIcon
                                        )
                                }
                            }
                        ),
                    imageVector = Icons.Filled.Search,
                    tint = Color.Black
                )
            }
        },
        trailingIcon = {
            if (searchbarText.isNotEmpty())
                VeldetraIcon(
                    modifier = Modifier
                        .clickable(
                            onClick = remember(groupDeliveryVm, focusManager) {
                                {
                                    // Clearing sends an empty query, so the leading icon returns
                                    // to the barcode one. Dropping focus also closes the keyboard.
                                    // The clear icon is shown only while there is text.
                                    groupDeliveryVm.setEvent(
                                        GroupDeliveryContract.Event.OnSearchConQueryChange("")
                                    )
                                    focusManager.clearFocus()
                                }
                            }
                        ),
                    imageVector = Icons.Filled.Close
                )
        },

        )
}
