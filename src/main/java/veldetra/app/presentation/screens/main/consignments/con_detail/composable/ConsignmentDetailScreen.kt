/*
 * Shows one consignment's details from ConsignmentDetailVm's viewState and turns user actions back
 * into events through setEvent. Each composition picks one of four views, in this order: loading,
 * network error with retry, the dynamic status form, or the fetched details. On entry, one effect
 * sends InitWithCn for the given cn. A second effect collects the VM's effect flow for the
 * screen's lifetime and passes each effect to handleConsignmentDetailEffect, along with the local
 * flags that drive the dynamic form and the signature sheet. In the details view, a bottom sheet
 * gathers a signature and attachments before sending a static status update. A full-screen camera
 * feeds rotated photos into the same picture events.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log
import androidx.camera.core.ImageProxy
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraShimmer
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.rememberCustomSheetState
import veldetra.app.presentation.navigation.graphs.consignments.PictureActions
import veldetra.app.presentation.navigation.graphs.consignments.StatusUpdateInfo
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.consignment_information.ConsignmentInformation
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.consignment_items.ConsignmentItems
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitButtons.SubmitStatusButtons
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus.SubmitNotDeliveryStatusScreen
import veldetra.app.presentation.screens.main.consignments.consList.composable.CustomerType
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.AttachmentsSection
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.SelectedTab
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.SignaturePad
import veldetra.app.presentation.util.barcode.CameraMode
import veldetra.app.presentation.util.barcode.ComposableCam
import veldetra.app.presentation.util.language.getDirection
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlin.jvm.internal.Ref
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line

/**
 * The branches of the when below are tested in order, so loading wins over an error, an error wins
 * over the dynamic form, and the details show only when none of those apply.
 */
