/*
 * Decides whether the app's own content may be shown by scanning installed packages for apps that
 * look like location spoofers, and supplies a warning dialog for the case where one is found.
 * FakeLocationCheck reads the Context from composition, runs the package scan during composition,
 * and renders its content lambda only when the scan finds nothing; otherwise it renders nothing
 * itself. The scan and the dialog share no state, so a caller that wants the warning must show
 * FakeLocationDialog itself.
 */
package veldetra.app.presentation.util.fakeLocationWarning

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.location.LocationManager
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import veldetra.app.presentation.R
import veldetra.app.presentation.theme.ChocolateTheme

@Composable
fun FakeLocationDialog() {
    // The dialog cannot be closed by the user: back presses and outside taps are turned off and
    // onDismissRequest does nothing, so it stays until the caller removes it from composition.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        // The Box fills the dialog window with the overlay colour and centres the white card drawn
        // by the Column below.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = ChocolateTheme.dimension.xs)
                .background(color = ChocolateTheme.colors.OverlayTertiary),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = ChocolateTheme.colors.White,
                        shape = ChocolateTheme.shapes.medium
                    )
                    .padding(ChocolateTheme.dimension.xs),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    modifier = Modifier.size(75.dp),
                    painter = painterResource(id = R.drawable.ic_triangle),
                    contentDescription = "not available fake location"
                )
                Spacer(modifier = Modifier.padding(ChocolateTheme.dimension.xxs))
                Text(
                    text = stringResource(R.string.not_possible_activate_fake_location),
                    style = ChocolateTheme.typography.headingMedium,
                    color = ChocolateTheme.colors.Black
                )
                Spacer(modifier = Modifier.padding(ChocolateTheme.dimension.xxs))
                Image(
                    modifier = Modifier.size(75.dp),
                    painter = painterResource(id = R.drawable.ic_no_fake_location),
                    contentDescription = "not available fake location"
                )
            }
        }
    }
}

@Composable
fun FakeLocationCheck(
    OnNotUsingFakeLocationContent: @Composable () -> Unit
){
    val context = LocalContext.current
    // The result is not remembered, so the full package scan runs again on every recomposition;
    // when it returns true the content lambda is simply skipped.
    if (!areThereMockPermissionApps(context)){
        OnNotUsingFakeLocationContent()
    }
}

fun isMockLocationEnabled(context: Context): Boolean {
    val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Returns true whenever the GPS provider is switched off and false when it is on; no
    // mock-provider query is made here.
    return !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

@SuppressLint("QueryPermissionsNeeded")
private fun areThereMockPermissionApps(context: Context): Boolean {
    var count = 0
    val pm = context.packageManager
    val packages: List<ApplicationInfo> = pm.getInstalledApplications(PackageManager.GET_META_DATA)
    // Matching is a plain substring test, so broad keywords such as "location" or "gps" also catch
    // any label that merely contains them; the last four entries are Persian-script words, which
    // lowercase() leaves unchanged.
    val mockAppLabelKeywords = ArrayList<String>()
    mockAppLabelKeywords.add("fake")
    mockAppLabelKeywords.add("gps")
    mockAppLabelKeywords.add("mock")
    mockAppLabelKeywords.add("spoof")
    mockAppLabelKeywords.add("location")
    mockAppLabelKeywords.add("موقعیت")
    mockAppLabelKeywords.add("محل")
    mockAppLabelKeywords.add("جعل")
    mockAppLabelKeywords.add("مکان")
    val fakeGPSAppsName = ArrayList<String>()

    appLoop@ for (applicationInfo in packages) {
        try {
            val packageInfo = pm.getPackageInfo(
                applicationInfo.packageName,
                PackageManager.GET_PERMISSIONS
            )

            // Get Permissions
            val requestedPermissions = packageInfo.requestedPermissions
            if (requestedPermissions != null) {
                for (i in requestedPermissions.indices) {
                    if (requestedPermissions[i] == "android.permission.ACCESS_MOCK_LOCATION" &&
                        applicationInfo.packageName != context.packageName
                    ) {
                        // Labels are read only for apps that request the mock permission.
                        val name = pm.getApplicationLabel(applicationInfo) as String
                        val nameLow = name.lowercase()
                        for (keyword in mockAppLabelKeywords) {
                            if (nameLow.contains(keyword)) {
                                count++
                                fakeGPSAppsName.add(nameLow)
                                // Each matching app is counted once
                                continue@appLoop
                            }
                        }
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // A package removed between listing and lookup throws NameNotFoundException; it is
            // logged and the loop moves on to the next app.
            Log.e("Got exception ", e.message!!)
        }
    }
    return count > 0
}
