package veldetra.app.presentation.util.broadCast;

/**
 * Fills the injected members of the NotificationBroadCast instance passed in.
 */
public interface NotificationBroadCast_GeneratedInjector {
  void injectNotificationBroadCast(NotificationBroadCast notificationBroadCast);
}
