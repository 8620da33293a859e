/*
 * Holds the fully qualified class-name string used as SplashScreenVM's key in the BindsModule map.
 */
package veldetra.app.presentation.screens.login.splash;

public final class SplashScreenVM_HiltModules_BindsModule_Binds_LazyMapKey {
  static SplashScreenVM keepFieldType;

  public static String lazyClassKeyName = "veldetra.app.presentation.screens.login.splash.SplashScreenVM";
}
