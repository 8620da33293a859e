/*
 * Builds the form for reporting that a consignment was not picked up or not delivered. The user
 * picks a status from a list, and once a status other than "0" is chosen the screen shows the
 * follow-up step. A single delivery gets an inline photo area plus submit and cancel buttons. A
 * group delivery instead gets a bottom sheet with a signature pad and a photo tab, and its own
 * submit button. The parent owns every piece of state (selected status, signature strokes,
 * receiver name, active tab, camera flag) and passes it down, so a full-screen camera can replace
 * the whole form and then hand control back without losing what was entered.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log

import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.rememberCustomSheetState
import veldetra.app.presentation.navigation.graphs.consignments.PictureActions
import veldetra.app.presentation.navigation.graphs.consignments.StatusUpdateInfo
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.main.consignments.consList.composable.CustomerType
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.AttachmentsSection
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.SelectedTab
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.SignaturePad
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line
import veldetra.app.presentation.util.barcode.CameraMode
import veldetra.app.presentation.util.barcode.ComposableCam
import veldetra.app.presentation.util.language.getDirection

/**
 * Screen entry point. The state argument only picks the header title, and isGroupDelivery picks
 * between the inline attachments plus buttons layout and the signature sheet. The form and the
 * camera are never on screen together: showCamera decides which one is composed.
 */
