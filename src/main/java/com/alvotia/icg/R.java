package com.alvotia.icg;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165308;
        public static int compat_button_inset_vertical_material = 2131165309;
        public static int compat_button_padding_horizontal_material = 2131165310;
        public static int compat_button_padding_vertical_material = 2131165311;
        public static int compat_control_corner_material = 2131165312;
        public static int compat_notification_large_icon_max_height = 2131165313;
        public static int compat_notification_large_icon_max_width = 2131165314;
        public static int notification_action_icon_size = 2131166002;
        public static int notification_action_text_size = 2131166003;
        public static int notification_big_circle_margin = 2131166004;
        public static int notification_content_margin_start = 2131166005;
        public static int notification_large_icon_height = 2131166006;
        public static int notification_large_icon_width = 2131166007;
        public static int notification_main_column_padding_top = 2131166008;
        public static int notification_media_narrow_margin = 2131166009;
        public static int notification_right_icon_size = 2131166010;
        public static int notification_right_side_padding_top = 2131166011;
        public static int notification_small_icon_background_padding = 2131166012;
        public static int notification_small_icon_size_as_large = 2131166013;
        public static int notification_subtext_size = 2131166014;
        public static int notification_top_pad = 2131166015;
        public static int notification_top_pad_large_text = 2131166016;

        private dimen() {
        }
    }

    public static final class color {
        public static int common_google_signin_btn_text_dark = 2131099752;
        public static int common_google_signin_btn_text_dark_default = 2131099753;
        public static int common_google_signin_btn_text_dark_disabled = 2131099754;
        public static int common_google_signin_btn_text_dark_focused = 2131099755;
        public static int common_google_signin_btn_text_dark_pressed = 2131099756;
        public static int common_google_signin_btn_text_light = 2131099757;
        public static int common_google_signin_btn_text_light_default = 2131099758;
        public static int common_google_signin_btn_text_light_disabled = 2131099759;
        public static int common_google_signin_btn_text_light_focused = 2131099760;
        public static int common_google_signin_btn_text_light_pressed = 2131099761;
        public static int common_google_signin_btn_tint = 2131099762;
        public static int notification_action_color_filter = 2131100545;
        public static int notification_icon_bg_color = 2131100546;
        public static int ripple_material_light = 2131100574;
        public static int secondary_text_default_material_light = 2131100583;

        private color() {
        }
    }

    public static final class integer {
        public static int google_play_services_version = 2131361800;
        public static int status_bar_notification_info_maxnum = 2131361861;

        private integer() {
        }
    }

    public static final class attr {
        public static int alpha = 2130968623;
        public static int buttonSize = 2130968729;
        public static int circleCrop = 2130968787;
        public static int colorScheme = 2130968855;
        public static int coordinatorLayoutStyle = 2130968901;
        public static int font = 2130969080;
        public static int fontProviderAuthority = 2130969082;
        public static int fontProviderCerts = 2130969083;
        public static int fontProviderFetchStrategy = 2130969085;
        public static int fontProviderFetchTimeout = 2130969086;
        public static int fontProviderPackage = 2130969087;
        public static int fontProviderQuery = 2130969088;
        public static int fontStyle = 2130969090;
        public static int fontVariationSettings = 2130969091;
        public static int fontWeight = 2130969092;
        public static int imageAspectRatio = 2130969131;
        public static int imageAspectRatioAdjust = 2130969132;
        public static int keylines = 2130969185;
        public static int layout_anchor = 2130969201;
        public static int layout_anchorGravity = 2130969202;
        public static int layout_behavior = 2130969203;
        public static int layout_dodgeInsetEdges = 2130969248;
        public static int layout_insetEdge = 2130969257;
        public static int layout_keyline = 2130969258;
        public static int scopeUris = 2130969533;
        public static int statusBarBackground = 2130969607;
        public static int ttcIndex = 2130969795;

        private attr() {
        }
    }

    public static final class drawable {
        public static int common_full_open_on_phone = 2131230873;
        public static int common_google_signin_btn_icon_dark = 2131230874;
        public static int common_google_signin_btn_icon_dark_focused = 2131230875;
        public static int common_google_signin_btn_icon_dark_normal = 2131230876;
        public static int common_google_signin_btn_icon_dark_normal_background = 2131230877;
        public static int common_google_signin_btn_icon_disabled = 2131230878;
        public static int common_google_signin_btn_icon_light = 2131230879;
        public static int common_google_signin_btn_icon_light_focused = 2131230880;
        public static int common_google_signin_btn_icon_light_normal = 2131230881;
        public static int common_google_signin_btn_icon_light_normal_background = 2131230882;
        public static int common_google_signin_btn_text_dark = 2131230883;
        public static int common_google_signin_btn_text_dark_focused = 2131230884;
        public static int common_google_signin_btn_text_dark_normal = 2131230885;
        public static int common_google_signin_btn_text_dark_normal_background = 2131230886;
        public static int common_google_signin_btn_text_disabled = 2131230887;
        public static int common_google_signin_btn_text_light = 2131230888;
        public static int common_google_signin_btn_text_light_focused = 2131230889;
        public static int common_google_signin_btn_text_light_normal = 2131230890;
        public static int common_google_signin_btn_text_light_normal_background = 2131230891;
        public static int googleg_disabled_color_18 = 2131230897;
        public static int googleg_standard_color_18 = 2131230898;
        public static int notification_action_background = 2131230985;
        public static int notification_bg = 2131230986;
        public static int notification_bg_low = 2131230987;
        public static int notification_bg_low_normal = 2131230988;
        public static int notification_bg_low_pressed = 2131230989;
        public static int notification_bg_normal = 2131230990;
        public static int notification_bg_normal_pressed = 2131230991;
        public static int notification_icon_background = 2131230992;
        public static int notification_template_icon_bg = 2131230994;
        public static int notification_template_icon_low_bg = 2131230995;
        public static int notification_tile_bg = 2131230996;
        public static int notify_panel_notification_icon_bg = 2131230997;

        private drawable() {
        }
    }

    public static final class string {
        public static int common_google_play_services_enable_button = 2131820727;
        public static int common_google_play_services_enable_text = 2131820728;
        public static int common_google_play_services_enable_title = 2131820729;
        public static int common_google_play_services_install_button = 2131820730;
        public static int common_google_play_services_install_text = 2131820731;
        public static int common_google_play_services_install_title = 2131820732;
        public static int common_google_play_services_notification_channel_name = 2131820733;
        public static int common_google_play_services_notification_ticker = 2131820734;
        public static int common_google_play_services_unknown_issue = 2131820735;
        public static int common_google_play_services_unsupported_text = 2131820736;
        public static int common_google_play_services_update_button = 2131820737;
        public static int common_google_play_services_update_text = 2131820738;
        public static int common_google_play_services_update_title = 2131820739;
        public static int common_google_play_services_updating_text = 2131820740;
        public static int common_google_play_services_wear_update_text = 2131820741;
        public static int common_open_on_phone = 2131820742;
        public static int common_signin_button_text = 2131820743;
        public static int common_signin_button_text_long = 2131820744;
        public static int alvotia_account_id_set = 2131820767;
        public static int alvotia_account_id_troubleshooting = 2131820768;
        public static int alvotia_connectivity_troubleshooting = 2131820770;
        public static int alvotia_device_data_sent = 2131820771;
        public static int alvotia_diagnostic_table_title = 2131820772;
        public static int alvotia_installation_data_sent_troubleshooting = 2131820773;
        public static int alvotia_internet_available = 2131820774;
        public static int alvotia_location_enabled = 2131820775;
        public static int alvotia_location_troubleshooting = 2131820776;
        public static int alvotia_no = 2131820777;
        public static int alvotia_permissions_granted = 2131820778;
        public static int alvotia_permissions_troubleshooting = 2131820779;
        public static int alvotia_privacy_consent_given = 2131820780;
        public static int alvotia_privacy_troubleshooting = 2131820781;
        public static int alvotia_requirements_header = 2131820782;
        public static int alvotia_status_header = 2131820783;
        public static int alvotia_troubleshooting_header = 2131820784;
        public static int alvotia_wifi_enabled = 2131820785;
        public static int alvotia_wifi_troubleshooting = 2131820786;
        public static int alvotia_yes = 2131820787;
        public static int status_bar_notification_info_overflow = 2131820918;

        private string() {
        }
    }

    public static final class id {
        public static int accessibility_action_clickable_span = 2131296271;
        public static int accessibility_custom_action_0 = 2131296275;
        public static int accessibility_custom_action_1 = 2131296276;
        public static int accessibility_custom_action_10 = 2131296277;
        public static int accessibility_custom_action_11 = 2131296278;
        public static int accessibility_custom_action_12 = 2131296279;
        public static int accessibility_custom_action_13 = 2131296280;
        public static int accessibility_custom_action_14 = 2131296281;
        public static int accessibility_custom_action_15 = 2131296282;
        public static int accessibility_custom_action_16 = 2131296283;
        public static int accessibility_custom_action_17 = 2131296284;
        public static int accessibility_custom_action_18 = 2131296285;
        public static int accessibility_custom_action_19 = 2131296286;
        public static int accessibility_custom_action_2 = 2131296287;
        public static int accessibility_custom_action_20 = 2131296288;
        public static int accessibility_custom_action_21 = 2131296289;
        public static int accessibility_custom_action_22 = 2131296290;
        public static int accessibility_custom_action_23 = 2131296291;
        public static int accessibility_custom_action_24 = 2131296292;
        public static int accessibility_custom_action_25 = 2131296293;
        public static int accessibility_custom_action_26 = 2131296294;
        public static int accessibility_custom_action_27 = 2131296295;
        public static int accessibility_custom_action_28 = 2131296296;
        public static int accessibility_custom_action_29 = 2131296297;
        public static int accessibility_custom_action_3 = 2131296298;
        public static int accessibility_custom_action_30 = 2131296299;
        public static int accessibility_custom_action_31 = 2131296300;
        public static int accessibility_custom_action_4 = 2131296301;
        public static int accessibility_custom_action_5 = 2131296302;
        public static int accessibility_custom_action_6 = 2131296303;
        public static int accessibility_custom_action_7 = 2131296304;
        public static int accessibility_custom_action_8 = 2131296305;
        public static int accessibility_custom_action_9 = 2131296306;
        public static int action_container = 2131296323;
        public static int action_divider = 2131296325;
        public static int action_image = 2131296326;
        public static int action_text = 2131296332;
        public static int actions = 2131296333;
        public static int adjust_height = 2131296336;
        public static int adjust_width = 2131296337;
        public static int async = 2131296348;
        public static int auto = 2131296349;
        public static int blocking = 2131296362;
        public static int bottom = 2131296363;
        public static int chronometer = 2131296385;
        public static int dark = 2131296488;
        public static int dialog_button = 2131296500;
        public static int end = 2131296524;
        public static int forever = 2131296549;
        public static int icon = 2131296569;
        public static int icon_group = 2131296570;
        public static int icon_only = 2131296571;
        public static int info = 2131296577;
        public static int italic = 2131296581;
        public static int left = 2131296588;
        public static int light = 2131296591;
        public static int line1 = 2131296592;
        public static int line3 = 2131296593;
        public static int none = 2131296667;
        public static int normal = 2131296668;
        public static int notification_background = 2131296669;
        public static int notification_main_column = 2131296670;
        public static int notification_main_column_container = 2131296671;
        public static int right = 2131296717;
        public static int right_icon = 2131296719;
        public static int right_side = 2131296720;
        public static int standard = 2131296779;
        public static int start = 2131296780;
        public static int tag_accessibility_actions = 2131296791;
        public static int tag_accessibility_clickable_spans = 2131296792;
        public static int tag_accessibility_heading = 2131296793;
        public static int tag_accessibility_pane_title = 2131296794;
        public static int tag_screen_reader_focusable = 2131296799;
        public static int tag_transition_group = 2131296802;
        public static int tag_unhandled_key_event_manager = 2131296803;
        public static int tag_unhandled_key_listeners = 2131296804;
        public static int text = 2131296807;
        public static int text2 = 2131296808;
        public static int time = 2131296823;
        public static int title = 2131296824;
        public static int top = 2131296828;
        public static int wide = 2131296862;

        private id() {
        }
    }

    public static final class layout {
        public static int custom_dialog = 2131492918;
        public static int notification_action = 2131492990;
        public static int notification_action_tombstone = 2131492991;
        public static int notification_template_custom_big = 2131492992;
        public static int notification_template_icon_group = 2131492993;
        public static int notification_template_part_chronometer = 2131492994;
        public static int notification_template_part_time = 2131492995;

        private layout() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2131886703;
        public static int TextAppearance_Compat_Notification_Info = 2131886704;
        public static int TextAppearance_Compat_Notification_Line2 = 2131886705;
        public static int TextAppearance_Compat_Notification_Time = 2131886706;
        public static int TextAppearance_Compat_Notification_Title = 2131886707;
        public static int Widget_Compat_NotificationActionContainer = 2131887085;
        public static int Widget_Compat_NotificationActionText = 2131887086;
        public static int Widget_Support_CoordinatorLayout = 2131887395;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968623, 2130969186};
        public static int ColorStateListItem_android_color;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_lStar = 4;

        public static int[] CoordinatorLayout = {2130969185, 2130969607};
        public static int CoordinatorLayout_keylines;
        public static int CoordinatorLayout_statusBarBackground = 1;

        public static int[] CoordinatorLayout_Layout = {16842931, 2130969201, 2130969202, 2130969203, 2130969248, 2130969257, 2130969258};
        public static int CoordinatorLayout_Layout_android_layout_gravity;
        public static int CoordinatorLayout_Layout_layout_anchor = 1;
        public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static int CoordinatorLayout_Layout_layout_behavior = 3;
        public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static int CoordinatorLayout_Layout_layout_keyline = 6;

        public static int[] FontFamily = {2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089};
        public static int FontFamily_fontProviderAuthority;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;

        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969080, 2130969090, 2130969091, 2130969092, 2130969795};
        public static int FontFamilyFont_android_font;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;

        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int GradientColor_android_startColor;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_type = 2;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;

        public static int[] GradientColorItem = {16843173, 16844052};
        public static int GradientColorItem_android_color;
        public static int GradientColorItem_android_offset = 1;

        public static int[] LoadingImageView = {2130968787, 2130969131, 2130969132};
        public static int LoadingImageView_circleCrop;
        public static int LoadingImageView_imageAspectRatio = 1;
        public static int LoadingImageView_imageAspectRatioAdjust = 2;

        public static int[] SignInButton = {2130968729, 2130968855, 2130969533};
        public static int SignInButton_buttonSize;
        public static int SignInButton_colorScheme = 1;
        public static int SignInButton_scopeUris = 2;

        private styleable() {
        }
    }
}
