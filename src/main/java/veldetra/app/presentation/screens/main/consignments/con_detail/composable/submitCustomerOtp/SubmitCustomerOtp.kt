/*
 * Builds the screen where a courier confirms a consignment status, for delivery or return to
 * origin, through one of three full-screen phases: signature and attachments, an OTP code, or a
 * camera that adds a photo. The view model's state picks between the first two and supplies the
 * loading flag, the OTP text and the picture list. The screen itself remembers the camera flag,
 * the drawn strokes, the selected tab and the receiver name. Every user action becomes an event
 * sent through setEvent. Effects coming back from the view model are collected once and handed to
 * submitStatusOtpEffect together with the navigation callback and the snackbar helper.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitCustomerOtp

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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.VeldetraTextField
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus.SubScreensHeader
import veldetra.app.presentation.screens.main.consignments.consList.composable.CustomerType
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.AttachmentsSection
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.SelectedTab
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.SignaturePad
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line as Stroke
import veldetra.app.presentation.util.barcode.CameraMode
import veldetra.app.presentation.util.barcode.ComposableCam
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Composable entry for both OTP-based submissions; status decides the title, prompt, icon and OTP
 * length, and is forwarded as status.status inside the submit event.
 */
@Composable
fun SubmitStatusOtpScreen(
    consignmentDetailVm: ConsignmentDetailVm,
    snackBarUtil: SnackBarUtil,
    status: ConsignmentDetailVm.StatusesToSubmit,
    onNavigationRequested: (e: ConsignmentDetailContract.Effect.SubmitCustomerOtpEffects.Navigation) -> Unit
) {
    // This is read from the current view state; showOtpSection chooses the input phase and
    // isDialogLoading drives both buttons.
    val uiState =
        consignmentDetailVm.viewState.value.dynamicUpdateStatusState

    // These defaults survive only for statuses other than Delivery and ReturnOrigin, because the
    // when below assigns all four values in those two branches and leaves the else branch empty.
    var titleStringId: Int = 0
    var promptOtpMessageStringId: Int = 0
    var iconResourceId: Int = 0
    // Passed as maxLength to the OTP field; for example Delivery sets it to 4 and ReturnOrigin to
    // 3.
    var otpLength: Int = 3

    // Plain local variables are enough here, since the when runs again on every recomposition and
    // status is a parameter.
    when (status){
        ConsignmentDetailVm.StatusesToSubmit.Delivery -> {
            titleStringId = R.string.submitCustomerOtp
            promptOtpMessageStringId = R.string.deliveryOtpPromptMessage
            iconResourceId = R.drawable.ok_otp_ic
            otpLength = 4
        }
        ConsignmentDetailVm.StatusesToSubmit.ReturnOrigin -> {
            titleStringId = R.string.submitReturnShopOtp
            promptOtpMessageStringId = R.string.returnOriginOtpPromptMessage
            iconResourceId = R.drawable.basket_otp_ic
            otpLength = 3
        }
        else -> {

        }
    }

    Surface(modifier = Modifier.fillMaxSize()) {

        // Swaps the whole screen for the camera preview; it is set to true by the attachments
        // section and back to false by onCloseScanner.
        val showCamera = remember {
            mutableStateOf(false)
        }

        // Declared above the camera and tab branches, so strokes drawn on the signature pad
        // outlive switching tabs or opening the camera; the same list instance goes into every
        // OnSubmitBtnClick event.
        val signatureStrokes = remember {
            mutableStateListOf<Stroke>()
        }

        val selectedHeader = remember {
            mutableStateOf(SelectedTab.SIGNATURE)
        }

        // Seeded once from the consignment's receiver, because remember has no key; later changes
        // to viewState do not overwrite what the signature pad has edited.
        val receiverName = remember {
            mutableStateOf(consignmentDetailVm.viewState.value.con.receiver.fullName)
        }

        // Everything in this branch is dropped from composition while the camera is open, but the
        // remembered values above are kept.
        if (!showCamera.value) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, top = 13.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // The header's close action sends the same event as the system back button handled
                // at the end of the function.
                SubScreensHeader(titleStringId = titleStringId) {
                    consignmentDetailVm.setEvent(ConsignmentDetailContract.Event.SubmitConsignmentOtp.OnCloseBtnClick)
                }

                Spacer(modifier = Modifier.height(35.dp))

                    // WE ARE GOING INTO SIGNATURE AND ATTACHMENTS INPUT
                if (!uiState.showOtpSection) {

                    // Takes 70% of the height left in the outer column; the tab row and the
                    // weighted box below share that space.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(.7f)
                            .padding(horizontal = 5.dp)
                            .padding(top = 30.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The selected tab is painted in the same colour as the content box, so it
                        // looks joined to the box, while the other tab uses the theme's primary
                        // colour.
                        val selectedHeaderBackgroundColor = MyColors.signatureBackGround
                        val unselectedHeaderBackgroundColor = MaterialTheme.colorScheme.primary

                        val signatureHeaderBackgroundColor =
                            if (selectedHeader.value == SelectedTab.SIGNATURE)
                                selectedHeaderBackgroundColor
                            else
                                unselectedHeaderBackgroundColor


                        val attachmentHeaderBackgroundColor =
                            if (selectedHeader.value == SelectedTab.ATTACHMENTS)
                                selectedHeaderBackgroundColor
                            else
                                unselectedHeaderBackgroundColor

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {


                            // Tapping a tab only changes selectedHeader; the box below recomposes
                            // to show the matching content.
                            VeldetraText(
                                modifier = Modifier
                                    .width(120.dp)
                                    .background(
                                        signatureHeaderBackgroundColor,
                                        RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                                    )
                                    .clickable {
                                        selectedHeader.value = SelectedTab.SIGNATURE
                                    }
                                    .padding(top = 3.dp),
                                text = stringResource(R.string.customerSignature)
                            )

                            VeldetraText(
                                modifier = Modifier
                                    .width(120.dp)
                                    .background(
                                        attachmentHeaderBackgroundColor,
                                        RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                                    )
                                    .clickable {
                                        selectedHeader.value = SelectedTab.ATTACHMENTS
                                    }
                                    .padding(top = 3.dp),
                                text = stringResource(R.string.attachments)
                            )
                        }

                        // The top-start corner is left square so the first tab sits flush on the
                        // box.
                        val boxShape = RoundedCornerShape(
                            topEnd = 12.dp,
                            bottomEnd = 12.dp,
                            bottomStart = 12.dp
                        )

                        // weight(1F) gives the box all the height in the 70% column that the tab
                        // row does not use.
                        Box(
                            modifier = Modifier
                                .weight(1F)
                                .background(MyColors.signatureBackGround, boxShape)
                                .clip(boxShape),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Leaving the signature tab removes SignaturePad from composition, but
                            // its strokes and name stay in the state remembered at Surface level.
                            if (selectedHeader.value == SelectedTab.SIGNATURE) {
                                SignaturePad(
                                    signatureStrokes,
                                    modifier = Modifier.fillMaxSize(),
                                    CustomerType.RECEIVER,
                                    receiverName
                                )
                            } else {
                                // Read during composition because LocalContext.current cannot be
                                // called inside the non-composable onSelectedPicture lambda; the
                                // picture event carries this context.
                                val context = LocalContext.current
                                // Pictures live in the view model, so ones added from the gallery
                                // or the camera are still there after the camera closes.
                                val pictureList = consignmentDetailVm.selectedPictures
                                // Opening the camera only flips showCamera; selecting or removing
                                // a picture is forwarded as an event, and the list then updates in
                                // the view model.
                                AttachmentsSection(Modifier.fillMaxSize(),
                                    pictureBoxModifier = Modifier
                                        .width(160.dp)
                                        .fillMaxHeight(.7f),
                                    picturesList = pictureList,
                                    onOpenCamera = {
                                        showCamera.value = true
                                    },
                                    onSelectedPicture = {
                                        consignmentDetailVm.setEvent(
                                            ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnPictureSelected(
                                                it,
                                                context
                                            )
                                        )
                                    },
                                    onRemovePicture = {
                                        consignmentDetailVm.setEvent(
                                            ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnPictureDeleted(
                                                it
                                            )
                                        )
                                    }
                                )
                            }

                        }

                    }
                }

                // WE ARE GOING INTO OTP INPUT SECTION
                else {

                    // OTP phase: iconResourceId and promptOtpMessageStringId come from the status
                    // branch at the top.
                    VeldetraIcon(iconResourceId, Modifier)

                    Spacer(modifier = Modifier.height(35.dp))

                    VeldetraText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp),
                        text = stringResource(promptOtpMessageStringId),
                        textStyle = mediumTextStyle.copy(fontSize = 14.sp)
                    )

                    Spacer(modifier = Modifier.height(25.dp))

                    // The field shows the view model's otp and writes every edit back through
                    // setOtp. Pressing Done on the numeric keyboard sends the same
                    // OnSubmitBtnClick event as the Submit button, with the current strokes and
                    // receiver name.
                    VeldetraTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = consignmentDetailVm.otp.value,
                        onValueChange = {
                            consignmentDetailVm.setOtp(it)
                        },
                        maxLength = otpLength,
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number
                        ),
                        keyboardActions = KeyboardActions(onDone = {
                            consignmentDetailVm.setEvent(
                                ConsignmentDetailContract.Event.SubmitConsignmentOtp.OnSubmitBtnClick(
                                    status.status,
                                    consignmentDetailVm.otp.value,
                                    signatureStrokes,
                                    receiverName.value
                                )
                            )
                        })
                    )
                }


                // The button row appears in both the signature phase and the OTP phase; only the
                // second button depends on the phase.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The same submit event is built in both phases, so in the signature phase it
                    // carries whatever otp the view model currently holds along with the strokes
                    // and receiverName.value.
                    VeldetraButton(
                        modifier = Modifier.weight(1F),
                        onClick = {
                            consignmentDetailVm.setEvent(
                                ConsignmentDetailContract.Event.SubmitConsignmentOtp.OnSubmitBtnClick(
                                    status.status,
                                    consignmentDetailVm.otp.value,
                                    signatureStrokes,
                                    receiverName.value
                                )
                            )
                        },
                        text = stringResource(R.string.submit),
                        isLoading = uiState.isDialogLoading,
                        enabled = true
                    )

                    // Resend is hidden while a request is loading and in the signature phase. When
                    // it is hidden, the weighted Submit button takes the full row width.
                    if (!uiState.isDialogLoading) {
                        if (uiState.showOtpSection) {
                            VeldetraButton(
                                modifier = Modifier.weight(1F),
                                onClick = {
                                    consignmentDetailVm.setEvent(
                                        ConsignmentDetailContract.Event.SubmitConsignmentOtp.OnResendOtpClick
                                    )
                                },
                                text = stringResource(R.string.resendOtp),
                                containerColor = Color.Black,
                                isLoading = false,
                                fontSize = 13.sp,
                                enabled = true
                            )
                        }
                    }
                }

                    // Only delivery can switch between OTP and signature confirmation; return to
                    // origin always stays in whichever phase the view model sets.
                    if (status == ConsignmentDetailVm.StatusesToSubmit.Delivery) {
                        Divider(
                            Modifier
                                .padding(bottom = 8.dp)
                                .height(1.dp),
                            MyColors.consignmentItemDividerColor
                        )

                        // The label and icon name the method the user would switch to: in the OTP
                        // phase they offer the national card, otherwise they offer the customer
                        // OTP.
                        val switchMethodLabel = if (uiState.showOtpSection)
                            stringResource(R.string.receiveNationalCard)
                        else
                            stringResource(R.string.submitCustomerOtp)

                        val switchMethodIconResId = if (uiState.showOtpSection)
                            R.drawable.national_card
                        else
                            R.drawable.otp_delivery

                        // In the signature phase the label is lifted by 20 dp toward the icon, and
                        // in the OTP phase it keeps its natural position.
                        val textOffsetY = if (uiState.showOtpSection)
                            0.dp
                        else
                            (-20).dp

                        // The whole icon-and-label column is the tap target, and
                        // ChangeReceiverMethod is sent without any local state change; the phase
                        // flips only when the view model updates showOtpSection.
                        Column(
                            modifier = Modifier.clickable {
                                consignmentDetailVm.setEvent(
                                    ConsignmentDetailContract.Event.SubmitConsignmentOtp.ChangeReceiverMethod
                                )
                            },
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            VeldetraIcon(
                                resId = switchMethodIconResId,
                                modifier = Modifier.width(90.dp),
                                tint = MaterialTheme.colorScheme.primary
                            )

                            VeldetraText(
                                modifier = Modifier
                                    .offset(y = textOffsetY)
                                    .align(Alignment.CenterHorizontally),
                                text = switchMethodLabel,
                                textStyle = mediumTextStyle.copy(color = MaterialTheme.colorScheme.primary ,textDecoration = TextDecoration.Underline)
                            )
                        }
                    }


            }
        }

            // WE ARE GOING INTO CAMERA SECTION
        else {
            // Captured in composition so that onCaptureImage, which runs outside composition, can
            // attach it to the picture event.
            val context = LocalContext.current
            // Runs in picture-capture mode, so barcode results are ignored by the empty callback.
            // Closing the scanner returns to the screen above with strokes, tab and pictures
            // intact.
            ComposableCam(
                Modifier.fillMaxSize(),
                onCloseScanner = {
                    showCamera.value = false
                },
                onCaptureBarcode = {

                },
                onCaptureImage = {
                    val rawBitMap = it.toBitmap()
                    // rotate the captured frame to its upright orientation
                    val matrix = Matrix().apply {
                        // The angle is the frame's rotationDegrees. createBitmap applies the
                        // matrix to the full frame with filtering on, so a 640×480 frame reported
                        // at 90 degrees becomes a 480×640 bitmap before it is sent as
                        // OnPictureSelected.
                        postRotate(it.imageInfo.rotationDegrees.toFloat())
                    }
                    val bitmap = Bitmap.createBitmap(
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
                            bitmap,
                            context = context
                        )
                    )
                },
                cameraMode = CameraMode.PICTURE_CAPTURE
            )
        }
    }

    // The constant key starts this collector once, when the screen enters composition, and cancels
    // it when the screen leaves. Each effect is passed to submitStatusOtpEffect with
    // onNavigationRequested and snackBarUtil.
    LaunchedEffect(key1 = "viewModel_SideEffect") {
        consignmentDetailVm.effect.onEach { submitStatusOtpEffect(it, onNavigationRequested, snackBarUtil = snackBarUtil) }.collect()
    }

    // System back is intercepted and turned into the same close event as the header button, so the
    // view model decides what closing means instead of the screen popping itself.
    BackHandler {
        consignmentDetailVm.setEvent(ConsignmentDetailContract.Event.SubmitConsignmentOtp.OnCloseBtnClick)
    }
}
