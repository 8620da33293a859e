package veldetra.app.presentation.util.permission

import android.Manifest
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import veldetra.app.presentation.R

/**
 * The runtime permissions the app asks for, each with the icon and message of its denied warning.
 */
enum class PermissionType(
    val manifestName: String,
    @DrawableRes val iconId: Int,
    @StringRes val warningMessageStringId: Int
) {
    CAMERA(Manifest.permission.CAMERA, R.drawable.camera, R.string.cameraPermissionDeniedWarning),
    LOCATION(
        Manifest.permission.ACCESS_FINE_LOCATION,
        R.drawable.location_permission_icon,
        R.string.locationPermissionDeniedWarning
    ),
    NOTIFICATION(
        Manifest.permission.POST_NOTIFICATIONS,
        R.drawable.notification_permission_icon,
        R.string.notificationPermissionDeniedWarning
    )
}
