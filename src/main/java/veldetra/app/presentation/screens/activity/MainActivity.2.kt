package veldetra.app.presentation.screens.activity

import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.setShouldShowUnderHeader
import veldetra.app.presentation.navigation.graphs.auth.addAuthNavGraph
import veldetra.app.presentation.navigation.graphs.home.addHomeScreenNavGraph
import veldetra.app.presentation.navigation.graphs.splash.addSplashNavGraph
import veldetra.app.presentation.navigation.screens_route.screens_auth.AuthScreen
import veldetra.app.presentation.navigation.screens_route.screens_home.announcemnetFlow.PickupAnnouncementScreensFlow
import veldetra.app.presentation.navigation.screens_route.screens_home.consignmentsFlow.ConsignmentsScreensFlow
import veldetra.app.presentation.navigation.screens_route.screens_home.consignmentsFlow.CreateConsignmentScreensFlow
import veldetra.app.presentation.navigation.screens_route.screens_home.profileFlow.ProfileScreensFlow
import veldetra.app.presentation.navigation.screens_route.screens_home.reportsFlow.ReportsScreensFlow
import veldetra.app.presentation.navigation.screens_route.screens_splash.SplashScreens
import veldetra.app.presentation.screens.activity.ui.theme.VeldetraTheme
import kotlinx.coroutines.ExperimentalCoroutinesApi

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
            this,
            navController,
            snackBarUtil,
        )

        addAuthNavGraph(
            this,
            navController,
            snackBarUtil,
        )

        addHomeScreenNavGraph(
            this,
            navController,
            snackBarUtil,
            onShowScanner,
        )
    }
}


@Composable
@ExperimentalCoroutinesApi
internal fun HandleBackButton(
    navBackStackEntry: NavBackStackEntry?,
    activity: ComponentActivity
) {
    // Back is intercepted only on the two root screens. Every other route, including a null one,
    // leaves the flag false so normal back navigation runs.
    var isBackStackEmpty = true

    val currentRoute = navBackStackEntry?.destination?.route

    if (currentRoute != ConsignmentsScreensFlow.ConsignmentsList.route
        && currentRoute != AuthScreen.PhoneNumberEntryScreen.route
    ) {
        isBackStackEmpty = false
    }

    // remember keeps the last tap time across recompositions. A plain local would reset on every
    // recomposition.
    val backButtonTappedTime = remember {
        mutableStateOf(0L)
    }

    val context = LocalContext.current

    // Fetch your strings here so the lambda can have access to these variables
    val exitAppToastMessageText = stringResource(R.string.ExitOfAppToastMessage)

    BackHandler(isBackStackEmpty) {
        // Two presses within 2000 ms exit; each press restarts the window. Presses at 0, 1500 exit
        // at 1500, while presses at 0, 2500 show the toast twice. The initial 0L makes the first
        // press always show the toast.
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
        backButtonTappedTime.value = System.currentTimeMillis()
    }
}

@Composable
internal fun HandleNavigationBarState(
    navBackStackEntry: NavBackStackEntry?,
    bottomBarState: MutableState<Boolean>,
    showBarcodeScanner: Boolean,
) {
    // While the scanner is open, the bar and under-header state stay hidden whatever the route is.
    if (showBarcodeScanner) {
        bottomBarState.value = false
        setShouldShowUnderHeader(false)
        return
    }

    // Only the first path segment is compared, so routes carrying arguments still match.
    // "manifest/42" becomes "manifest", and a route without "/" is kept whole.
    val selectedItem = navBackStackEntry?.destination?.route?.substringBefore("/")

    when (selectedItem) {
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

    val currentHierarchy = navBackStackEntry?.destination?.hierarchy
    if (currentRoute != null) {
        val builder = StringBuilder()
        builder.appendLine()
        // Non-null here because the hierarchy comes from the same destination whose route was just
        // checked.
        for (item in currentHierarchy!!) {
            builder.append(item.route).appendLine()
        }
        Log.d("NavigationLog", "currentHierarchy : $builder")
    }

    // Reading graph throws until a graph has been set, and logging must never crash, so the
    // exception is dropped.
    try {
        val graphName: CharSequence? = navController.graph.label
        if (graphName != null)
            Log.d("NavigationLog", "graph : $graphName")
    } catch (e: Exception) {
    }
}
