package veldetra.app.driver;

/**
 * Fills the injected members of the ApplicationClass instance passed in.
 */
public interface ApplicationClass_GeneratedInjector {
  void injectApplicationClass(ApplicationClass applicationClass);
}
