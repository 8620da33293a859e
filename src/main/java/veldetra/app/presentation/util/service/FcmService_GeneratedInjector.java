package veldetra.app.presentation.util.service;

/**
 * Fills the injected members of the FcmService instance passed in.
 */
public interface FcmService_GeneratedInjector {
  void injectFcmService(FcmService fcmService);
}
