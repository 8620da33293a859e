/*
 * Shows a CameraX preview that either scans barcodes inside a centered capture rectangle or takes
 * a single still picture, along with a close control and, in barcode mode, a flash toggle. The
 * outer Box first measures itself, and that size drives the capture rectangle. The rectangle in
 * turn keys the AndroidView, whose factory binds the preview, still-capture and analysis use cases
 * to the lifecycle owner. Binding stores cameraControl and hasFlash in Compose state, which the
 * flash button reads later. On dispose, the camera is unbound and the shared executor is shut
 * down; both the close icon and the back gesture call onCloseScanner.
 */
package veldetra.app.presentation.util.barcode

import android.graphics.Rect
import android.util.Log
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraLottie
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import java.util.concurrent.Executors

/**
 * onCaptureImage is used only in PICTURE_CAPTURE mode, and when it is null the captured frame is
 * closed right away. singleShot is only forwarded to BarcodeAnalyser. captureShape supplies the dp
 * width and height of the scan box.
 */
@Composable
fun ComposableCam(
    modifier: Modifier = Modifier,
    onCloseScanner: () -> Unit,
    onCaptureBarcode: (String) -> Unit,
    onCaptureImage: ((ImageProxy) -> Unit)? = null,
    cameraMode: CameraMode = CameraMode.BARCODE_CAPTURE,
    singleShot: Boolean = true,
    captureShape: CaptureShape = CaptureShape.RECTANGLE
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    
    // Density converts the capture shape's dp size and the screen height into pixels, so they can
    // be compared with the measured container.
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    val screenHeight = Dp(configuration.screenHeightDp.toFloat())

    // containerSize stays Zero until the first layout pass, and while it is Zero neither the
    // camera view nor the overlay is created.
    var containerSize by remember { mutableStateOf(IntSize.Zero) }

    // کادر اسکن را بر اساس اندازه ناحیه دوربین و اندازه واقعی کادر محاسبه می‌کند
    val currentCaptureArea = remember(containerSize, density, captureShape) {
        // An empty Rect serves as a sentinel that the overlay code later compares against with
        // Rect(), which checks the four coordinates for equality.
        if (cameraMode != CameraMode.BARCODE_CAPTURE || containerSize == IntSize.Zero) {
            return@remember Rect()
        }

        // Worked example: a 250x150dp shape at density 3 becomes 750x450px; in a 1080x1800px
        // container, left = (1080-750)/2 = 165 and top = (1800-450)/2 = 675, giving Rect(165, 675,
        // 915, 1125). Integer division drops an odd pixel, and a box larger than the container
        // yields negative left or top.
        val boxWidthPx = with(density) { captureShape.widthDp.toPx() }.toInt()
        val boxHeightPx = with(density) { captureShape.heightDp.toPx() }.toInt()

        val left = (containerSize.width - boxWidthPx) / 2
        val top = (containerSize.height - boxHeightPx) / 2

        Rect(left, top, left + boxWidthPx, top + boxHeightPx)
    }

    // One worker thread runs both the frame analyzer and the takePicture callbacks, so neither
    // runs on the main thread.
    val cameraExecutor = remember { Executors.newSingleThreadExecutor() }
    val previewView = remember {
        // FILL_CENTER fills the container and crops any overflow. The view is remembered so the
        // same instance survives reruns of the factory.
        PreviewView(context).apply { scaleType = PreviewView.ScaleType.FILL_CENTER }
    }
    val cameraProviderFuture = remember { ProcessCameraProvider.getInstance(context) }
    // The key is a remembered executor, so the effect is set up once. Unbinding happens only when
    // the provider future has completed, which keeps get() from waiting here.
    DisposableEffect(cameraExecutor) {
        onDispose {
            if (cameraProviderFuture.isDone) cameraProviderFuture.get().unbindAll()
            cameraExecutor.shutdown()
        }
    }
    // The still-capture use case is bound in every mode, even though only PICTURE_CAPTURE triggers
    // takePicture.
    val imageCapture = remember { ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build() }
    // This stays null until binding succeeds; before then the flash click's safe call only flips
    // isFlashOn.
    var cameraControl: CameraControl? by remember { mutableStateOf(null) }
    var hasFlash by remember { mutableStateOf(false) }
    var isFlashOn by remember { mutableStateOf(false) }

    // Keyed on onCloseScanner so the close icon and BackHandler share one stable lambda.
    val onClose = remember(onCloseScanner) { { onCloseScanner() } }

    Box(modifier = modifier.onSizeChanged { containerSize = it }, contentAlignment = Alignment.Center) {
        if (containerSize != IntSize.Zero) {
            // When the capture rectangle changes, this key discards the AndroidView and reruns the
            // factory, rebinding the camera with an analyzer that holds the new rectangle.
            key(currentCaptureArea) {
            AndroidView(
                factory = remember(cameraProviderFuture, previewView, cameraMode, singleShot, onCaptureBarcode, currentCaptureArea, cameraExecutor, lifecycleOwner, imageCapture) {
                    { ctx ->
                        val cameraProvider = cameraProviderFuture.get()
                        // The preview draws into the shared previewView through its surface
                        // provider.
                        val preview = Preview.Builder().build().also {
                            it.setSurfaceProvider(previewView.surfaceProvider)
                        }

                        // Outside barcode mode, an analysis use case without an analyzer is still
                        // bound.
                        val imageAnalyzer = when (cameraMode) {
                            CameraMode.BARCODE_CAPTURE -> {
                                ImageAnalysis.Builder().build().also {
                                    val barcodeAnalyzer =
                                        BarcodeAnalyser(
                                            singleShot,
                                            callback = onCaptureBarcode,
                                            captureArea = currentCaptureArea // <-- سایز دقیق کادر
                                            )


                                    it.setAnalyzer(cameraExecutor) { imageProxy ->
                                        barcodeAnalyzer.previewWidth = previewView.width
                                        barcodeAnalyzer.previewHeight = previewView.height
                                        barcodeAnalyzer.analyze(imageProxy)
                                    }
                                }
                            }

                            else -> ImageAnalysis.Builder().build()
                        }

                        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                        try {
                            // Clearing earlier bindings first lets a rerun factory replace the
                            // previous use-case set instead of adding to it.
                            cameraProvider.unbindAll()
                            val camera = cameraProvider.bindToLifecycle(
                                lifecycleOwner, cameraSelector, preview, imageCapture, imageAnalyzer
                            )
                            // Writing these state values recomposes the flash button, enabling it
                            // and giving the torch toggle a camera to act on.
                            cameraControl = camera.cameraControl
                            hasFlash = camera.cameraInfo.hasFlashUnit()
                        } catch (exc: Exception) {
                            // On failure the preview view is still returned but shows no frames,
                            // and cameraControl keeps its previous value.
                            Log.e("ComposableCam", "Camera binding failed", exc)
                        }
                        (previewView.parent as? ViewGroup)?.removeView(previewView)
                        // A View can belong to only one parent, so just above, the reused instance
                        // is detached from any earlier AndroidView before it is returned.
                        previewView
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
            }
        }

        if (cameraMode == CameraMode.BARCODE_CAPTURE) {
            // The overlay, animation, corners and flash button appear only once a real capture
            // rectangle exists.
            if (currentCaptureArea != Rect()) {

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .drawBehind {
                            // The dim layer is the full canvas minus the capture rectangle, using
                            // PathOperation.Difference, so only the scan box stays clear. Both use
                            // the same container pixel coordinates because this Box fills that
                            // container.
                            val path = Path().apply {
                                addRect(androidx.compose.ui.geometry.Rect(0f, 0f, size.width, size.height))
                                val clearRectPath = Path().apply {
                                    addRect(
                                        androidx.compose.ui.geometry.Rect(
                                            currentCaptureArea.left.toFloat(),
                                            currentCaptureArea.top.toFloat(),
                                            currentCaptureArea.right.toFloat(),
                                            currentCaptureArea.bottom.toFloat()
                                        )
                                    )
                                }
                                op(this, clearRectPath, PathOperation.Difference)
                            }
                            drawPath(path, Color.Black.copy(alpha = 0.6f))
                        }
                )

                // The literal 100 is treated as pixels and turned into dp, so the animation box is
                // 100 physical pixels square at any density before scaling.
                val captureBoxHeight = with(density) { 100.toDp() }

                val scaleX = 7f

                // کانتینر مرکزی انیمیشن خط اسکن
                Box(
                    modifier = Modifier
                        .size(captureBoxHeight)
                        .align(Alignment.Center),
                    contentAlignment = Alignment.Center
                ) {
                    VeldetraLottie(
                        R.raw.scanner_line_lottie,
                        modifier = Modifier
                            .scale(scaleX, 4f),
                    )
                }
                // The corner markers receive the same pixel rectangle as the dim layer and the
                // analyzer.
                ScannerCorners(boxRect = currentCaptureArea)

                val screenHeightPx = with(density) { screenHeight.toPx() }.toInt()
                // The preview fills the container, whose measured height is already known here.
                // For example, an 800dp screen at density 3 gives a threshold
                // of 1200px.
                val isScannerFullScreen = containerSize.height > screenHeightPx / 2 // اگر دوربین بیشتر از نصف صفحه را گرفته باشد


                // The full-screen layout puts a larger labelled button at the bottom center;
                // otherwise a compact icon sits at the bottom start.
                val flashLightModifier = if (isScannerFullScreen) {
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(40.dp)
                } else {
                    // اگر دوربین در نیمه بالایی صفحه باشد، فلش را در نیمه پایینی سمت چپ قرار می‌دهیم.
                    Modifier
                        .align(Alignment.BottomStart)
                        .padding(8.dp)
                }

                // No remember keys are needed because the lambda reads and writes state holders,
                // not captured values. isFlashOn flips first, and enableTorch then receives the
                // new value.
                val onFlashClick: () -> Unit = remember {
                    {
                        isFlashOn = !isFlashOn
                        cameraControl?.enableTorch(isFlashOn)
                    }
                }
                Box(
                    modifier = flashLightModifier

                        .clickable(
                            onClick = onFlashClick, enabled = hasFlash
                        )
                        .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.5f), CircleShape)
                        .padding(
                            horizontal = if (isScannerFullScreen) 12.dp else 6.dp,
                            vertical = if (isScannerFullScreen) 12.dp else 6.dp,
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The filled icon shows only when the torch is marked on and the camera
                        // reports a flash unit.
                        val iconId =
                            if (isFlashOn && hasFlash) R.drawable.flashlight_filled_ic else R.drawable.flashlight_outlined_ic
                        VeldetraIcon(
                            resId = iconId,
                            modifier = Modifier.size(24.dp),
                            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = if (hasFlash) 1f else 0.5f)
                        )
                        // The text label is added only in the full-screen layout, where the button
                        // has more padding.
                        if (isScannerFullScreen) {
                            VeldetraText(
                                text = context.getString(R.string.flashLight),
                                style = boldTextStyle.copy(
                                    color = Color.Black,
                                )
                            )
                        }
                    }
                }

            }
        }

        // The close icon sits at the top start in every mode and shares onClose with the back
        // handler.
        VeldetraIcon(
            modifier = Modifier
                .padding(8.dp)
                .size(35.dp)
                .align(Alignment.TopStart)
                .clickable(onClick = onClose),
            imageVector = Icons.Filled.Close,
            tint = MaterialTheme.colorScheme.primary
        )

        if (cameraMode == CameraMode.PICTURE_CAPTURE) {
            // دکمه مرکزی گرفتن عکس
            val onCaptureClick = remember(imageCapture, cameraExecutor, onCaptureImage, onCloseScanner) {
                {
                    // The callback runs on cameraExecutor, so onCaptureImage and onCloseScanner
                    // are called on that worker thread.
                    imageCapture.takePicture(
                        cameraExecutor,
                        object : ImageCapture.OnImageCapturedCallback() {
                            override fun onCaptureSuccess(image: ImageProxy) {
                                // When onCaptureImage is present it owns the ImageProxy and must
                                // close it; invoke then returns Unit, which is non-null, so the
                                // elvis branch closes the image only when no callback exists.
                                onCaptureImage?.invoke(image) ?: image.close()
                                onCloseScanner()
                            }

                            override fun onError(exception: ImageCaptureException) {
                                // On error the failure is only logged and the scanner stays open.
                                Log.e("ComposableCam", "Image capture failed: ${exception.message}", exception)
                            }
                        }
                    )
                }
            }

            Box(
                modifier = Modifier
                    .padding(bottom = 40.dp)
                    .background(Color.White, CircleShape)
                    .align(Alignment.BottomCenter)
                    .clickable(onClick = onCaptureClick)
                    .padding(15.dp),
                contentAlignment = Alignment.Center
            ) {
                VeldetraIcon(
                    resId = R.drawable.camera,
                    modifier = Modifier.size(50.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
    }

    // The system back gesture closes the scanner the same way as the close icon.
    BackHandler(
        onBack = onClose
    )
}
