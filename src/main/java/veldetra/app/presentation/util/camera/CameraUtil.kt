package veldetra.app.presentation.util.camera

import android.net.Uri
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executor

/**
 * The file name is the current time formatted with filenameFormat under Locale.US, so digits stay
 * ASCII whatever the device locale. Two captures within the same formatted instant get the same
 * name.
 */
private fun takePhoto(filenameFormat: String, imageCapture: ImageCapture, outputDirectory: File, executor: Executor, onImageCaptured: (Uri) -> Unit, onError: (ImageCaptureException) -> Unit) {
    // Create time-stamped output file to hold the image
    val photoFile = File(
    outputDirectory, SimpleDateFormat(filenameFormat, Locale.US).format(System.currentTimeMillis()) + ".jpg")

    // Create output options object which contains the target file
    val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

    // Set up image capture listener, which is triggered after photo has been taken
    imageCapture.takePicture(outputOptions, executor, object : ImageCapture.OnImageSavedCallback {
            // Both callbacks run on the given executor, so the caller chooses the thread.
            override fun onError(exception: ImageCaptureException) {
                Log.e("kilo", "Take photo error:", exception)
                onError(exception)
            }
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
            val savedUri = Uri.fromFile(photoFile)
            onImageCaptured(savedUri)
        } }) }
