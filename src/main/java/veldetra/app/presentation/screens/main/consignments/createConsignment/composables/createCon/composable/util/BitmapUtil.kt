/*
 * Turns drawn strokes or a Bitmap into Base64 text, and loads a Bitmap from a content Uri.
 * Signatures are rendered onto a fresh canvas and encoded as lossless PNG, while photos are
 * encoded as lossy JPEG at quality 60. Both use Base64.DEFAULT, which inserts line breaks. A
 * Bitmap from createBitmapFromUri can be passed straight to createBase64FromBitmap.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.util.Base64
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.InputStream

fun createSignatureBase64(lines: List<Line>): String {

  // The canvas is a fixed 750x700 and starts fully transparent, so Line coordinates outside it are
  // clipped.
  val bitmap =  Bitmap.createBitmap(750,700,Bitmap.Config.ARGB_8888 )
    val canvas = Canvas(bitmap)
    val paint = Paint()
    paint.color = Color.BLACK
    paint.strokeWidth = 3f


    // Every segment is drawn in black at width 3, whatever color and strokeWidth the Line carries.
    lines.forEach{line ->
        canvas.drawLine(
            line.start.x,
            line.start.y,
            line.end.x,
            line.end.y,
            paint
        )
    }
    val baos = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
    val byteArray = baos.toByteArray()

    return  Base64.encodeToString(byteArray, Base64.DEFAULT)

}


fun createBase64FromBitmap(bitmap: Bitmap): String {
    Log.d("addpic", "the picture size before compress is ${bitmap.allocationByteCount/1024}")

    val baos = ByteArrayOutputStream()
    // Quality 60 trades detail for size, and the two logs report the size in kilobytes before and
    // after.
    bitmap.compress(Bitmap.CompressFormat.JPEG,60, baos)
    val bytes: ByteArray = baos.toByteArray()
    Log.d("addpic", "the picture size after compress is ${bytes.size/1024}")
    return Base64.encodeToString(bytes, Base64.DEFAULT)
}



fun createBitmapFromUri(uri: Uri?, context: Context): Bitmap? {
    var bitmap: Bitmap? = null
    // A null uri skips all work and returns null.
    if (uri != null) {
        val contentResolver: ContentResolver = context.getContentResolver()
        Log.d("addpic", "calling openInputStream")
        val inputStream: InputStream? = contentResolver.openInputStream(uri)
        Log.d("addpic", "openInputStream finished, calling decode stream ")

        try {
            bitmap = BitmapFactory.decodeStream(inputStream)
            Log.d("addpic", "finished decodeStream")
        } finally {
            inputStream!!.close()
        }
    }
    return bitmap

}
