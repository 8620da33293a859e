/*
 * Hosts the app's single Compose UI and connects two in-app broadcasts to it. onCreate loads the
 * native map libraries, defaults the app locale to Persian when none is stored, starts analytics,
 * registers the fake-location and re-authentication receivers, and then builds a Scaffold whose
 * NavHost holds the splash, auth and home graphs. On every navigation the current back stack entry
 * is read to decide whether the bottom bar shows, where snackbars sit, and whether back presses
 * use the double-press exit. Receivers registered in onCreate are unregistered in onDestroy.
 */
package veldetra.app.presentation.screens.activity

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import veldetra.app.domain.infrastructure.Language
import veldetra.app.domain.model.login.User
import veldetra.app.domain.model.login.toUserMainInfoModel
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase
import veldetra.app.domain.usecase.util.language.PreferredLanguageUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.shouldShowUnderHeader
import veldetra.app.presentation.navigation.screens_route.screens_auth.AuthScreen
import veldetra.app.presentation.screens.main.home.BottomNavigationBar
import veldetra.app.presentation.util.broadCast.AuthenticateBroadcast
import veldetra.app.presentation.util.broadCast.FakeLocationBroadCast
import veldetra.app.presentation.util.fakeLocationWarning.FakeLocationDialog
import veldetra.app.presentation.util.notification.stopNotificationSound
import veldetra.app.presentation.util.service.SyncLocationService
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import veldetra.app.presentation.components.SnackBar.setShouldShowUnderHeader
import veldetra.app.presentation.navigation.graphs.auth.addAuthNavGraph
import veldetra.app.presentation.navigation.graphs.home.addHomeScreenNavGraph
import veldetra.app.presentation.navigation.graphs.splash.addSplashNavGraph
import veldetra.app.presentation.navigation.screens_route.screens_home.announcemnetFlow.PickupAnnouncementScreensFlow
import veldetra.app.presentation.navigation.screens_route.screens_home.consignmentsFlow.ConsignmentsScreensFlow
import veldetra.app.presentation.navigation.screens_route.screens_home.consignmentsFlow.CreateConsignmentScreensFlow
import veldetra.app.presentation.navigation.screens_route.screens_home.profileFlow.ProfileScreensFlow
import veldetra.app.presentation.navigation.screens_route.screens_home.reportsFlow.ReportsScreensFlow
import veldetra.app.presentation.navigation.screens_route.screens_splash.SplashScreens
import veldetra.app.presentation.screens.activity.ui.theme.VeldetraTheme
import kotlinx.coroutines.ExperimentalCoroutinesApi

/*
  Dependency Injection: The class is annotated with @AndroidEntryPoint and uses @Inject to get instances of PreferredLanguageUseCase and UpdateUserMainInfoUseCase.
  Broadcast Receivers: Uses custom BroadcastReceiver implementations to monitor fake location and user authentication.
  Lifecycle Management: Handles the lifecycle methods onStart(), onCreate() and onDestroy().
  Location Service: Stops the SyncLocationService when a fake location is detected or the user has to log in again.
  Analytics Integration: Initializes FirebaseAnalytics and Clarity for tracking.
  Jetpack Compose UI: Utilizes Jetpack Compose for building the user interface.
  Navigation: Implements a NavController to handle navigation within the app based on user actions and state.
*/


@AndroidEntryPoint
class MainActivity @Inject constructor() : Hilt_MainActivity() {

    /**
     * Assigned during composition from rememberNavController, which returns the same
     * NavHostController across recompositions. The authenticate receiver reads it, so it has to be
     * assigned before that receiver runs.
     */
    private lateinit var navController: NavController
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var preferredLanguageUseCase: PreferredLanguageUseCase

    /**
     * Used only on re-authentication, to overwrite the stored main user info with that of a
     * default-constructed User.
     */
    @Inject
    lateinit var updateUserInfoUseCase: UpdateUserMainInfoUseCase


    /**
     * Read during composition, so when the receiver sets it to true the Box recomposes and shows
     * the dialog. Within this file it is only ever set to true, so once raised the dialog stays in
     * the tree.
     */
    private val showFakeLocationWarning: MutableState<Boolean> = mutableStateOf(false)

