package veldetra.app.presentation.util.service;

/**
 * Fills the injected members of the SyncLocationService instance passed in.
 */
public interface SyncLocationService_GeneratedInjector {
  void injectSyncLocationService(SyncLocationService syncLocationService);
}
