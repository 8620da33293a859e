package veldetra.app.presentation.screens.activity;

/**
 * Fills the injected members of the MainActivity instance passed in.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
