/*
 * Builds Neshan map markers of two kinds: one whose image is the ic_marker drawable, and one whose
 * image is drawn at runtime around a number. Both builders give their style the same smoothstep
 * fade and spring size animation, with half-unit phase-in and phase-out durations. They then wrap
 * that style with the given location in a Marker. For the numbered kind, createMarkerBitmap paints
 * an Android bitmap, which is then converted into the SDK's bitmap type.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import veldetra.app.presentation.R
import com.carto.styles.AnimationType
import com.carto.styles.AnimationStyleBuilder
import com.carto.styles.MarkerStyleBuilder
import org.neshan.common.model.LatLng
import org.neshan.mapsdk.internal.utils.BitmapUtils
import org.neshan.mapsdk.model.Marker

/**
 * Decodes the drawable again on every call, so each marker gets its own bitmap. Size 30 is smaller
 * than the numbered markers' 40.
 */
fun createUserMarker(loc: LatLng,resources: Resources): Marker {
    val animStBl = AnimationStyleBuilder()
    animStBl.fadeAnimationType = AnimationType.ANIMATION_TYPE_SMOOTHSTEP
    animStBl.sizeAnimationType = AnimationType.ANIMATION_TYPE_SPRING
    animStBl.phaseInDuration = 0.5f
    animStBl.phaseOutDuration = 0.5f
    val animSt = animStBl.buildStyle()

    // Creating marker style
    val markStCr = MarkerStyleBuilder()
    markStCr.size = 30f
    markStCr.bitmap = BitmapUtils.createBitmapFromAndroidBitmap(
        BitmapFactory.decodeResource(resources, R.drawable.ic_marker))
    markStCr.animationStyle = animSt
    val markSt = markStCr.buildStyle()

    // Creating marker
    return Marker(loc, markSt)
}

/**
 * The number is drawn through toString with no clamping, so zero, negative or multi-digit values
 * appear exactly as given.
 */
fun createAddressMarker(loc: LatLng, number: Int) : Marker {

    val animStBl = AnimationStyleBuilder()
    animStBl.fadeAnimationType = AnimationType.ANIMATION_TYPE_SMOOTHSTEP
    animStBl.sizeAnimationType = AnimationType.ANIMATION_TYPE_SPRING
    animStBl.phaseInDuration = 0.50f
    animStBl.phaseOutDuration = 0.50f
    var animSt = animStBl.buildStyle()

    // Creating marker style
    var markStCr = MarkerStyleBuilder()
    markStCr.size = 40f

    // خروجی باید Bitmap باشد
    val bitmap = createMarkerBitmap(number)
    // MarkerStyleBuilder takes the SDK's bitmap type, not android.graphics.Bitmap, so this
    // conversion is required.
    val cartobitmap = BitmapUtils.createBitmapFromAndroidBitmap(bitmap)
    markStCr.bitmap = cartobitmap
    markStCr.animationStyle = animSt
    var markSt = markStCr.buildStyle()

    // Creating marker
    return Marker(loc, markSt)

}


 /**
  * With diameter 100, tail 25 and overlap 5, the bitmap is 100×120. The circle covers y 0–100 and
  * the tail runs from y 95 to 120, so the tail's base sits 5 pixels inside the circle.
  */
 fun createMarkerBitmap(number: Int):Bitmap {

     val diameter = 100
    val innerMargin = 11
    val tailHeight = 25
    val overlap = 5

    val width = diameter
    val height = diameter + tailHeight - overlap

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    val appPrimaryColor = Color.parseColor("#FFD1AA66")

    val outerRadius = diameter / 2f
    val centerX = width / 2f
    val centerY = outerRadius

    // دایره بیرونی (با رنگ عالی)
    val outerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = appPrimaryColor
        style = Paint.Style.FILL
    }
    canvas.drawCircle(centerX, centerY, outerRadius, outerPaint)

    // دایره داخلی (سفید)
    val innerRadius = outerRadius - innerMargin
    val innerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }
    // The inner radius is 50 − 11 = 39, which leaves an 11-pixel colored ring around the white
    // center.
    canvas.drawCircle(centerX, centerY, innerRadius, innerPaint)

    // مثلث (با رنگ عالی)
    val trianglePath = Path().apply {
        // The tail's base spans centerX ± 25, that is, x 25 to 75 at y 95.
        moveTo(centerX - outerRadius / 2f, (diameter.toFloat() - overlap)) // چپ پایین
        lineTo(centerX + outerRadius / 2f, (diameter.toFloat() - overlap)) // راست پایین
        lineTo(centerX, height.toFloat()) // نوک مثلث پایین
        close()
    }
    val trianglePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = appPrimaryColor
        style = Paint.Style.FILL
    }
    canvas.drawPath(trianglePath, trianglePaint)

    // عدد وسط دایره
    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = appPrimaryColor
        textAlign = Paint.Align.CENTER
        // The text size is 39 × 1.2 = 46.8 pixels.
        textSize = innerRadius * 1.2f
        isFakeBoldText = true
    }
    // Shifting the baseline by half of (ascent + descent) centers the glyphs vertically on centerY
    // instead of resting them on it.
    val textY = centerY - (textPaint.descent() + textPaint.ascent()) / 2f
    canvas.drawText(number.toString(), centerX, textY, textPaint)

    return bitmap
}
