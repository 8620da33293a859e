package veldetra.app.presentation.util.broadCast;

/**
 * Fills the injected members of the FakeLocationBroadCast instance passed in.
 */
public interface FakeLocationBroadCast_GeneratedInjector {
  void injectFakeLocationBroadCast(FakeLocationBroadCast fakeLocationBroadCast);
}
