package androidx.viewpager;

public final class R
{

    private R()
    {
    }

    public static final class attr
    {

        public static final int alpha = 0x7f03002d;
        public static final int font = 0x7f030192;
        public static final int fontProviderAuthority = 0x7f030194;
        public static final int fontProviderCerts = 0x7f030195;
        public static final int fontProviderFetchStrategy = 0x7f030197;
        public static final int fontProviderFetchTimeout = 0x7f030198;
        public static final int fontProviderPackage = 0x7f030199;
        public static final int fontProviderQuery = 0x7f03019a;
        public static final int fontStyle = 0x7f03019c;
        public static final int fontVariationSettings = 0x7f03019d;
        public static final int fontWeight = 0x7f03019e;
        public static final int ttcIndex = 0x7f030412;

        private attr()
        {
        }
    }

    public static final class color
    {

        public static final int notification_action_color_filter = 0x7f0500db;
        public static final int notification_icon_bg_color = 0x7f0500dc;
        public static final int ripple_material_light = 0x7f0500ea;
        public static final int secondary_text_default_material_light = 0x7f0500ec;

        private color()
        {
        }
    }

    public static final class dimen
    {

        public static final int compat_button_inset_horizontal_material = 0x7f06005d;
        public static final int compat_button_inset_vertical_material = 0x7f06005e;
        public static final int compat_button_padding_horizontal_material = 0x7f06005f;
        public static final int compat_button_padding_vertical_material = 0x7f060060;
        public static final int compat_control_corner_material = 0x7f060061;
        public static final int compat_notification_large_icon_max_height = 0x7f060062;
        public static final int compat_notification_large_icon_max_width = 0x7f060063;
        public static final int notification_action_icon_size = 0x7f060189;
        public static final int notification_action_text_size = 0x7f06018a;
        public static final int notification_big_circle_margin = 0x7f06018b;
        public static final int notification_content_margin_start = 0x7f06018c;
        public static final int notification_large_icon_height = 0x7f06018d;
        public static final int notification_large_icon_width = 0x7f06018e;
        public static final int notification_main_column_padding_top = 0x7f06018f;
        public static final int notification_media_narrow_margin = 0x7f060190;
        public static final int notification_right_icon_size = 0x7f060191;
        public static final int notification_right_side_padding_top = 0x7f060192;
        public static final int notification_small_icon_background_padding = 0x7f060193;
        public static final int notification_small_icon_size_as_large = 0x7f060194;
        public static final int notification_subtext_size = 0x7f060195;
        public static final int notification_top_pad = 0x7f060196;
        public static final int notification_top_pad_large_text = 0x7f060197;

        private dimen()
        {
        }
    }

    public static final class drawable
    {

        public static final int notification_action_background = 0x7f0700e9;
        public static final int notification_bg = 0x7f0700ea;
        public static final int notification_bg_low = 0x7f0700eb;
        public static final int notification_bg_low_normal = 0x7f0700ec;
        public static final int notification_bg_low_pressed = 0x7f0700ed;
        public static final int notification_bg_normal = 0x7f0700ee;
        public static final int notification_bg_normal_pressed = 0x7f0700ef;
        public static final int notification_icon_background = 0x7f0700f0;
        public static final int notification_template_icon_bg = 0x7f0700f3;
        public static final int notification_template_icon_low_bg = 0x7f0700f4;
        public static final int notification_tile_bg = 0x7f0700f5;
        public static final int notify_panel_notification_icon_bg = 0x7f0700f6;

        private drawable()
        {
        }
    }

    public static final class id
    {

        public static final int action_container = 0x7f09003b;
        public static final int action_divider = 0x7f09003d;
        public static final int action_image = 0x7f09003e;
        public static final int action_text = 0x7f090044;
        public static final int actions = 0x7f090045;
        public static final int async = 0x7f090056;
        public static final int blocking = 0x7f090068;
        public static final int chronometer = 0x7f090082;
        public static final int forever = 0x7f0900eb;
        public static final int icon = 0x7f090103;
        public static final int icon_group = 0x7f090104;
        public static final int info = 0x7f09010c;
        public static final int italic = 0x7f090111;
        public static final int line1 = 0x7f09011b;
        public static final int line3 = 0x7f09011c;
        public static final int normal = 0x7f09016a;
        public static final int notification_background = 0x7f09016c;
        public static final int notification_main_column = 0x7f09016d;
        public static final int notification_main_column_container = 0x7f09016e;
        public static final int right_icon = 0x7f09019d;
        public static final int right_side = 0x7f09019e;
        public static final int tag_transition_group = 0x7f0901f7;
        public static final int tag_unhandled_key_event_manager = 0x7f0901f8;
        public static final int tag_unhandled_key_listeners = 0x7f0901f9;
        public static final int text = 0x7f0901ff;
        public static final int text2 = 0x7f090200;
        public static final int time = 0x7f090211;
        public static final int title = 0x7f090213;

