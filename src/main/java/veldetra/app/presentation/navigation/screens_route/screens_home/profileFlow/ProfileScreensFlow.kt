/*
 * Lists the profile section's destinations, each a singleton object that carries the route string
 * used to register and navigate to it.
 */
package veldetra.app.presentation.navigation.screens_route.screens_home.profileFlow

/**
 * Because the class is sealed, a when over its destinations can be exhaustive without an else
 * branch.
 */
sealed class ProfileScreensFlow(val route: String) {
    data object ProfileScreen : ProfileScreensFlow("profile-screen")
    data object AccountScreen : ProfileScreensFlow("account-screen")
    data object MessagesScreen : ProfileScreensFlow("messages-screen")
    data object CustomerSupportScreen : ProfileScreensFlow("customer-support-screen")
    data object WalletScreen: ProfileScreensFlow("wallet-screen")
    data object ChangePasswordScreen: ProfileScreensFlow("changePassword-screen")
}
