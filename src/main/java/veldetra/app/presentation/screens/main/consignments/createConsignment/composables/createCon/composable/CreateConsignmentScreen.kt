/*
 * Builds the main screen for creating a consignment. It shows four section boxes that open
 * sub-screens, and after the price is evaluated it adds a signature/attachments tab area, a price
 * section and an edit button. Every user action is turned into a CreateConMainScreenContract event
 * and passed to createConVm.setEvent. The view model's state flags decide what is visible and
 * enabled. One-off effects from the view model are collected once and passed to
 * handleCreateConEffect, along with the close-dialog flag and the navigation callback. Signature
 * strokes live in a local list that is sent with the sender name on submit and cleared when the
 * user goes back to editing.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.CloseScreenDialog
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.main.consignments.groupDelivery.composable.itemRow.CustomerType
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConVm
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.CreateConScreensBase
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.contract.CreateConMainScreenContract
import veldetra.app.presentation.util.barcode.CameraMode
import veldetra.app.presentation.util.barcode.ComposableCam
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * The caller supplies the view model, a snackbar helper and a navigation callback. Navigation is
 * triggered only through effects passed to handleCreateConEffect, never directly from this
 * composable.
 */
@Composable
fun CreateConsignmentScreen(
    createConVm: CreateConVm,
    snackBarUtil: SnackBarUtil,
    onNavigationRequest: (navigationEffect: CreateConMainScreenContract.Effect.NavigationEffect) -> Unit
) {
    // Controls whether the close-confirmation dialog is shown. Nothing in this function sets it to
    // true. It is handed to handleCreateConEffect, and the dialog's dismiss and cancel actions
    // reset it to false.
    val showCloseScreenDialog = remember { mutableStateOf(false) }
    // The cast assumes viewState always holds this contract's State type. isLoading from it both
    // disables the sections and drives the base screen's loading indicator.
    val uiState = createConVm.viewState.value as CreateConMainScreenContract.State
    // Sections can be opened only before pricing and while nothing is loading. For example,
    // evaluated = false and isLoading = true gives false, and evaluated = true gives false
    // regardless of loading.
    val areSubScreenAccessible =
        !createConVm.isConsignmentPriceEvaluated.value && !uiState.isLoading
    // This is the inverse of section access once pricing is done. The edit button appears exactly
    // when the sections stop being tappable.
    val isEditConBtnVisible = createConVm.isConsignmentPriceEvaluated.value
    // Holds the signature strokes drawn on SignaturePad. Because it uses remember and not
    // rememberSaveable, the strokes survive recomposition and the camera detour but not recreation
    // of the activity.
    val lines = remember { mutableStateListOf<Line>() }
    // Seeded from createConVm.senderName only on first composition, since remember has no key.
    // Later changes to the view model's value do not reach it. Edits made through SignaturePad are
    // what get submitted.
    val senderSignatureNameState = remember { mutableStateOf(createConVm.senderName.value) }
    // The context is captured here so it can go into OnAddDocumentClick events and the effect
    // handler.
    val context = LocalContext.current
    // The active tab survives configuration changes and defaults to SIGNATURE whenever the tab row
    // first appears.
    val selectedHeader = rememberSaveable { mutableStateOf(SelectedTab.SIGNATURE) }
    // When true, the whole form is swapped for the full-screen camera until onCloseScanner resets
    // it.
    val showCamera = remember {
        mutableStateOf(false)
    }
    // The form and the camera are mutually exclusive. State remembered above this branch (strokes,
    // tab, sender name, dialog flag) persists while the camera is open because it lives outside
    // the if.
    if (!showCamera.value) {
        // The main button reads "evaluate price" before pricing and "save consignment" after. Both
        // send the same OnSubmitBtnClick event, so the view model chooses the action based on its
        // own state.
        CreateConScreensBase(
            isScreenScrollable = false,
            titleStringId = R.string.newConsignment,
            btnTextStringId = if (createConVm.isConsignmentPriceEvaluated.value)
                R.string.saveConsignment
            else R.string.evaluatePrice,
            secondBtnVisible = isEditConBtnVisible,
            screenContent = {
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    // The sections are stacked from the top. The signature/attachments area below
                    // them is given the leftover height by its weight modifier.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Each section shows its completeness from a separate view-model flag and
                        // sends its own click event. Opening the sub-screen is left to the view
                        // model.
                        SectionBox(
                            title = stringResource(R.string.consignmentInformationTitle),
                            isSectionComplete = createConVm.isParcelScreenMandatoryDataFilled.value,
                            onSectionClick = {
                                createConVm.setEvent(
                                    CreateConMainScreenContract.Event.OnConsignmentInformationSectionClick
                                )
                            },
                            accessible = areSubScreenAccessible
                        )
                        Spacer(modifier = Modifier.height(20.dp))

                        SectionBox(
                            title = stringResource(R.string.senderInformationTitle),
                            isSectionComplete = createConVm.isSenderScreenMandatoryDataFilled.value,
                            onSectionClick = {
                                createConVm.setEvent(
                                    CreateConMainScreenContract.Event.OnSenderInformationSectionClick
                                )
                            },
                            accessible = areSubScreenAccessible
                        )
                        Spacer(modifier = Modifier.height(20.dp))

                        SectionBox(
                            title = stringResource(R.string.receiverInformationTitle),
                            isSectionComplete = createConVm.isReceiverScreenMandatoryDataFilled.value,
                            onSectionClick = {
                                createConVm.setEvent(
                                    CreateConMainScreenContract.Event.OnReceiverInformationSectionClick
                                )
                            },
                            accessible = areSubScreenAccessible
                        )
                        Spacer(modifier = Modifier.height(20.dp))

                        SectionBox(
                            title = stringResource(R.string.consignmentServiceTitle),
                            isSectionComplete = createConVm.isServiceScreenMandatoryDataFilled.value,
                            onSectionClick = {
                                createConVm.setEvent(
                                    CreateConMainScreenContract.Event.OnServiceInformationSectionClick
                                )
                            },
                            accessible = areSubScreenAccessible
                        )

                        // Everything inside this block exists only after the price has been
                        // evaluated, so signing and attaching documents come after pricing.
                        if (createConVm.isConsignmentPriceEvaluated.value) {
                            Spacer(modifier = Modifier.height(15.dp))
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The selected tab shares the content box's background colour, so
                                // it visually joins the box below it. The other tab uses the
                                // theme's primary colour.
                                val selectedHeaderBackground = MyColors.signatureBackGround
                                val unselectedHeaderBackground = MaterialTheme.colorScheme.primary

                                // Example: with SIGNATURE selected, this header gets
                                // signatureBackGround and the attachments header gets primary.
                                // After a tap on attachments, the colours swap.
                                val signatureHeaderBackgroundColor =
                                    if (selectedHeader.value == SelectedTab.SIGNATURE) selectedHeaderBackground
                                    else unselectedHeaderBackground
                                val attachmentsHeaderBackgroundColor =
                                    if (selectedHeader.value == SelectedTab.ATTACHMENTS) selectedHeaderBackground
                                    else unselectedHeaderBackground
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // Modifier order matters here. The background is drawn before
                                    // the padding, so the 3dp top inset sits inside the coloured,
                                    // clickable area.
                                    VeldetraText(
                                        modifier = Modifier
                                            .width(95.dp)
                                            .background(
                                                signatureHeaderBackgroundColor,
                                                shape = RoundedCornerShape(
                                                    topStart = 8.dp,
                                                    topEnd = 8.dp
                                                )
                                            )
                                            .clickable {
                                                // Only the local tab value changes. No view-model
                                                // event is sent, so switching tabs never affects
                                                // consignment data.
                                                selectedHeader.value = SelectedTab.SIGNATURE
                                            }
                                            .padding(top = 3.dp),
                                        text = stringResource(R.string.customerSignature),
                                    )
                                    VeldetraText(
                                        modifier = Modifier
                                            .width(95.dp)
                                            .background(
                                                attachmentsHeaderBackgroundColor,
                                                shape = RoundedCornerShape(
                                                    topStart = 8.dp,
                                                    topEnd = 8.dp
                                                )
                                            )
                                            .clickable {
                                                selectedHeader.value = SelectedTab.ATTACHMENTS
                                            }
                                            .padding(top = 3.dp),
                                        text = stringResource(R.string.attachments),
                                    )
                                }
                                // The price section gets whatever row width is left after the two
                                // fixed 95dp tab headers.
                                ConsignmentPriceSection(
                                    modifier = Modifier.weight(1f),
                                    createConVm = createConVm
                                )

                            }
                            // The box fills the column's remaining height. The top-start corner is
                            // left square so it meets the selected tab seamlessly. The clip keeps
                            // drawn signature strokes and attachment content inside the rounded
                            // shape.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .padding(bottom = 5.dp)
                                    .background(
                                        MyColors.signatureBackGround,
                                        shape = RoundedCornerShape(
                                            topEnd = 8.dp,
                                            bottomEnd = 8.dp,
                                            bottomStart = 8.dp
                                        )
                                    )
                                    .clip(
                                        RoundedCornerShape(
                                            topEnd = 8.dp,
                                            bottomEnd = 8.dp,
                                            bottomStart = 8.dp,
                                        )
                                    )

                            ) {
                                // The tabs switch content without resetting state. Strokes stay in
                                // the lines list when the user moves to attachments and back.
                                if (selectedHeader.value == SelectedTab.SIGNATURE) {
                                    // SignaturePad receives the shared stroke list and the mutable
                                    // sender-name state. What it writes into them is exactly what
                                    // OnSubmitBtnClick later sends.
                                    SignaturePad(
                                        lines,
                                        modifier = Modifier.fillMaxSize(),
                                        customerType = CustomerType.SENDER,
                                        customerName = senderSignatureNameState
                                    )
                                } else {
                                    // Picked pictures become OnAddDocumentClick events, the camera
                                    // button switches to the camera branch, and the trailing
                                    // lambda sends OnRemoveDocumentClick for the bitmap being
                                    // removed.
                                    AttachmentsSection(
                                        Modifier,
                                        Modifier
                                            .width(145.dp)
                                            .height(250.dp),
                                        createConVm.selectedPictures,
                                        onOpenCamera = {
                                            showCamera.value = true
                                        },
                                        onSelectedPicture = { bitmap ->
                                            createConVm.setEvent(
                                                CreateConMainScreenContract.Event.OnAddDocumentClick(
                                                    bitmap,
                                                    context
                                                )
                                            )
                                        }
                                    ) { bitmap ->
                                        createConVm.setEvent(
                                            CreateConMainScreenContract.Event.OnRemoveDocumentClick(
                                                bitmap
                                            )
                                        )
                                    }
                                }


                            }
                        }
                    }
                    // The dialog is placed inside the Box so it overlays the form. Confirming
                    // sends OnCloseScreen. Dismissing or cancelling only hides the dialog and
                    // leaves the consignment untouched.
                    if (showCloseScreenDialog.value) {
                        CloseScreenDialog(
                            messageResId = R.string.closeNewConsignmentScreenWarning,
                            onDialogDismiss = {
                                showCloseScreenDialog.value = false
                            },
                            onSubmitClick = {
                                createConVm.setEvent(CreateConMainScreenContract.Event.OnCloseScreen)
                            },
                            onCancelClick = {
                                showCloseScreenDialog.value = false
                            }
                        )
                    }
                }
            },
            onBackBtnClick = {
                createConVm.setEvent(
                    CreateConMainScreenContract.Event.OnCloseScreenBtnClick
                )
            },
            screenLoading = uiState.isLoading,
            onSubmitBtnClick = {
                createConVm.setEvent(
                    CreateConMainScreenContract.Event.OnSubmitBtnClick(
                        lines,
                        senderSignatureNameState.value
                    )
                )
            },
            submitBtnEnable = createConVm.isAllMandatoryDataFilled.value
        ) {
            // Strokes are cleared before returning to edit mode, so any signature drawn for the
            // old price must be redrawn after the data changes.
            lines.clear()
            createConVm.setEvent(CreateConMainScreenContract.Event.OnEditConsignmentBtnClick)
        }
    } else {
        // In picture mode the barcode callback does nothing. Each captured frame is rotated by its
        // reported rotationDegrees, so a 640x480 frame with 90 degrees becomes a 480x640 upright
        // bitmap. Filtering is enabled for the rotation. The camera stays open after a capture, so
        // several pictures can be added before onCloseScanner is called.
        ComposableCam(
            modifier = Modifier.fillMaxSize(),
            onCloseScanner = {
                showCamera.value = false
            },
            onCaptureBarcode = {},
            onCaptureImage = { imageProxy ->
                val rawBitMap = imageProxy.toBitmap()
                val matrix = Matrix()
                matrix.postRotate(imageProxy.imageInfo.rotationDegrees.toFloat())
                val bitmap: Bitmap = Bitmap.createBitmap(
                    rawBitMap,
                    0,
                    0,
                    rawBitMap.width,
                    rawBitMap.height,
                    matrix,
                    true
                )
                createConVm.setEvent(
                    CreateConMainScreenContract.Event.OnAddDocumentClick(
                        bitmap,
                        context
                    )
                )
            },
            cameraMode = CameraMode.PICTURE_CAPTURE
        )
    }
    // The constant key starts collection once when the screen enters composition. It keeps running
    // across recompositions and is cancelled only when the composable leaves, so no effect is
    // collected twice.
    LaunchedEffect("viewModel_SideEffect") {
        createConVm.effect
            .onEach { effect ->
                handleCreateConEffect(
                    effect = effect,
                    snackBarUtil = snackBarUtil,
                    context = context,
                    showCloseScreenDialog = showCloseScreenDialog,
                    onNavigationRequest = onNavigationRequest,
                )
            }.collect()
    }
    // The system back gesture sends the same event as the toolbar back button, so both go through
    // the view model's closing logic and never exit directly.
    BackHandler {
        createConVm.setEvent(
            CreateConMainScreenContract.Event.OnCloseScreenBtnClick
        )
    }
}
