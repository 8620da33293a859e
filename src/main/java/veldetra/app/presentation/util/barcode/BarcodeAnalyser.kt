/*
 * Scans camera frames for CODE 128 barcodes with ML Kit and reports a barcode's raw value only
 * when most of its box lies inside a capture area given in preview coordinates. For each frame
 * that area is mapped into image coordinates and the barcode box is tested against it. Repeats of
 * the same value are throttled by a cooldown, and in single-shot mode reporting stops after the
 * first hit. previewWidth and previewHeight must be set before frames arrive, or no barcode passes
 * the overlap test. Each frame's ImageProxy is closed when scanning ends, so CameraX can deliver
 * the next frame.
 */
package veldetra.app.presentation.util.barcode

import android.annotation.SuppressLint
import android.graphics.Rect
import android.util.Log
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import kotlin.math.max
import kotlin.math.min

class BarcodeAnalyser(
    private val singleShot: Boolean = true,
    private val cooldownMillis: Long = 1500L,
    private val callback: (String) -> Unit,
    private val captureArea: Rect
) : ImageAnalysis.Analyzer {

    /**
     * Last reported value and its elapsedRealtime time in ms, which together suppress the same
     * value within cooldownMillis.
     */
    private var lastValue: String? = null
    private var lastTime = 0L
    /**
     * Set after the first callback in single-shot mode, and from then on every frame is closed
     * without scanning.
     */
    private var hasEmittedOnce = false

    /**
     * Created on the first frame and limited to CODE 128, so other formats are not returned.
     */
    private val scanner: BarcodeScanner by lazy {
        BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_CODE_128)
                .build()
        )
    }

    /**
     * Preview size in the same coordinates as captureArea, written from outside and read on each
     * frame.
     */
    var previewWidth: Int? = null
    var previewHeight: Int? = null

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        // Each early return closes the proxy first, because a proxy left open holds the frame.
        if (singleShot && hasEmittedOnce) return imageProxy.close()

        val mediaImage = imageProxy.image ?: return imageProxy.close()
        val inputImage = InputImage.fromMediaImage(
            mediaImage,
            imageProxy.imageInfo.rotationDegrees
        )

        // Get the imageProxy dimensions
        val imageWidth = imageProxy.width
        val imageHeight = imageProxy.height

        val rotationDegrees = imageProxy.imageInfo.rotationDegrees
        // Calculate the transformed capture area based on the image dimensions
        val transformedCaptureArea =
            transformRect(
                captureArea,
                previewWidth,
                previewHeight,
                imageWidth,
                imageHeight,
                rotationDegrees
            )

        // Processing is asynchronous, so the proxy is closed in the complete listener after
        // success or failure, not when this method returns.
        scanner.process(inputImage)
            .addOnSuccessListener { barcodes ->
                val barcode = barcodes.firstOrNull() ?: return@addOnSuccessListener
                val bounds = barcode.boundingBox ?: return@addOnSuccessListener
                val barcodeArea = bounds.width() * bounds.height()

                val intersectionArea = getIntersectionArea(transformedCaptureArea, bounds)
                // A 200×50 box (10000 px²) with 8500 px² inside the capture area gives a ratio of
                // 0.85 and is accepted.
                val overlapRatio = intersectionArea.toFloat() / barcodeArea

                // Require more than 80% overlap
                if (overlapRatio > 0.8f) {
                    val raw = barcode.rawValue
                    if (!raw.isNullOrEmpty()) {
                        val now = android.os.SystemClock.elapsedRealtime()
                        // A new value is reported at once, but the same value only after more than
                        // cooldownMillis. With 1500 ms, a repeat at 1600 ms is reported and one at
                        // 1400 ms is not.
                        if (raw != lastValue || now - lastTime > cooldownMillis) {
                            lastValue = raw
                            lastTime = now
                            callback(raw)
                            if (singleShot) hasEmittedOnce = true
                        }
                    }
                }
            }
            .addOnFailureListener { e -> Log.e("BarcodeAnalyzer", "Barcode scanning failed", e) }
            .addOnCompleteListener { imageProxy.close() }
    }

    private fun transformRect(
        rect: Rect,
        previewWidth: Int?,
        previewHeight: Int?,
        imageWidth: Int,
        imageHeight: Int,
        rotationDegrees: Int
    ): Rect {
        // Adjust image width and height based on rotation
        val (newImageWidth, newImageHeight) = when (rotationDegrees) {
            // A quarter turn swaps the axes, so a 640×480 frame rotated 90 degrees is treated as
            // 480×640.
            90, 270 -> imageHeight to imageWidth
            else -> imageWidth to imageHeight
        }

        if (previewWidth != null && previewHeight != null) {
            // The larger ratio matches a preview that fills its view and crops the overflow. A
            // 1080×1920 preview over a 480×640 image gives scale max(2.25, 3.0) = 3.0, so the
            // image spans 1440×1920 and starts at x = -180, y = 0.
            val scale = max(
                previewWidth.toFloat() / newImageWidth,
                previewHeight.toFloat() / newImageHeight
            )
            val imagePreviewWidth = newImageWidth * scale
            val imagePreviewHeight = newImageHeight * scale

            val startX = (previewWidth - imagePreviewWidth) / 2
            val startY = (previewHeight - imagePreviewHeight) / 2

            // Each edge is shifted by the crop offset and then divided by scale, so with the
            // numbers above a left edge of 290 maps to (290 + 180) / 3 = 156 after toInt
            // truncation.
            val transformedLeft = ((rect.left - startX) / scale).toInt()
            val transformedTop = ((rect.top - startY) / scale).toInt()
            val transformedRight = ((rect.right - startX) / scale).toInt()
            val transformedBottom = ((rect.bottom - startY) / scale).toInt()

            return Rect(transformedLeft, transformedTop, transformedRight, transformedBottom)
        }
        // Without a preview size the result is an empty rect, whose overlap with any box has zero
        // area, so no barcode is reported.
        return Rect()
    }

    private fun getIntersectionArea(
        transformedCaptureArea: Rect,
        barcodeBounds: Rect
    ): Int {
        // Rect.intersects is strict, so boxes that only touch at an edge give 0.
        if (!Rect.intersects(transformedCaptureArea, barcodeBounds)) return 0
        // The overlap box takes the innermost edge on each side.
        val intersection = Rect(
            max(transformedCaptureArea.left, barcodeBounds.left),
            max(transformedCaptureArea.top, barcodeBounds.top),
            min(transformedCaptureArea.right, barcodeBounds.right),
            min(transformedCaptureArea.bottom, barcodeBounds.bottom)
        )
        return intersection.width() * intersection.height()
    }
}