@Composable
fun ConsignmentsDetailScreen(
    consignmentDetailVm: ConsignmentDetailVm,
    cn: String,
    snackBarUtil: SnackBarUtil,
    onNavigationRequested: (navigationEffect: ConsignmentDetailContract.Effect.ConsignmentDetailEffects.Navigation) -> Unit,
) {
    // Each read of uiState.value below subscribes this composable, so any new state from the VM
    // recomposes the whole branch selection.
    val uiState = consignmentDetailVm.viewState
    // This snapshot is used only by the details branch, whose visibility also requires a non-empty
    // consignmentNo.
    val consignment = uiState.value.con
    // This flag opens the signature and attachment sheet inside FetchedConDetails. It is passed to
    // the effect handler below and reset to false when the sheet is dismissed.
    val showSignatureDialog = remember { mutableStateOf<Boolean>(false) }
    // While this is true, the details are replaced by SubmitNotDeliveryStatusScreen. Its cancel
    // and close buttons set it back to false.
    val isDynamicStatusFlow = remember { mutableStateOf(false) }
    var mode by remember { mutableStateOf(false) }
    // This holds the status chosen before a signature is collected. The sheet's submit button
    // reads it, and sheet dismissal clears it to null.
    val submittedStatusBeforeSignature =
        remember { mutableStateOf<ConsignmentDetailVm.StatusesToSubmit?>(null) }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        when {

            uiState.value.isScreenLoading -> {
                AnimatedVisibility(
                    visible = consignmentDetailVm.viewState.value.isScreenLoading,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                }
            }

            // Retry sends the same InitWithCn event with the same cn as the first-launch effect,
            // so a retry repeats the initial load. The fallback text is used only if the message
            // turns null between the branch check and this read.
            uiState.value.networkErrorMessage != null -> {
                InternetErrorScreen(
                    onRetry = {
                        consignmentDetailVm.setEvent(
                            ConsignmentDetailContract.Event.ConsignmentDetailsEvents.InitWithCn(cn = cn)
                        )
                    },
                    text = uiState.value.networkErrorMessage ?: stringResource(R.string.unknownError),
                )
            }

            // The dynamic status form takes over only when the screen is neither loading nor
            // showing a network error.
            isDynamicStatusFlow.value -> {
                AnimatedVisibility(
                    visible = isDynamicStatusFlow.value,
                    modifier = Modifier.fillMaxSize(),
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // The context is read here in composable scope because the picture lambdas
                    // below are not composable and cannot read LocalContext themselves.
                    val context = LocalContext.current
                    // A camera capture and a gallery selection both become OnPictureSelected with
                    // the context. A capture callback with a null picture sends nothing. The
                    // picture list shown is the VM's selectedPictures.
                    val pictureActions = PictureActions(
                        selectedPictures = consignmentDetailVm.selectedPictures,
                        onCaptureImage = { picture ->
                            picture?.let {
                                consignmentDetailVm.setEvent(
                                    ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnPictureSelected(
                                        it,
                                        context
                                    )
                                )
                            }
                        },
                        onRemovePicture = {
                            consignmentDetailVm.setEvent(
                                ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnPictureDeleted(
                                    it
                                )
                            )
                        },
                        onSelectedPicture = {
                            consignmentDetailVm.setEvent(
                                ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnPictureSelected(
                                    it,
                                    context
                                )
                            )
                        }
                    )
                    // The statuses come from fetchStatusStateListState. Choosing one sends
                    // UpdateDynamicStatus carrying only that status's code.
                    val updateStatusInfo = StatusUpdateInfo(
                        statusList = consignmentDetailVm.viewState.value.fetchStatusStateListState.statuses,
                        statusModel = consignmentDetailVm.viewState.value.fetchStatusStateListState.statuses,
                        onUpdateDynamicStatus = {
                            consignmentDetailVm.setEvent(
                                ConsignmentDetailContract.Event.SubmitNotDeliveryStatusEvents.UpdateDynamicStatus(
                                    it.code
                                )
                            )
                        },
                        onSubmitSignature = {
                        }
                    )
                    // The spinner state comes from dynamicUpdateStatusState.isDialogLoading.
                    // Cancel and close only clear the local flag and send no event, so the VM's
                    // pictures and statuses are left as they are.
                    SubmitNotDeliveryStatusScreen(
                        statusUpdateInfo = updateStatusInfo,
                        pictureActions = pictureActions,
                        false,
                        onCancelClicked = { isDynamicStatusFlow.value = false },
                        stateLoading = consignmentDetailVm.viewState.value.dynamicUpdateStatusState.isDialogLoading,
                        onCloseButtonClicked = {
                            isDynamicStatusFlow.value = false
                        },
                        state = consignmentDetailVm.viewState.value.con.state,
                    )
                }
            }

            else -> {
                // While consignmentNo is empty or the screen is loading, this shows nothing, so no
                // partly filled details are drawn.
                AnimatedVisibility(
                    visible = !isDynamicStatusFlow.value && consignment.consignmentNo.isNotEmpty() && !uiState.value.isScreenLoading,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // Dialog state is passed down as plain values plus one dismiss callback, so
                    // this composable stays the owner of both states. Dismissal clears the pending
                    // status before hiding the sheet.
                    FetchedConDetails(
                        consignmentDetailVm,
                        consignment,
                        showSignatureDialog = showSignatureDialog.value,
                        submittedStatusBeforeSignature = submittedStatusBeforeSignature.value,
                        onDismissSignatureModal = {
                            submittedStatusBeforeSignature.value = null
                            showSignatureDialog.value = false
                        }
                    )
                }
            }
        }

    }

    // The Unit key makes this run once each time the screen enters composition. Recomposition does
    // not resend InitWithCn, but leaving and re-entering the screen does.
    LaunchedEffect(Unit) {
        consignmentDetailVm.setEvent(ConsignmentDetailContract.Event.ConsignmentDetailsEvents.InitWithCn(cn = cn))
    }

    // The constant key starts one collector that lives as long as this composable. Each effect is
    // handled in order, along with the navigation callback, the snackbar helper, and the dialog
    // states. isDynamicStatusFlow is wrapped in an ObjectRef whose element is that same state
    // object.
    LaunchedEffect(key1 = "viewModel_SideEffect") {
        consignmentDetailVm.effect.onEach { effect ->
            handleConsignmentDetailEffect(
                effect, Ref.ObjectRef<MutableState<Boolean>>().apply { element = isDynamicStatusFlow },
                onNavigationRequested, snackBarUtil, showSignatureDialog, submittedStatusBeforeSignature
            )
        }.collect()
    }
}

