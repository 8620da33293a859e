/*
 * Holds the single pickup announcement destination and its fixed route string.
 */
package veldetra.app.presentation.navigation.screens_route.screens_home.announcemnetFlow

sealed class PickupAnnouncementScreensFlow(val route:String) {
    data object PickupAnnouncementScreen : PickupAnnouncementScreensFlow("pickupAnnouncement-screen")
}
