/*
 * Encodes a chosen bitmap as Base64 and appends it to the view model's attachment list, so
 * pictures build up in the order they are picked.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import android.graphics.Bitmap
import android.util.Log

import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.createBase64FromBitmap

internal fun CreateConVm.addPicture(selectedPicture: Bitmap) {
    val picBase64 = createBase64FromBitmap(selectedPicture)
    attachmentsBase64Array.add(picBase64)
    Log.d("addpic", "base64 created")
}