/**
 * Builds a centered column with an error image, the given message, and a retry button that calls
 * onRetry directly.
 */
@Composable
fun InternetErrorScreen(
    onRetry: () -> Unit,
    text: String,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The content description is a fixed English string, unlike the other texts, which come
        // from string resources.
        Image(
            painter = painterResource(id = R.drawable.retry_error_ic),
            contentDescription = "Internet connection error",
            modifier = Modifier.size(120.dp)
        )

        Spacer(modifier = Modifier.height(32.dp))

        Spacer(modifier = Modifier.height(8.dp))

        // The message is centered so that messages of several lines stay aligned under the image.
        VeldetraText(
            text = text,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(30.dp))

        VeldetraButton(
            modifier = Modifier,
            onClick = onRetry,
            text = stringResource(R.string.retry),
            textColor = Color.White,
            containerColor = Color.Black
        )
    }
}

/**
 * Chooses between three views: the full-screen camera while showCamera is set, a shimmer
 * placeholder while the screen loads, and otherwise the scrolling details with status buttons or
 * the signature sheet below them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FetchedConDetails(
    consignmentDetailVm: ConsignmentDetailVm,
    fetchedCon: ConModel,
    showSignatureDialog: Boolean,
    submittedStatusBeforeSignature: ConsignmentDetailVm.StatusesToSubmit?,
    onDismissSignatureModal: () -> Unit,
) {
    // Setting this to true replaces the whole details view, including an open sheet, with the
    // camera.
    var showCamera = remember { mutableStateOf(false) }
    // The signature strokes are remembered here, above the sheet, so they survive switching to the
    // attachments tab (which removes SignaturePad) and opening the camera (which removes the
    // sheet). They are cleared only on sheet dismissal.
    val lines = remember { mutableStateListOf<Line>() }
    // This is remembered without a key, so it keeps the first receiver name even if fetchedCon
    // changes later. SignaturePad gets the MutableState itself and can edit it, and submit sends
    // its current value.
    var receiverName = remember { mutableStateOf(fetchedCon.receiver.fullName) }
    if (showCamera.value)
        run {
            // The context is captured for the capture lambda, which cannot read composition
            // locals.
            val context = LocalContext.current
            // The camera runs in PICTURE_CAPTURE mode and ignores barcodes. A capture does not
            // close it; only onCloseScanner clears showCamera. The frame is converted to a bitmap
            // and rotated by the frame's rotationDegrees. For example, a 1920x1080 frame with 90
            // degrees becomes a 1080x1920 upright bitmap, with filtering on for smoother edges. It
            // is then sent as OnPictureSelected.
            ComposableCam(
                modifier = Modifier.fillMaxSize(),
                onCloseScanner = {
                    showCamera.value = false
                },
                onCaptureBarcode = { },
                onCaptureImage = { pictureCapture: ImageProxy ->
                    val rawBitMap = pictureCapture.toBitmap()
                    val matrix = Matrix()
                    matrix.postRotate(pictureCapture.imageInfo.rotationDegrees.toFloat())
                    val rotatedBitmap = Bitmap.createBitmap(
                        rawBitMap,
                        0,
                        0,
                        rawBitMap.width,
                        rawBitMap.height,
                        matrix,
                        true
                    )
                    consignmentDetailVm.setEvent(
                        ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnPictureSelected(
                            rotatedBitmap,
                            context
                        )
                    )
                },
                cameraMode = CameraMode.PICTURE_CAPTURE
            )
        }
    else
        if (consignmentDetailVm.viewState.value.isScreenLoading) {
            // While loading, a single 260dp shimmer block stands in for the content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(260.dp)
                        .background(
                            brush = VeldetraShimmer(), shape = RoundedCornerShape(6.dp)
                        )
                )
            }
        } else {

            // The LazyColumn gets weight 1f, so it fills the height left after the bottom Box
            // takes its natural size. This keeps the buttons pinned at the bottom while the
            // content scrolls.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = 16.dp, end = 16.dp, top = 13.dp, bottom = 16.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .padding(bottom = 12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Header, information, and items are separate lazy items, each followed by its
                    // own spacer, to set the vertical gaps between sections.
                    item {
                        ConsignmentDetailHeader(fetchedCon, consignmentDetailVm)
                        Spacer(modifier = Modifier.height(29.dp))
                    }
                    item {
                        ConsignmentInformation(fetchedCon, consignmentDetailVm)
                        Spacer(modifier = Modifier.height(16.dp))
                    }

                    // The items section gets only the consignment, not the VM, so it cannot send
                    // events.
                    item {
                        ConsignmentItems(consignment = fetchedCon)
                    }
                }
                // The bottom area shows either the status buttons or the sheet, never both,
                // depending on showSignatureDialog.
                Box(modifier = Modifier) {
                    if (!showSignatureDialog) {
                        Spacer(modifier = Modifier.height(5.dp))
                        SubmitStatusButtons(consignmentDetailVm = consignmentDetailVm)
                    } else {
                        // Logs the layout direction outside the sheet, to compare with the
                        // direction the sheet sets for its own content below.
                        Log.d(
                            "localDirection",
                            "out of ModalBottomSheet direction is ${LocalLayoutDirection.current.name}"
                        )
                        // skipPartiallyExpanded makes the sheet open straight to its full 480dp
                        // height.
                        val modalBottomSheetState = rememberCustomSheetState(
                            skipPartiallyExpanded = true)
                        // Dismissal clears the strokes first and then lets the parent clear the
                        // pending status and hide the sheet, so the next opening starts with an
                        // empty signature.
                        ModalBottomSheet(
                            onDismissRequest = {
                                lines.clear()
                                onDismissSignatureModal()
                            },
                            modifier = Modifier.height(480.dp),
                            sheetState = modalBottomSheetState
                        ) {
                            // The direction is taken from the current locale and provided only to
                            // the sheet's content, overriding whatever direction reaches the sheet
                            // from outside.
                            val localDirection = getDirection(Locale.current)
                            CompositionLocalProvider(LocalLayoutDirection provides localDirection) {
                                Column(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .padding(horizontal = 5.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    verticalArrangement = Arrangement.Top
                                ) {
                                    // This tab choice is remembered inside the sheet, so it goes
                                    // back to SIGNATURE whenever the sheet leaves composition, for
                                    // example after the camera was open.
                                    var selectedHeader by remember { mutableStateOf(SelectedTab.SIGNATURE) }
                                    // The selected tab uses the same colour as the content panel
                                    // below, so it looks joined to the panel, while the unselected
                                    // tab uses the theme's primary colour.
                                    val selectedHeaderBackgroundColor = MyColors.signatureBackGround
                                    val unSelectedHeaderBackgroundColor =
                                        MaterialTheme.colorScheme.primary
                                    val signatureHeaderBackgroundColor =
                                        if (selectedHeader == SelectedTab.SIGNATURE) selectedHeaderBackgroundColor else unSelectedHeaderBackgroundColor
                                    val attachmentHeaderBackgroundColor =
                                        if (selectedHeader == SelectedTab.ATTACHMENTS) selectedHeaderBackgroundColor else unSelectedHeaderBackgroundColor
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        // Both tabs have a fixed 120dp width with only the top
                                        // corners rounded. The click handlers only switch the
                                        // local tab state.
                                        VeldetraText(
                                            modifier = Modifier
                                                .width(120.dp)
                                                .background(
                                                    signatureHeaderBackgroundColor,
                                                    shape = RoundedCornerShape(
                                                        topStart = 12.dp, topEnd = 12.dp
                                                    )
                                                )
                                                .clickable {
                                                    selectedHeader = SelectedTab.SIGNATURE
                                                }
                                                .padding(top = 3.dp),
                                            text = stringResource(R.string.customerSignature),
                                        )
                                        VeldetraText(
                                            modifier = Modifier
                                                .width(120.dp)
                                                .background(
                                                    attachmentHeaderBackgroundColor,
                                                    shape = RoundedCornerShape(
                                                        topStart = 12.dp,
                                                        topEnd = 12.dp,
                                                    )
                                                )
                                                .clickable {
                                                    selectedHeader = SelectedTab.ATTACHMENTS
                                                }
                                                .padding(top = 3.dp),
                                            text = stringResource(R.string.attachments),
                                        )
                                    }
                                    // The panel's top-start corner is left square so the first tab
                                    // joins it. Background and clip share the same shape, so
                                    // children such as the signature strokes are cut to the
                                    // rounded corners.
                                    Box(
                                        modifier = Modifier
                                            .weight(1f)
                                            .background(
                                                MyColors.signatureBackGround, shape = RoundedCornerShape(
                                                    topEnd = 12.dp,
                                                    bottomEnd = 12.dp,
                                                    bottomStart = 12.dp
                                                )
                                            )
                                            .clip(
                                                RoundedCornerShape(
                                                    topEnd = 12.dp,
                                                    bottomEnd = 12.dp,
                                                    bottomStart = 12.dp
                                                )
                                            ),
                                        contentAlignment = Alignment.TopStart,
                                    ) {
                                        // Any tab other than SIGNATURE shows the attachments, so
                                        // ATTACHMENTS falls to the else branch.
                                        when (selectedHeader) {
                                            SelectedTab.SIGNATURE -> {
                                                // SignaturePad draws into the shared lines list, so
                                                // the strokes here are the ones checked by the
                                                // submit button and sent with it.
                                                SignaturePad(
                                                    lines = lines,
                                                    modifier = Modifier.fillMaxSize(),
                                                    customerType = CustomerType.RECEIVER,
                                                    customerName = receiverName
                                                )
                                            }

                                            else -> {
                                                // The context is captured for the selection lambda,
                                                // which sends OnPictureSelected just as the camera
                                                // path does.
                                                val context = LocalContext.current
                                                // Opening the camera sets showCamera, which takes
                                                // this whole branch out of composition.
                                                // showSignatureDialog stays true, so the sheet comes
                                                // back when the camera closes, with its strokes kept
                                                // and the tab reset to SIGNATURE.
                                                AttachmentsSection(
                                                    modifier = Modifier.fillMaxSize(),
                                                    pictureBoxModifier = Modifier
                                                        .width(145.dp)
                                                        .fillMaxHeight(),
                                                    picturesList = consignmentDetailVm.selectedPictures,
                                                    onOpenCamera = {
                                                        showCamera.value = true
                                                    },
                                                    onSelectedPicture = { image ->
                                                        consignmentDetailVm.setEvent(
                                                            ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnPictureSelected(
                                                                image,
                                                                context
                                                            )
                                                        )
                                                    },
                                                    onRemovePicture = { image ->
                                                        consignmentDetailVm.setEvent(
                                                            ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnPictureDeleted(
                                                                image
                                                            )
                                                        )
                                                    }
                                                )
                                            }
                                        }
                                    }

                                    Spacer(modifier = Modifier.height(5.dp))

                                    // Submit is enabled only once at least one stroke exists. It
                                    // sends the status stored before the sheet opened, the stroke
                                    // list, and the current receiver name, and the !! means a null
                                    // stored status throws here. The loading spinner follows
                                    // staticUpdateStatusState.isLoading.
                                    VeldetraButton(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(bottom = 40.dp),
                                        onClick = {
                                            consignmentDetailVm.setEvent(
                                                ConsignmentDetailContract.Event.ConsignmentDetailsEvents.UpdateStaticStatusWithAttachment(
                                                    status = submittedStatusBeforeSignature!!,
                                                    lines = lines,
                                                    receiverName.value
                                                )
                                            )
                                        },
                                        text = stringResource(R.string.submit),
                                        enabled = lines.isNotEmpty(),
                                        isLoading = consignmentDetailVm.viewState.value.staticUpdateStatusState.isLoading,
                                    )
                                }
                            }
                        }

                    }
                }
            }
        }
}
