/*
 * Lists the sign-in destinations as a sealed set, each singleton fixing one route string that
 * callers read through route.
 */
package veldetra.app.presentation.navigation.screens_route.screens_auth

sealed class AuthScreen(val route:String){
    data object LoginFlow :AuthScreen("login-flow-nested-graph")
    data object PhoneNumberEntryScreen :AuthScreen("phoneNumberEntry-screen")
    data object PhoneNumberOTPScreen :AuthScreen("phoneNumberOTP-screen")
    data object UserNameLoginScreen :AuthScreen("UserNameLoginScreen-screen")
}