    override fun onStart() {
        super.onStart()
        // Runs each time the activity becomes visible, so any notification sound that is still
        // playing stops when the user opens the app.
        stopNotificationSound()
    }

    private fun stopSyncLocationService() {
        val serviceIntent = Intent(applicationContext, SyncLocationService::class.java)
        // The Intent names the service class, so this stops SyncLocationService wherever it was
        // started from; Android treats stopping a service that is not running as a no-op.
        applicationContext.stopService(serviceIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map SDK's native code has to be loaded before any map screen is composed, which is
        // why this comes before setContent.
        System.loadLibrary("carto_mobile_sdk")
        System.loadLibrary("neshan_mobile_sdk")


        // Applies Persian only when no per-app locale is stored, so a language chosen earlier
        // survives restarts. Setting application locales can recreate the activity.
        if (AppCompatDelegate.getApplicationLocales().isEmpty) {
            val appLocale: LocaleListCompat =
                LocaleListCompat.forLanguageTags(Language.PERSIAN.isoName)
            AppCompatDelegate.setApplicationLocales(appLocale)
        }

        supportActionBar?.hide()


        val config = ClarityConfig("YOUR_CLARITY_PROJECT_ID")
        Clarity.initialize(applicationContext, config)


        firebaseAnalytics = Firebase.analytics

        // A receiver registered without a handler is called on the main thread, so writing Compose
        // state here is allowed.
        fakeLocationBroadCast = FakeLocationBroadCast {
            showFakeLocationWarning.value = true
            Log.d("bdc", "broadcast callBack called")
        }

        // The broadcast is ignored unless the current destination's lifecycle is at least STARTED.
        // For example, while the app is in the background the entry is only CREATED, so no logout
        // navigation happens.
        authenticateBroadcast = AuthenticateBroadcast {
            val isScreenVisible =
                navController.currentBackStackEntry?.lifecycle?.currentState?.isAtLeast(
                    Lifecycle.State.STARTED
                ) == true
            if (isScreenVisible) {
                Log.d("authenticateTest", "broadcast callBack called")
                stopSyncLocationService()
                // Navigates to the login flow first and then clears the stored user info.
                navController.navigate(AuthScreen.LoginFlow.route)
                // Reset the stored user info to an empty user
                val user = User()
                updateUserInfoUseCase(user.toUserMainInfoModel())
            }
        }

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. Both receivers are
        // tied to this activity and are unregistered in onDestroy.
        ContextCompat.registerReceiver(
            this,
            fakeLocationBroadCast,
            IntentFilter("com.veldetra.app.DetectFakeLocation"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        ContextCompat.registerReceiver(
            this,
            authenticateBroadcast,
            IntentFilter("com.veldetra.app.AuthenticateBroadcast"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )


        setContent {

            Application {
                // Set through the onShowScanner callback passed down to the home graph. While it
                // is true, it overrides the route-based bottom bar logic.
                val showBarcodeScanner = remember { mutableStateOf(value = false) }
                // rememberSaveable keeps the bottom bar's visibility across configuration changes
                // and process restore.
                val bottomBarState = rememberSaveable { mutableStateOf(value = false) }
                navController = rememberNavController()
                val navBackStackEntry by navController.currentBackStackEntryAsState()
                val snackBarHostState = remember { SnackbarHostState() }
                val coroutineScope = rememberCoroutineScope()
                // A new wrapper is built on each recomposition, but it wraps the remembered host
                // state and scope, so snackbars already queued are not lost.
                val snackBarUtil = SnackBarUtil(snackBarHostState, coroutineScope)

                LogNavBackStackEntry(navBackStackEntry, navController)
                // navBackStackEntry is collected as state, so every navigation recomposes this
                // block and recomputes the bar state and snackbar position.
                HandleNavigationBarState(navBackStackEntry, bottomBarState, showBarcodeScanner.value)

                Scaffold(
                    bottomBar = {
                        BottomNavigationBar(navController, bottomBarState.value)
                    }
                ) { paddingValues ->
                    Box(modifier = Modifier.padding(paddingValues)) {

                        Log.d("bdc", "show warning call site")
                        // While the flag is set, each recomposition of this Box calls
                        // stopSyncLocationService again and keeps the dialog composed above the
                        // NavHost.
                        if (showFakeLocationWarning.value) {
                            Log.d("bdc", "should show warning ")
                            stopSyncLocationService()
                            FakeLocationDialog()
                        }
                        MainNavHostContainer(navController = navController, snackBarUtil) {
                            showBarcodeScanner.value = it
                        }
                        // shouldShowUnderHeader was written by HandleNavigationBarState earlier in
                        // this same composition pass. On tab screens the snackbar is pinned to the
                        // top, and on full-screen flows it goes to the bottom.
                        val snackBarModifier =
                            if (shouldShowUnderHeader)
                                Modifier.align(Alignment.TopCenter)
                            else
                                Modifier.align(Alignment.BottomCenter)

                        // Draws VeldetraSnackBar: the type's colours, and the action label with its action.
                        SnackbarHost(
                            hostState = snackBarHostState,
                            modifier = snackBarModifier,
                            snackbar = ComposableSingletonsMainActivityKt.lambda
                        )
                    }
                }
                // Receives the activity so that a second back press on a root screen can finish
                // it.
                HandleBackButton(navBackStackEntry, this)
            }
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(fakeLocationBroadCast)
        unregisterReceiver(authenticateBroadcast)
    }

    private lateinit var fakeLocationBroadCast: FakeLocationBroadCast
    private lateinit var authenticateBroadcast: AuthenticateBroadcast

}

/**
 * Wraps any content in the app theme and a full-size Surface painted with the theme's background
 * colour.
 */
@Composable
fun Application(
    content: @Composable () -> Unit
) {
    VeldetraTheme {
        // A surface container using the 'background' color from the theme
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            content()
        }
    }
}

/**
 * Starts every launch at the splash route. The cast to NavHostController holds because the
 * controller passed in comes from rememberNavController. The home graph also receives
 * onShowScanner so its screens can hide the bottom bar while scanning.
 */
@ExperimentalCoroutinesApi
@Composable
fun MainNavHostContainer(
    navController: NavController,
    snackBarUtil: SnackBarUtil,
    onShowScanner: (Boolean) -> Unit
) {
    NavHost(
        navController = navController as NavHostController,
        startDestination = SplashScreens.SplashScreen.route,
        modifier = Modifier
    ) {
        addSplashNavGraph(
            navController,
            snackBarUtil,
        )

        addAuthNavGraph(
            navController,
            snackBarUtil,
        )

        addHomeScreenNavGraph(
            navController,
            snackBarUtil,
            onShowScanner,
        )
    }
}


/**
 * Implements press-back-twice-to-exit, but only on root screens. For example, a press at t=10000
 * ms shows the toast and stores 10000. A press at 11500 gives a difference of 1500 < 2000, so the
 * activity finishes. A press at 12500 instead gives 2500, so the toast shows again.
 */
@Composable
@ExperimentalCoroutinesApi
internal fun HandleBackButton(
    navBackStackEntry: NavBackStackEntry?,
    activity: ComponentActivity
) {
    // Only the consignments list and the phone-number entry screen count as roots. On every other
    // route the handler is disabled and back goes to normal navigation.
    var isOnRootScreen = true

    val currentRoute = navBackStackEntry?.destination?.route

    if (currentRoute != ConsignmentsScreensFlow.ConsignmentsList.route
        && currentRoute != AuthScreen.PhoneNumberEntryScreen.route
    ) {
        isOnRootScreen = false
    }

    // Starts at 0, so the first press always gives a difference far above 2000 and shows the
    // toast.
    val backButtonTappedTime = remember {
        mutableStateOf(0L)
    }

    val context = LocalContext.current

    // Fetch your strings here so the lambda can have access to these variables
    val exitAppToastMessageText = stringResource(R.string.ExitOfAppToastMessage)

    BackHandler(isOnRootScreen) {
        if (System.currentTimeMillis() - backButtonTappedTime.value < 2000) {
            activity.finish()
        } else {
            Toast.makeText(
                context,
                exitAppToastMessageText,
                Toast.LENGTH_SHORT
            )
                .show()
        }
        // Updated on every handled press, so a third quick press measures its gap from the second
        // press, not the first.
        backButtonTappedTime.value = System.currentTimeMillis()
    }
}

/**
 * Sets bottom bar visibility and the snackbar position from the current route, and writes both
 * during composition. The scanner flag is checked first and hides the bar regardless of route.
 */
@Composable
internal fun HandleNavigationBarState(
    navBackStackEntry: NavBackStackEntry?,
    bottomBarState: MutableState<Boolean>,
    showBarcodeScanner: Boolean,
) {
    if (showBarcodeScanner) {
        bottomBarState.value = false
        setShouldShowUnderHeader(false)
        return
    }

    // Keeps only the text before the first slash, so argument segments are dropped; a route such
    // as x/5 matches the case for x. A null entry gives null, which falls into the else branch.
    val selectedItem = navBackStackEntry?.destination?.route?.substringBefore("/")

    when (selectedItem) {
        // The four tab screens show the bottom bar and place snackbars under the header.
        ReportsScreensFlow.ReportsScreen.route -> {
            bottomBarState.value = true
            setShouldShowUnderHeader(true)
        }

        ConsignmentsScreensFlow.ConsignmentsList.route -> {
            bottomBarState.value = true
            setShouldShowUnderHeader(true)
        }

        PickupAnnouncementScreensFlow.PickupAnnouncementScreen.route -> {
            bottomBarState.value = true
            setShouldShowUnderHeader(true)
        }

        ProfileScreensFlow.ProfileScreen.route -> {
            bottomBarState.value = true
            setShouldShowUnderHeader(true)
        }

        // Splash, manifest and consignment creation hide the bar and move snackbars to the bottom.
        SplashScreens.SplashScreen.route -> {
            bottomBarState.value = false
            setShouldShowUnderHeader(false)
        }

        ConsignmentsScreensFlow.Manifest.route -> {
            bottomBarState.value = false
            setShouldShowUnderHeader(false)
        }

        CreateConsignmentScreensFlow.CreateConsignmentFlow.route -> {
            bottomBarState.value = false
            setShouldShowUnderHeader(false)
        }

        else -> {
            bottomBarState.value = false
            setShouldShowUnderHeader(true)
        }
    }
}

/**
 * Writes the current destination's parent route, its parent's start destination, the current
 * route, the hierarchy and the graph label to the NavigationLog tag.
 */
@Composable
fun LogNavBackStackEntry(navBackStackEntry: NavBackStackEntry?, navController: NavController) {

    val parentRoute: String? = navBackStackEntry?.destination?.parent?.route
    if (parentRoute != null)
        Log.d("NavigationLog", "currentParentRoute : $parentRoute")


    val parentStartDestinationRoute: String? =
        navBackStackEntry?.destination?.parent?.startDestinationRoute
    if (parentRoute != null)
        Log.d("NavigationLog", "currentParent start destination : $parentStartDestinationRoute")


    // Get the route of the current destination.
    val currentRoute = navBackStackEntry?.destination?.route
    if (currentRoute != null)
        Log.d("NavigationLog", "currentRoute : $currentRoute")

    // The hierarchy yields the destination itself and then each enclosing graph up to the root, so
    // the log lists routes from innermost to outermost.
    val currentHierarchy = navBackStackEntry?.destination?.hierarchy
    if (currentRoute != null) {
        val builder = StringBuilder()
        builder.appendLine()
        // A non-null currentRoute implies that the entry and destination are non-null, so the
        // hierarchy is non-null inside this branch.
        for (item in currentHierarchy!!) {
            builder.append(item.route).appendLine()
        }
        Log.d("NavigationLog", "currentHierarchy : $builder")
    }

    // navController.graph throws until the NavHost sets a graph. This runs before the Scaffold on
    // the first composition, so the label is skipped then and logged on later passes.
    try {
        val graphName: CharSequence? = navController.graph.label
        if (graphName != null)
            Log.d("NavigationLog", "graph : $graphName")
    } catch (e: Exception) {
    }
}
