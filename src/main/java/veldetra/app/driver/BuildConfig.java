package veldetra.app.driver;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String APPLICATION_ID = "veldetra.app.driver";

  public static final String BUILD_TYPE = "debug";

  public static final String FLAVOR = "kalaPost";

  public static final int VERSION_CODE = 27;

  public static final String VERSION_NAME = "1.5.2";

  public static final String BASE_URL = "https://api-courier.example/";

  public static final String BASE_APP_DOWNLOAD_URL = "https://api-courier.example/";
}
