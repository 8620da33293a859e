/*
 * Lists the two camera modes a caller can choose between.
 */
package veldetra.app.presentation.util.barcode

enum class CameraMode {
    BARCODE_CAPTURE,
    PICTURE_CAPTURE
}
