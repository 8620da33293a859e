/*
 * Declares the hook through which an existing AuthenticateBroadcast receives its injected members.
 */
package veldetra.app.presentation.util.broadCast;

public interface AuthenticateBroadcast_GeneratedInjector {
  void injectAuthenticateBroadcast(AuthenticateBroadcast authenticateBroadcast);
}
