/*
 * Holds the same class-name key as the BindsModule one, used for KeyModule's Boolean entry.
 */
package veldetra.app.presentation.screens.login.splash;

public final class SplashScreenVM_HiltModules_KeyModule_Provide_LazyMapKey {
  static SplashScreenVM keepFieldType;

  public static String lazyClassKeyName = "veldetra.app.presentation.screens.login.splash.SplashScreenVM";
}