@Composable
fun SubmitNotDeliveryStatusScreen(
    statusUpdateInfo: StatusUpdateInfo,
    pictureActions: PictureActions,
    isGroupDelivery:Boolean,
    stateLoading:Boolean,
    onCancelClicked: () -> Unit,
    onCloseButtonClicked: () -> Unit,
    state:Int,
) {
    // The system back gesture runs the same close callback as the header's back button, so both
    // exits behave alike.
    BackHandler { onCloseButtonClicked() }
    val submittedStatusBeforeSignature = remember { mutableStateOf<String?>(null) }
    val showCamera= remember { mutableStateOf(false) }
    // "0" means no status has been chosen yet. This is the only state here kept with
    // rememberSaveable, so it is the only one that survives activity recreation; the strokes, name
    // and tab are plain remember.
    val selectedStatusIdState= rememberSaveable() { mutableStateOf("0")}
    // derivedStateOf lets readers recompose only when the boolean flips, not on every id change.
    // For example, going from "0" to "5" flips it to true, but going from "5" to "7" leaves it
    // true and triggers nothing.
    val showAttachmentSection = remember { derivedStateOf { selectedStatusIdState.value != "0"  } }
    // The strokes live here rather than inside SignatureBox. Opening the camera removes the sheet
    // from composition, and keeping the list in the parent lets a drawn signature survive the trip
    // to the camera and back.
    val lines = remember {
        mutableStateListOf<Line>()
    }
    // Starts on the signature tab. Both camera exits switch it to ATTACHMENTS, so the reopened
    // sheet lands on the photos.
    val signatureBoxSelectedTab = remember {
        mutableStateOf(SelectedTab.SIGNATURE)
    }
    // Receiver name typed on the signature pad. It is shared with SignaturePad through this
    // MutableState.
    val receiverName = remember { mutableStateOf("") }
    // While showCamera is true, everything in this branch is gone from composition, including the
    // bottom sheet and its sheet state. Only the state remembered above in this function persists.
    if (!showCamera.value){
        Column (modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = 13.dp, end = 16.dp, bottom = 16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
            // A state of 1 shows the not-picked-up title. A state of 2, and any other value, shows
            // the not-delivered title.
            when(state){
                1->{
                    SubScreensHeader(titleStringId = R.string.submitNotPickUpTitle, onBackBtnClick = { onCloseButtonClicked() })
                }
                2->{
                    SubScreensHeader(titleStringId = R.string.submitNotDeliveryTitle, onBackBtnClick = { onCloseButtonClicked() })
                }
                else->{
                    SubScreensHeader(titleStringId = R.string.submitNotDeliveryTitle, onBackBtnClick = { onCloseButtonClicked() })
                }
            }
            // weight(1f) gives this box all the height left over after the header and the buttons
            // row, which keeps the buttons pinned at the bottom.
            Box (modifier = Modifier
                .weight(1f)
                .padding(bottom = 16.dp), contentAlignment = Alignment.TopStart) {
                Column() {
                    // Within this column the list takes whatever height remains after the optional
                    // 8dp spacer and the 280dp attachments box below it.
                    StatusList(Modifier.weight(1f),statusList =statusUpdateInfo.statusList, selectedStatusIdState = selectedStatusIdState)
                    // A single delivery shows photos inline and submits through the buttons below.
                    // A group delivery collects a signature in a modal sheet instead.
                    if (!isGroupDelivery){
                        if (showAttachmentSection.value){
                            Spacer(modifier = Modifier.height(8.dp))
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(280.dp)
                                    .background(MyColors.signatureBackGround, RoundedCornerShape(8.dp))
                                    .clip(
                                        RoundedCornerShape(8.dp)
                                    )
                            ) {
                                AttachmentsSection(
                                    modifier = Modifier.fillMaxSize(),
                                    pictureBoxModifier = Modifier
                                        .fillMaxHeight()
                                        .width(145.dp),
                                    picturesList = pictureActions.selectedPictures,
                                    onOpenCamera = { showCamera.value = true},
                                    onSelectedPicture = {
                                        pictureActions.onSelectedPicture(it)
                                        Log.d("picTest","after clicking ${pictureActions.selectedPictures}")
                                    },
                                    onRemovePicture = {
                                        pictureActions.onRemovePicture(it)
                                    }
                                )
                            }
                        }
                    }else{
                        // The sheet appears as soon as a status is chosen. Its dismiss callback
                        // resets the selection to "0", which turns showAttachmentSection false and
                        // removes the sheet again.
                        if (showAttachmentSection.value){
                            SignatureBox(
                                showCamera = showCamera,
                                isLoading = stateLoading,
                                pictureActions = pictureActions,
                                receiverName = receiverName,
                                lines = lines,
                                onDismissSignatureModal = { submittedStatusBeforeSignature.value = null; selectedStatusIdState.value= "0" },
                                selectedTab = signatureBoxSelectedTab,
                                statusUpdateInfo = statusUpdateInfo)
                        }
                    }

                }
            }
            // Only single deliveries get these buttons. Group deliveries submit from the button
            // inside the signature sheet.
            if (!isGroupDelivery){
                Box(modifier = Modifier, contentAlignment = Alignment.TopStart){
                    SubmitAndCancelButtons(
                        selectedStatusIdState = selectedStatusIdState,
                        stateLoading = stateLoading,
                        statusModel = statusUpdateInfo.statusModel,
                        onUpdateDynamicStatus = statusUpdateInfo.onUpdateDynamicStatus,
                        onCancelClicked = onCancelClicked,
                        selectedPictures = pictureActions.selectedPictures)
                }
            }
        }
    }else{
        // Of the three callbacks, the first returns to the form on the attachments tab, the second
        // ignores its argument, and the third receives a captured image.
        ComposableCam(Modifier.fillMaxSize(),
            {
                showCamera.value = false
                // Selecting the attachments tab on this exit means a group-delivery sheet reopens
                // on the photos rather than on the signature pad.
                signatureBoxSelectedTab.value = SelectedTab.ATTACHMENTS },
            { _ -> },
            { image ->
                val rawBitMap = image.toBitmap()
                // rotate the captured frame to match the sensor orientation
                val matrix = Matrix()
                // The rotation comes from the frame's own imageInfo, so the same code covers any
                // sensor or device orientation.
                matrix.postRotate(image.imageInfo.rotationDegrees.toFloat())
                // With a 90 or 270 degree matrix the returned bitmap has its width and height
                // swapped, so a 640x480 frame becomes 480x640. The filter flag smooths pixels
                // during the transform.
                val bitmap= Bitmap.createBitmap(rawBitMap, 0, 0, rawBitMap.width,rawBitMap.height, matrix, true)
                // The rotated bitmap goes to the shared picture actions. The screen then leaves
                // the camera and lands on the attachments tab, just like the first callback.
                pictureActions.onCaptureImage(bitmap)
                Log.d("picTest","after clicking ${pictureActions.selectedPictures}")
                showCamera.value = false
                signatureBoxSelectedTab.value = SelectedTab.ATTACHMENTS
            }
            , CameraMode.PICTURE_CAPTURE,)
    }

}
/**
 * Modal sheet used for group deliveries, with two tabs (customer signature and attachments) over
 * one content box and a submit button beneath them. It keeps no state of its own apart from the
 * sheet state. The tab, strokes, name and camera flag all belong to the caller, so a write here,
 * such as opening the camera, changes the parent screen directly. Submitting passes the strokes to
 * onSubmitSignature and then dismisses, which resets the status selection to "0" and removes the
 * sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SignatureBox(
    showCamera: MutableState<Boolean>,
    isLoading: Boolean, pictureActions: PictureActions, receiverName: MutableState<String>, lines: MutableList<Line>,
    onDismissSignatureModal: () -> Unit,
    selectedTab: MutableState<SelectedTab>,
    statusUpdateInfo: StatusUpdateInfo) {
    val sheetState = rememberCustomSheetState(true)
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        // Applies the layout direction that getDirection derives from the current locale to
        // everything inside the sheet.
        CompositionLocalProvider(
            LocalLayoutDirection provides getDirection(Locale.current)
        ) {
            // Whether the user swipes down, taps outside the sheet or submits, the sheet closes
            // through onDismissSignatureModal, which clears the status selection.
            ModalBottomSheet(
                onDismissRequest = { onDismissSignatureModal() },
                modifier = Modifier.height(480.dp),
                sheetState = sheetState,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 5.dp)
                        .background(MaterialTheme.colorScheme.surface),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The active tab header uses the primary color. The inactive one uses the same
                    // background as the content box, so it blends into it.
                    val selectedHeaderBackgroundColor = MaterialTheme.colorScheme.primary
                    val unselectedHeaderBackgroundColor = MyColors.signatureBackGround
                    val signatureHeaderBackgroundColor =
                        if (selectedTab.value == SelectedTab.SIGNATURE) selectedHeaderBackgroundColor
                        else unselectedHeaderBackgroundColor
                    val attachmentHeaderBackgroundColor =
                        if (selectedTab.value == SelectedTab.ATTACHMENTS) selectedHeaderBackgroundColor
                        else unselectedHeaderBackgroundColor
                    Row(modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top) {
                        // The first tab header is 120dp wide. Padding comes after clickable, so
                        // the padded area is still part of the touch target.
                        VeldetraText(
                            modifier = Modifier
                                .width(120.dp)
                                .background(
                                    signatureHeaderBackgroundColor,
                                    RoundedCornerShape(
                                        topStart = 12.dp,
                                        topEnd = 12.dp,
                                        bottomEnd = 0.dp,
                                        bottomStart = 0.dp
                                    )
                                )
                                .clickable { selectedTab.value = SelectedTab.SIGNATURE }
                                .padding(top = 3.dp)
                            ,
                            text = stringResource(id = R.string.customerSignature))
                        // The attachments header works the same way and only switches the shared
                        // tab state.
                        VeldetraText(
                            modifier = Modifier
                                .width(120.dp)
                                .background(
                                    attachmentHeaderBackgroundColor,
                                    RoundedCornerShape(
                                        topStart = 12.dp,
                                        topEnd = 12.dp,
                                        bottomEnd = 0.dp,
                                        bottomStart = 0.dp
                                    )
                                )
                                .clickable { selectedTab.value = SelectedTab.ATTACHMENTS }
                                .padding(top = 3.dp)
                            ,
                            text = stringResource(id = R.string.attachments))
                    }

                    // The top-start corner is square so the box joins the tab header, whose bottom
                    // corners are also square. clip comes after background so signature strokes
                    // and photo thumbnails are cut to the same rounded shape.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .background(
                                MyColors.signatureBackGround,
                                RoundedCornerShape(
                                    topStart = 0.dp,
                                    topEnd = 12.dp,
                                    bottomEnd = 12.dp,
                                    bottomStart = 12.dp
                                )
                            )
                            .clip(
                                RoundedCornerShape(
                                    topStart = 0.dp,
                                    topEnd = 12.dp,
                                    bottomEnd = 12.dp,
                                    bottomStart = 12.dp
                                )
                            )
                        ,
                        contentAlignment = Alignment.TopStart
                    ) {
                        // SignaturePad draws into the parent-owned lines, and the submit button's
                        // enabled flag reads those same lines.
                        if (selectedTab.value == SelectedTab.SIGNATURE)
                            SignaturePad(
                                lines = lines,
                                modifier = Modifier.fillMaxSize(),
                                customerType = CustomerType.RECEIVER,
                                customerName = receiverName
                            )
                        else if(selectedTab.value == SelectedTab.ATTACHMENTS){
                            Spacer(modifier = Modifier.height(8.dp))
                            Box(modifier = Modifier
                                .fillMaxWidth()
                                .height(280.dp)
                                .background(MyColors.signatureBackGround, RoundedCornerShape(8.dp))
                                .clip(
                                    RoundedCornerShape(8.dp)
                                ), contentAlignment = Alignment.TopStart) {
                                // Opening the camera sets the parent's showCamera, which removes
                                // this whole sheet from composition until the camera exits.
                                AttachmentsSection(
                                    modifier = Modifier.fillMaxSize(),
                                    pictureBoxModifier = Modifier
                                        .fillMaxHeight()
                                        .width(145.dp),
                                    picturesList = pictureActions.selectedPictures,
                                    onOpenCamera = {
                                        showCamera.value = true
                                        selectedTab.value = SelectedTab.ATTACHMENTS
                                    },
                                    onSelectedPicture = {
                                        pictureActions.onSelectedPicture(it)
                                        Log.d("picTest","after clicking ${pictureActions.selectedPictures}")
                                        selectedTab.value = SelectedTab.ATTACHMENTS
                                    },
                                    onRemovePicture = {
                                        pictureActions.onRemovePicture(it)
                                    }
                                )
                            }

                        }
                    }
                    Spacer(modifier = Modifier.height(5.dp))
                    // Enabled only when at least one stroke has been drawn; attached photos alone
                    // do not enable it. The strokes are submitted first, and only then is the
                    // sheet dismissed and the status reset.
                    VeldetraButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 40.dp),
                        onClick = {
                            statusUpdateInfo.onSubmitSignature(lines)
                            onDismissSignatureModal()
                        },
                        text = stringResource(R.string.submit),
                        isLoading = isLoading,
                        enabled = lines.isNotEmpty()
                    )
                }
            }
        }
    }
}