        private id()
        {
        }
    }

    public static final class integer
    {

        public static final int status_bar_notification_info_maxnum = 0x7f0a001e;

        private integer()
        {
        }
    }

    public static final class layout
    {

        public static final int notification_action = 0x7f0c0067;
        public static final int notification_action_tombstone = 0x7f0c0068;
        public static final int notification_template_custom_big = 0x7f0c0069;
        public static final int notification_template_icon_group = 0x7f0c006a;
        public static final int notification_template_part_chronometer = 0x7f0c006b;
        public static final int notification_template_part_time = 0x7f0c006c;

        private layout()
        {
        }
    }

    public static final class string
    {

        public static final int status_bar_notification_info_overflow = 0x7f1101e7;

        private string()
        {
        }
    }

    public static final class style
    {

        public static final int TextAppearance_Compat_Notification = 0x7f12016d;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f12016e;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f12016f;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f120170;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f120171;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f120259;
        public static final int Widget_Compat_NotificationActionText = 0x7f12025a;

        private style()
        {
        }
    }

    public static final class styleable
    {

        public static final int ColorStateListItem_alpha = 0x00000003;
        public static final int ColorStateListItem_android_alpha = 0x00000001;
        public static final int ColorStateListItem_android_color = 0x00000000;
        public static final int ColorStateListItem_android_lStar = 0x00000002;
        public static final int ColorStateListItem_lStar = 0x00000004;
        public static final int FontFamilyFont_android_font = 0x00000000;
        public static final int FontFamilyFont_android_fontStyle = 0x00000002;
        public static final int FontFamilyFont_android_fontVariationSettings = 0x00000004;
        public static final int FontFamilyFont_android_fontWeight = 0x00000001;
        public static final int FontFamilyFont_android_ttcIndex = 0x00000003;
        public static final int FontFamilyFont_font = 0x00000005;
        public static final int FontFamilyFont_fontStyle = 0x00000006;
        public static final int FontFamilyFont_fontVariationSettings = 0x00000007;
        public static final int FontFamilyFont_fontWeight = 0x00000008;
        public static final int FontFamilyFont_ttcIndex = 0x00000009;
        public static final int FontFamily_fontProviderAuthority = 0x00000000;
        public static final int FontFamily_fontProviderCerts = 0x00000001;
        public static final int FontFamily_fontProviderFallbackQuery = 0x00000002;
        public static final int FontFamily_fontProviderFetchStrategy = 0x00000003;
        public static final int FontFamily_fontProviderFetchTimeout = 0x00000004;
        public static final int FontFamily_fontProviderPackage = 0x00000005;
        public static final int FontFamily_fontProviderQuery = 0x00000006;
        public static final int FontFamily_fontProviderSystemFontFamily = 0x00000007;
        public static final int GradientColorItem_android_color = 0x00000000;
        public static final int GradientColorItem_android_offset = 0x00000001;
        public static final int GradientColor_android_centerColor = 0x00000007;
        public static final int GradientColor_android_centerX = 0x00000003;
        public static final int GradientColor_android_centerY = 0x00000004;
        public static final int GradientColor_android_endColor = 0x00000001;
        public static final int GradientColor_android_endX = 0x0000000a;
        public static final int GradientColor_android_endY = 0x0000000b;
        public static final int GradientColor_android_gradientRadius = 0x00000005;
        public static final int GradientColor_android_startColor = 0x00000000;
        public static final int GradientColor_android_startX = 0x00000008;
        public static final int GradientColor_android_startY = 0x00000009;
        public static final int GradientColor_android_tileMode = 0x00000006;
        public static final int GradientColor_android_type = 0x00000002;
        public static final int ColorStateListItem[] = {
            0x010101a5, 0x0101031f, 0x01010647, 0x7f03002d, 0x7f030200
        };
        public static final int FontFamily[] = {
            0x7f030194, 0x7f030195, 0x7f030196, 0x7f030197, 0x7f030198, 0x7f030199, 0x7f03019a, 0x7f03019b
        };
        public static final int FontFamilyFont[] = {
            0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f030192, 0x7f03019c, 0x7f03019d, 
            0x7f03019e, 0x7f030412
        };
        public static final int GradientColor[] = {
            0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 
            0x01010510, 0x01010511, 0x01010512, 0x01010513
        };
        public static final int GradientColorItem[] = {
            0x010101a5, 0x01010514
        };

        private styleable()
        {
        }
    }

}
