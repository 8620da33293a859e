package veldetra.app.driver;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int black = 0x7f050021;

    public static final int colorPrimary = 0x7f050048;

    public static final int ic_launcher_background = 0x7f050084;

    public static final int purple_200 = 0x7f0500e5;

    public static final int purple_500 = 0x7f0500e6;

    public static final int purple_700 = 0x7f0500e7;

    public static final int teal_200 = 0x7f0500f5;

    public static final int teal_700 = 0x7f0500f6;

    public static final int white = 0x7f0500fd;

    private color() {
    }
  }

  public static final class drawable {
    public static final int ic_launcher_background = 0x7f0700b0;

    public static final int ic_launcher_foreground = 0x7f0700b1;

    private drawable() {
    }
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0e0000;

    public static final int ic_launcher_foreground = 0x7f0e0001;

    public static final int ic_launcher_round = 0x7f0e0002;

    private mipmap() {
    }
  }

  public static final class string {
    public static final int app_name = 0x7f110031;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f110091;

    public static final int com_google_firebase_crashlytics_version_control_info = 0x7f110092;

    public static final int gcm_defaultSenderId = 0x7f1100e7;

    public static final int google_api_key = 0x7f1100eb;

    public static final int google_app_id = 0x7f1100ec;

    public static final int google_crash_reporting_api_key = 0x7f1100ed;

    public static final int google_storage_bucket = 0x7f1100ee;

    public static final int project_id = 0x7f1101b6;

    private string() {
    }
  }

  public static final class style {
    public static final int Theme_Veldetra = 0x7f1201a7;

    private style() {
    }
  }

  public static final class xml {
    public static final int backup_rules = 0x7f140000;

    public static final int data_extraction_rules = 0x7f140002;

    public static final int locales_config = 0x7f140004;

    private xml() {
    }
  }
}
