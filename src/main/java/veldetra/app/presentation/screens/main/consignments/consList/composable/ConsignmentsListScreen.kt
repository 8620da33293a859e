package veldetra.app.presentation.screens.main.consignments.consList.composable

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm
import veldetra.app.presentation.util.loaction.CheckGpsIsEnable
import veldetra.app.presentation.util.permission.AskPermission
import veldetra.app.presentation.util.permission.PermissionType

// Asks for location, camera and (on Android 13+) notification permissions in turn,
// then shows the screen content once GPS is enabled.
@Composable
fun ConsignmentsListScreen(
    consignmentsListVm: ConsignmentsListVm,
    snackBarUtil: SnackBarUtil,
    onShowScanner: (Boolean) -> Unit,
    onNavigationRequest: (ConsignmentsListContract.Effect.NavigationEffect) -> Unit
) {
    // Each request sits inside the content of the previous one, so location comes first, then
    // camera, then notification. requestedBefore is read from the view model, and
    // onPermissionResult writes the same flag back once a result arrives.
    AskPermission(
        requestedBefore = consignmentsListVm.isPermissionRequestedBefore(PermissionType.LOCATION.manifestName),
        permissionType = PermissionType.LOCATION,
        content = {
            AskPermission(
                requestedBefore = consignmentsListVm.isPermissionRequestedBefore(PermissionType.CAMERA.manifestName),
                permissionType = PermissionType.CAMERA,
                content = {
                    // The notification permission only exists from API 33 on
                    if (Build.VERSION.SDK_INT >= 33) {
                        // The result callbacks are remembered with the view model as key, so
                        // recompositions reuse one lambda and a new view model gets a fresh one.
                        AskPermission(
                            requestedBefore = consignmentsListVm.isPermissionRequestedBefore(PermissionType.NOTIFICATION.manifestName),
                            permissionType = PermissionType.NOTIFICATION,
                            content = {
                                CheckGpsIsEnable {
                                    ScreenContent(
                                        consignmentsListVm = consignmentsListVm,
                                        snackBarUtil = snackBarUtil,
                                        onNavigationRequest = onNavigationRequest,
                                        onShowScanner = onShowScanner
                                    )
                                }
                            },
                            onPermissionResult = remember(consignmentsListVm) {
                                { consignmentsListVm.setPermissionRequestedBefore(PermissionType.NOTIFICATION.manifestName) }
                            }
                        )
                    } else {
                        // Below API 33 there is no notification step. This branch must pass the
                        // same arguments to ScreenContent as the branch above, since the two calls
                        // are meant to match.
                        CheckGpsIsEnable {
                            ScreenContent(
                                consignmentsListVm = consignmentsListVm,
                                snackBarUtil = snackBarUtil,
                                onNavigationRequest = onNavigationRequest,
                                onShowScanner = onShowScanner
                            )
                        }
                    }
                },
                onPermissionResult = remember(consignmentsListVm) {
                    { consignmentsListVm.setPermissionRequestedBefore(PermissionType.CAMERA.manifestName) }
                }
            )
        },
        onPermissionResult = remember(consignmentsListVm) {
            { consignmentsListVm.setPermissionRequestedBefore(PermissionType.LOCATION.manifestName) }
        }
    )
}
