/*
 * Binds one bitmap to a removal callback, giving a no-argument action that passes that bitmap when
 * invoked.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable

import android.graphics.Bitmap

internal class RemovePictureAction(
    private val onRemovePicture: (Bitmap) -> Unit,
    private val bitmap: Bitmap
) : () -> Unit {
    override fun invoke() = onRemovePicture(bitmap)
}
