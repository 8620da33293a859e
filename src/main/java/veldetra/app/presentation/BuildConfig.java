package veldetra.app.presentation;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "veldetra.app.presentation";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "courier";
  public static final String BASE_URL = "https://api.courier.example/";
  public static final String BASE_APP_DOWNLOAD_URL = "https://api.courier.example/";
}
