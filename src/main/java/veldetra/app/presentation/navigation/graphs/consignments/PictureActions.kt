/*
 * Bundles the currently selected bitmaps with callbacks for selecting, removing and capturing
 * pictures; a capture may report a null bitmap.
 */
package veldetra.app.presentation.navigation.graphs.consignments

import android.graphics.Bitmap

data class PictureActions(
    val selectedPictures: List<Bitmap>,
    val onSelectedPicture: (bitmap: Bitmap) -> Unit,
    val onRemovePicture: (bitmap: Bitmap) -> Unit,
    val onCaptureImage: (bitmap: Bitmap?) -> Unit
)
