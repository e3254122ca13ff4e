package com.zaldefen.fingerprint.scanner.game;

public final class R {
    public static final class attr {
        public static final int buttonSize = 2130771971;
        public static final int circleCrop = 2130771970;
        public static final int colorScheme = 2130771972;
        public static final int imageAspectRatio = 2130771969;
        public static final int imageAspectRatioAdjust = 2130771968;
        public static final int scopeUris = 2130771973;
    }
    public static final class color {
        public static final int common_google_signin_btn_text_dark = 0x7f090008;
        public static final int common_google_signin_btn_text_dark_default = 0x7f090000;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f090001;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f090002;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f090003;
        public static final int common_google_signin_btn_text_light = 0x7f090009;
        public static final int common_google_signin_btn_text_light_default = 0x7f090004;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f090005;
        public static final int common_google_signin_btn_text_light_focused = 0x7f090006;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f090007;
        public static final int common_google_signin_btn_tint = 0x7f09000a;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f080000;
        public static final int activity_vertical_margin = 0x7f080001;
        public static final int gplusButtonMargins = 0x7f080002;
        public static final int shareButtonMargins = 0x7f080003;
        public static final int shareButtonSize = 0x7f080004;
    }
    public static final class drawable {
        public static final int bkgd = 0x7f020000;
        public static final int common_full_open_on_phone = 0x7f020001;
        public static final int common_google_signin_btn_icon_dark = 0x7f020002;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020003;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020004;
        public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f020005;
        public static final int common_google_signin_btn_icon_disabled = 0x7f020006;
        public static final int common_google_signin_btn_icon_light = 0x7f020007;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f020008;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f020009;
        public static final int common_google_signin_btn_icon_light_normal_background = 0x7f02000a;
        public static final int common_google_signin_btn_text_dark = 0x7f02000b;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f02000c;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f02000d;
        public static final int common_google_signin_btn_text_dark_normal_background = 0x7f02000e;
        public static final int common_google_signin_btn_text_disabled = 0x7f02000f;
        public static final int common_google_signin_btn_text_light = 0x7f020010;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020011;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020012;
        public static final int common_google_signin_btn_text_light_normal_background = 0x7f020013;
        public static final int fingerprint_blue = 0x7f020014;
        public static final int fingerprint_green = 0x7f020015;
        public static final int googleg_disabled_color_18 = 0x7f020016;
        public static final int googleg_standard_color_18 = 0x7f020017;
        public static final int ic_plusone_medium_off_client = 0x7f020018;
        public static final int ic_plusone_small_off_client = 0x7f020019;
        public static final int ic_plusone_standard_off_client = 0x7f02001a;
        public static final int ic_plusone_tall_off_client = 0x7f02001b;
        public static final int logo = 0x7f02001c;
        public static final int rad_bottom_shape = 0x7f02001d;
        public static final int rad_close_icon = 0x7f02001e;
        public static final int rad_layout_shape = 0x7f02001f;
        public static final int shareapp = 0x7f020020;
    }
    public static final class id {
        public static final int RelativeLayout1 = 0x7f0c0017;
        public static final int action_settings = 0x7f0c0019;
        public static final int adjust_height = 0x7f0c0000;
        public static final int adjust_width = 0x7f0c0001;
        public static final int auto = 0x7f0c0006;
        public static final int button_dialog_left = 0x7f0c0015;
        public static final int button_dialog_right = 0x7f0c0016;
        public static final int dark = 0x7f0c0007;
        public static final int dialogTitle = 0x7f0c0012;
        public static final int dialog_text = 0x7f0c0013;
        public static final int icon_only = 0x7f0c0003;
        public static final int imageButtonShareApp = 0x7f0c000a;
        public static final int imageView = 0x7f0c000c;
        public static final int imageView2 = 0x7f0c000f;
        public static final int item_more = 0x7f0c001a;
        public static final int item_privacy = 0x7f0c001d;
        public static final int item_rate = 0x7f0c001b;
        public static final int item_share = 0x7f0c001c;
        public static final int light = 0x7f0c0008;
        public static final int none = 0x7f0c0002;
        public static final int plus_one_button = 0x7f0c000b;
        public static final int radDialogBanner = 0x7f0c0014;
        public static final int rateDialogIcon = 0x7f0c0011;
        public static final int shareBarLayout = 0x7f0c0009;
        public static final int simpleWebView = 0x7f0c0010;
        public static final int standard = 0x7f0c0004;
        public static final int startAppBanner = 0x7f0c000e;
        public static final int textView = 0x7f0c000d;
        public static final int wide = 0x7f0c0005;
        public static final int widget_button = 0x7f0c0018;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f0a0000;
    }
    public static final class layout {
        public static final int activity_main = 0x7f040000;
        public static final int privacy = 0x7f040001;
        public static final int result_dialog = 0x7f040002;
        public static final int widget_layout = 0x7f040003;
    }
    public static final class menu {
        public static final int menu_main = 0x7f0b0000;
    }
    public static final class mipmap {
        public static final int ic_launcher = 0x7f030000;
    }
    public static final class raw {
        public static final int dot = 0x7f060000;
        public static final int scanner = 0x7f060001;
    }
    public static final class string {
        public static final int common_google_play_services_enable_button = 0x7f070000;
        public static final int common_google_play_services_enable_text = 0x7f070001;
        public static final int common_google_play_services_enable_title = 0x7f070002;
        public static final int common_google_play_services_install_button = 0x7f070003;
        public static final int common_google_play_services_install_text = 0x7f070004;
        public static final int common_google_play_services_install_title = 0x7f070005;
        public static final int common_google_play_services_notification_ticker = 0x7f070006;
        public static final int common_google_play_services_unknown_issue = 0x7f070007;
        public static final int common_google_play_services_unsupported_text = 0x7f070008;
        public static final int common_google_play_services_update_button = 0x7f070009;
        public static final int common_google_play_services_update_text = 0x7f07000a;
        public static final int common_google_play_services_update_title = 0x7f07000b;
        public static final int common_google_play_services_updating_text = 0x7f07000c;
        public static final int common_google_play_services_wear_update_text = 0x7f07000d;
        public static final int common_open_on_phone = 0x7f07000e;
        public static final int common_signin_button_text = 0x7f07000f;
        public static final int common_signin_button_text_long = 0x7f070010;
        public static final int app_name = 0x7f070012;
        public static final int hello_world = 0x7f070013;
        public static final int action_settings = 0x7f070011;
    }
    public static final class styleable {
        public static final int[] LoadingImageView = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = {
            0x7f010003, 0x7f010004, 0x7f010005
        };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
    public static final class xml {
        public static final int wallpaper = 0x7f050000;
        public static final int wiget_info = 0x7f050001;
    }
}
