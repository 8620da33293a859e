/*
 * Shows a profile header: a round avatar loaded from imageUrl, an edit badge over its lower-left
 * corner, and the name and mobile beside it, with two dividers underneath. Tapping the badge opens
 * the system photo picker, limited to images. The chosen image becomes a Bitmap and is passed to
 * onUploadImage. Showing the new photo is left to the caller, by passing a new imageUrl.
 */
package veldetra.app.presentation.screens.main.profile.profile.composable

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.createBitmapFromUri
import coil3.compose.AsyncImage
import coil3.request.ImageRequest

@Composable
fun MainInfo(
    name: String,
    mobile: String,
    imageUrl: String,
    onUploadImage: (Bitmap) -> Unit
) {
   // The context is captured here, in composition, because the picker result callback runs outside
   // composition and cannot read LocalContext itself.
   val context= LocalContext.current
    // The launcher is remembered across recompositions, so the callback registered here is the one
    // that receives the picker's result.
    val imagePickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = { uri: Uri? ->
            if (uri != null) {
                // The photo picker returns a null Uri when the user closes it without choosing, so
                // this line runs only for an actual selection. A cancelled pick never calls
                // onUploadImage.
                val bitmap= createBitmapFromUri(uri,context)!!
                onUploadImage(bitmap)
            }
        }
    )

    Column(
        Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,

    ) {

        Row(verticalAlignment = Alignment.CenterVertically) {
            Box() {
                // The modifier order sets the sizes. The outer 8dp padding surrounds a 90dp circle
                // that carries the border. A further 4dp of padding leaves an 82dp area that is
                // clipped to a circle, so the photo sits inside the grey ring with a small gap.
                Box(
                    modifier = Modifier
                        .padding(8.dp)
                        .size(90.dp)
                        .border(BorderStroke(0.7.dp, Color.LightGray), CircleShape)
                        .padding(4.dp)
                        .clip(CircleShape)
                ) {

                    // FillBounds stretches the image to the full 82dp square before clipping, so a
                    // non-square photo is distorted rather than cropped.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(imageUrl)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize(),
                        contentScale = ContentScale.FillBounds
                    )
                }
                // Edit badge that opens the image picker
                VeldetraIcon(
                    icon = R.drawable.edit_ic,
                    modifier = Modifier
                        .clickable {
                            // clickable comes first in the chain, so the tap target covers the
                            // whole 44dp badge, including its 8dp outer padding, not just the 28dp
                            // white circle. The icon itself is drawn at 20dp after the inner 4dp
                            // padding.
                            imagePickerLauncher.launch(
                                PickVisualMediaRequest(mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly)
                            )
                        }
                        .padding(8.dp)
                        .background(Color.White, CircleShape)
                        .size(28.dp)
                        .padding(4.dp)
                        .align(Alignment.BottomStart),
                    tint = MaterialTheme.colorScheme.primary,

                    )
            }


                    // The fixed 100dp width makes long names and numbers wrap inside this column
                    // instead of widening the row. The 28dp vertical padding roughly centres the
                    // two lines beside the avatar.
                    Column(modifier = Modifier
                        .width(100.dp)
                        .padding(vertical = 28.dp)){
                VeldetraText(
                    text =  name,
                    style = boldTextStyle.copy(color = MyColors.textFieldInputColor),
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.height(4.dp))
                VeldetraText(
                    text =  mobile,
                    style = mediumTextStyle.copy(color = MyColors.textFieldInputColor),
                    textAlign = TextAlign.Start
                )
            }

        }

        // Together with the next divider, this draws two 1dp lines one after the other, so the
        // separator appears 2dp thick.
        Divider(
            thickness = 1.dp,
            color = MyColors.consignmentItemDividerColor
        )

        Divider(
            thickness = 1.dp,
            color = MyColors.consignmentItemDividerColor
        )
    }


}
