/*
 * Shows a picture attachment area for the consignment form: an add icon with an empty-state
 * message, or, once pictures exist, an add icon above a horizontal strip of thumbnails. Tapping
 * add opens a bottom sheet offering camera or gallery. The camera choice only calls onOpenCamera,
 * while the gallery choice launches the system photo picker, turns the returned Uri into a Bitmap
 * and passes it to onSelectedPicture unless it is already listed. The caller owns the list: this
 * composable only reports additions and removals through callbacks and redraws from the
 * picturesList it receives.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.lastClickTime
import veldetra.app.presentation.components.rememberCustomSheetState
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.createBitmapFromUri

/**
 * The caller must add pictures from onSelectedPicture and drop them from onRemovePicture, because
 * picturesList is only read here. Without that, the strip never changes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("QueryPermissionsNeeded")
@Composable
fun AttachmentsSection(
    modifier:Modifier,
    pictureBoxModifier: Modifier,
    picturesList: List<Bitmap>,
    onOpenCamera: (() -> Unit)? = null,
    onSelectedPicture: (Bitmap) -> Unit,
    onRemovePicture: (Bitmap) -> Unit
) {

    val context = LocalContext.current
    // This flag is set to true right after the picker is launched and reset in the picker
    // callback.
    val showPickImageDialog = remember { mutableStateOf(false) }
    // This flag controls whether the camera/gallery bottom sheet is in the composition at all;
    // both add icons set it and every sheet action clears it.
    val showImageMethodDialog = remember { mutableStateOf(false) }
    val sheetState = rememberCustomSheetState(skipPartiallyExpanded = true)

    // The result callback is remembered with context, picturesList and onSelectedPicture as keys,
    // so it is rebuilt whenever any of them changes. Without the keys, the duplicate check would
    // run against the list captured on first composition.
    val imagePickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = remember(context, picturesList, onSelectedPicture) {
            { uri: Uri? ->
                val bitmap = createBitmapFromUri(uri, context)
                showPickImageDialog.value = false
                // A null bitmap from createBitmapFromUri adds nothing, so a cancelled or
                // unreadable pick leaves the list unchanged.
                bitmap?.let {
                    // The duplicate check uses List.contains, which compares with equals, so a
                    // bitmap already in the list is not reported a second time.
                    if(!picturesList.contains(it))onSelectedPicture(it)
                }
            }
        }
    )

    // The sheet is composed only while the flag is true. Dismissing it by swipe or outside tap
    // clears the flag through onDismissRequest.
    if (showImageMethodDialog.value) {
        ModalBottomSheet(
            onDismissRequest = { showImageMethodDialog.value = false },
            sheetState = sheetState,
            content = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(250.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 40.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceEvenly
                    ) {
                        // The camera option stays visible even when onOpenCamera is null; tapping
                        // it then only closes the sheet.
                        VeldetraIcon(
                            resId =  R.drawable.camera ,
                            modifier = Modifier
                                .size(80.dp)
                                .clickable {
                                    showImageMethodDialog.value = false
                                    onOpenCamera?.invoke()
                                },
                            tint = MaterialTheme.colorScheme.primary,
                        )

                        VeldetraIcon(
                            resId =  R.drawable.gallery_ic ,
                            modifier = Modifier
                                .size(80.dp)
                                .clickable {
                                    showImageMethodDialog.value = false
                                    // The sheet flag is cleared before the launch, so the sheet is
                                    // gone when the picker returns. The request limits choices to
                                    // images, never video.
                                    imagePickerLauncher.launch(
                                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                                    )
                                    showPickImageDialog.value = true
                                },
                            tint = MaterialTheme.colorScheme.primary,
                        )
                    }
                }
            }
        )
    }



    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The empty state and the filled state each have their own add icon, so adding works
            // both before and after the first picture.
            if (picturesList.isEmpty()) {
                VeldetraIcon(
                    resId = R.drawable.new_file_ic ,
                    modifier = Modifier
                        .size(70.dp)
                        .clickable {
                            // Ignore clicks arriving within 800 ms of the previous one
                            val currentTime = System.currentTimeMillis()
                            // lastClickTime is a top-level value imported from the components
                            // package, not state remembered here, so both add icons share one 800
                            // ms window. For example, a tap at 1000 ms opens the sheet, a tap at
                            // 1500 ms is ignored, and a tap at 1900 ms opens it again.
                            if (currentTime - lastClickTime > 800L) {
                                lastClickTime = currentTime
                                showImageMethodDialog.value = true
                            }
                        },
                    tint = MaterialTheme.colorScheme.primary,
                )
                Spacer(modifier = Modifier.height(6.dp))
                VeldetraText(
                    text = stringResource(R.string.emptyDocumentsMessage)
                )
            } else {
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    VeldetraIcon(
                        modifier = Modifier
                            .size(35.dp)
                            .clickable {
                                // Ignore clicks arriving within 800 ms of the previous one
                                val currentTime = System.currentTimeMillis()
                                if (currentTime - lastClickTime > 800L) {
                                    lastClickTime = currentTime
                                    showImageMethodDialog.value = true
                                }

                            },
                        imageVector = Icons.Filled.AddCircle,
                        tint = MaterialTheme.colorScheme.primary,
                    )

                    Spacer(modifier = Modifier.height(5.dp))
                    // The weight gives the thumbnail strip whatever height is left in the column
                    // after the 35 dp icon and the 5 dp spacer.
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {

                        LazyRow(modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp)) {
                            // Lazy item keys must be unique within the row. The keys come from
                            // each bitmap's toString, so the duplicate check on insertion also
                            // keeps two entries of the same bitmap out of the keys.
                            items(picturesList, key = { bitmap -> bitmap.toString() }) { picture ->
                                AttachmentSectionItem(picturesList = picturesList, picture = picture, pictureBoxModifier = pictureBoxModifier, onRemovePicture = onRemovePicture)
                            }
                        }
                    }
                }
            }


        }
    }

}

/**
 * One attached picture with a remove icon in its corner.
 */
@Composable
private fun AttachmentSectionItem(
    picturesList: List<Bitmap>,
    picture: Bitmap,
    pictureBoxModifier: Modifier,
    onRemovePicture: (Bitmap) -> Unit
) {
    // The caller's pictureBoxModifier sets each thumbnail's size. The 4 dp padding is added inside
    // it, and the image fills the rest.
    Box(modifier = pictureBoxModifier.padding(4.dp)) {
        // The content description is the picture's one-based position. For example, the second
        // bitmap in the list gets "2", and a bitmap missing from the list gets "0" because indexOf
        // returns -1.
        Image(
            bitmap = picture.asImageBitmap(),
            contentDescription = "${picturesList.indexOf(picture) + 1}",
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )
        // Aligning the icon to TopEnd inside the Box overlays it on the thumbnail's top-right
        // corner instead of placing it beside the image.
        VeldetraIcon(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(24.dp)
                .clickable(onClick = RemovePictureAction(onRemovePicture, picture)),
            imageVector = Icons.Filled.Close,
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
