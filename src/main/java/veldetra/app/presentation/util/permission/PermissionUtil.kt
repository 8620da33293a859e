/*
 * Gates composable content behind one runtime permission described by a PermissionType, which
 * supplies the manifest name, icon and warning text. AskPermission reads Accompanist's permission
 * state and composes the content only when the permission is granted. When it is denied, it either
 * launches the system request or, once a denial has been recorded and no rationale is due, shows a
 * blocking dialog whose only action opens the app's system settings page. The saved "requested
 * before" flag is shared by the result callback and the branch choice, and it decides whether a
 * denied status means "ask" or "warn".
 */
package veldetra.app.presentation.util.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle

/**
 * onPermissionResult fires only after a denial, never after a grant, and content is composed only
 * in the Granted branch.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun AskPermission(
    content: @Composable () -> Unit,
    requestedBefore: Boolean,
    onPermissionResult: () -> Unit,
    permissionType: PermissionType
) {
    // Seeded from the parameter only on first composition and kept across recreation, so later
    // changes to requestedBefore do not reach this flag.
    val isPermissionRequestedBeforeState = rememberSaveable {
        mutableStateOf(requestedBefore)
    }
    // On denial, the callback reports to the caller and then sets the saved flag, which triggers
    // recomposition. As a trace: on first launch the flag is false and the status is Denied with
    // no rationale, so the request is launched. If the user denies, the flag becomes true. If the
    // platform then reports a rationale, the request launches again. If it reports none, the
    // warning dialog shows instead.
    val permissionState = rememberPermissionState(
        permissionType.manifestName,
        onPermissionResult = {
            if (it) Unit
            else {
                onPermissionResult()
                isPermissionRequestedBeforeState.value = true
            }
            Log.d(
                "permissionLog",
                "onPermissionResult called with value : $it"
            )
        }
    )

    // get hashcode to show differ of two events
    LaunchedEffect(permissionState.status) {
        Log.d("permissionLog", "permissionState status changed to ${permissionState.status} with hashCode ${permissionState.status.hashCode()} ")
    }
    // Only logs the parameter; a new value here never updates the saved flag.
    LaunchedEffect(requestedBefore) {
        Log.d(
            "permissionLog",
            "isPermissionRequestedBefore is : $requestedBefore} ")
    }
    // PermissionStatus has just these two subclasses, so the when covers every status.
    when (permissionState.status) {

        // the permission's granted
        is PermissionStatus.Granted -> {
            content()
        }

        // the permission's denied
        is PermissionStatus.Denied -> {
            if (!permissionState.status.shouldShowRationale) {
                // shouldShowRationale is false in these cases:
                // 1 - we haven't ask for it yet
                // 2 - the user check "Don't ask me again" and denied it
                // which means we have to check if we have asked it before
                if (!isPermissionRequestedBeforeState.value) {
                    // we have not asked for it yet
                    LaunchedEffect(Unit) {
                        // Keyed on Unit, the request fires once each time this branch enters
                        // composition rather than on every recomposition. Without the effect,
                        // every recomposition would launch another request.
                        permissionState.launchPermissionRequest()
                    }
                } else {
                    // we have asked for it, but the user denied it
                    PermissionDeniedWarningDialog(permissionType)
                }
            } else {
                // the user didn't check "Don't ask again" yet
                LaunchedEffect(Unit) {
                    // Same one-shot launch as above, used while the platform still allows a
                    // rationale.
                    permissionState.launchPermissionRequest()
                }
            }
        }
    }
}

@Composable
private fun PermissionDeniedWarningDialog(permissionType: PermissionType) {
    // The empty dismiss handler and both disabled dismiss flags keep the dialog up until
    // AskPermission stops composing it. That happens once the status leaves Denied or the flag no
    // longer selects this branch.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        PermissionDeniedDialogContent(permissionType = permissionType)
    }
}

@Composable
private fun PermissionDeniedDialogContent(permissionType: PermissionType) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(4.dp))
            .border(
                1.dp,
                color = MyColors.consignmentItemDividerColor,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(10.dp)
    ) {
        Column(
            modifier = Modifier
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(15.dp))
            VeldetraIcon(
                permissionType.iconId,
                Modifier.size(90.dp),
                MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.height(30.dp))
            VeldetraText(
                text = stringResource(id = permissionType.warningMessageStringId),
                textStyle = mediumTextStyle
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Read here in the composable scope because CompositionLocals cannot be read inside
            // the non-composable onClick lambda.
            val context = LocalContext.current
            // The "package" URI built from this app's package name makes the settings action open
            // this app's details page, where the user can grant the permission by hand.
            VeldetraButton(
                modifier = Modifier,
                onClick = {
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                    context.startActivity(intent)
                },
                text = stringResource(id = R.string.setting),
                height = 35.dp,
                fontSize = 12.sp
            )
        }
    }
}
