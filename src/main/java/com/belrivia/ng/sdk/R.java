package com.belrivia.ng.sdk;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int siArrowPosition = 2130969834;
        public static int siBorderAlpha = 2130969835;
        public static int siBorderColor = 2130969836;
        public static int siBorderType = 2130969837;
        public static int siBorderWidth = 2130969838;
        public static int siForeground = 2130969839;
        public static int siRadius = 2130969840;
        public static int siShape = 2130969841;
        public static int siSquare = 2130969842;
        public static int siStrokeCap = 2130969843;
        public static int siStrokeJoin = 2130969844;
        public static int siStrokeMiter = 2130969845;
        public static int siTriangleHeight = 2130969846;

        private attr() {
        }
    }

    public static final class bool {
        public static int is_tablet = 2131034118;

        private bool() {
        }
    }

    public static final class color {
        public static int black_transparent = 2131099703;
        public static int countdown_bg = 2131099758;
        public static int learn_more_black = 2131099843;
        public static int learn_more_white = 2131099844;
        public static int progressbar_bg = 2131100774;
        public static int ui_ctrl_almost_white = 2131100817;
        public static int ui_ctrl_black = 2131100818;
        public static int ui_ctrl_grey = 2131100819;
        public static int ui_semitransparent = 2131100820;

        private color() {
        }
    }

    public static final class dimen {
        public static int big_cta_font_size = 2131165276;
        public static int close_view_size = 2131165287;
        public static int cta_font_size = 2131165311;
        public static int learn_more_bottom_down_margin_bottom = 2131165455;
        public static int learn_more_bottom_down_margin_end = 2131165456;
        public static int learn_more_bottom_up_margin_bottom = 2131165457;
        public static int learn_more_bottom_up_margin_end = 2131165458;
        public static int learn_more_default_padding_bottom = 2131165459;
        public static int learn_more_default_padding_end = 2131165460;
        public static int learn_more_default_padding_start = 2131165461;
        public static int learn_more_default_padding_top = 2131165462;
        public static int learn_more_default_text_size = 2131165463;
        public static int learn_more_icon_large_padding_bottom = 2131165464;
        public static int learn_more_icon_large_padding_end = 2131165465;
        public static int learn_more_icon_large_padding_start = 2131165466;
        public static int learn_more_icon_large_padding_top = 2131165467;
        public static int learn_more_icon_medium_padding_bottom = 2131165468;
        public static int learn_more_icon_medium_padding_end = 2131165469;
        public static int learn_more_icon_medium_padding_start = 2131165470;
        public static int learn_more_icon_medium_padding_top = 2131165471;
        public static int learn_more_large_padding_bottom = 2131165472;
        public static int learn_more_large_padding_end = 2131165473;
        public static int learn_more_large_padding_start = 2131165474;
        public static int learn_more_large_padding_top = 2131165475;
        public static int learn_more_large_text_size = 2131165476;
        public static int learn_more_margin_default = 2131165477;
        public static int learn_more_medium_padding_bottom = 2131165478;
        public static int learn_more_medium_padding_end = 2131165479;
        public static int learn_more_medium_padding_start = 2131165480;
        public static int learn_more_medium_padding_top = 2131165481;
        public static int learn_more_medium_text_size = 2131165482;
        public static int mute_view_size = 2131166352;
        public static int replay_view_size = 2131166375;
        public static int skip_view_size = 2131166387;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int browser_back = 2131231055;
        public static int browser_back_disabled = 2131231056;
        public static int browser_background = 2131231057;
        public static int browser_background_selector = 2131231058;
        public static int browser_backward_selector = 2131231059;
        public static int browser_bottom_button_layout_bg = 2131231060;
        public static int browser_circle_close = 2131231061;
        public static int browser_close = 2131231062;
        public static int browser_core_lock = 2131231063;
        public static int browser_core_refresh = 2131231064;
        public static int browser_forward = 2131231065;
        public static int browser_forward_disabled = 2131231066;
        public static int browser_forward_selector = 2131231067;
        public static int browser_open_in_browser = 2131231068;
        public static int browser_progress_bar = 2131231069;
        public static int browser_secure_connection = 2131231070;
        public static int browser_top_button_layout_bg = 2131231071;
        public static int circle_progress_background = 2131231088;
        public static int close_card_button = 2131231090;
        public static int ic_human = 2131231275;
        public static int learn_more_background = 2131231301;
        public static int open_url_background = 2131231583;
        public static int pn_circular_progress = 2131231584;
        public static int timer_count_down_background = 2131231606;

        private drawable() {
        }
    }

    public static final class id {
        public static int bevel = 2131361931;
        public static int btnBackward = 2131362017;
        public static int btnClose = 2131362018;
        public static int btnForward = 2131362019;
        public static int btnLayoutBottom = 2131362020;
        public static int btnLayoutTop = 2131362021;
        public static int btnRefresh = 2131362022;
        public static int butt = 2131362026;
        public static int button_fullscreen_close = 2131362029;
        public static int button_fullscreen_close_small = 2131362030;
        public static int button_fullscreen_skip = 2131362031;
        public static int button_fullscreen_skip_small = 2131362032;
        public static int close_view = 2131362060;
        public static int end_card_skip_view = 2131362140;
        public static int end_card_skip_view_small = 2131362141;
        public static int endcard_close_countdown_view = 2131362143;
        public static int fill = 2131362205;
        public static int ic_context_icon = 2131362287;
        public static int ic_context_icon_custom = 2131362288;
        public static int left = 2131362543;
        public static int miter = 2131362827;
        public static int mraidCloseButton = 2131362836;
        public static int mraid_ad_view = 2131362837;
        public static int muteView = 2131362866;
        public static int openURL = 2131362904;
        public static int openURLIcon = 2131362905;
        public static int openURLOldIcon = 2131362906;
        public static int openUrlLayout = 2131362907;
        public static int progressBar = 2131362951;
        public static int progressSkipView = 2131362952;
        public static int progress_container = 2131362955;
        public static int right = 2131362967;
        public static int round = 2131362972;
        public static int skipView = 2131363058;
        public static int skipView_small = 2131363059;
        public static int square = 2131363082;
        public static int stroke = 2131363098;
        public static int textureView = 2131363138;
        public static int timer_container = 2131363141;
        public static int tvHostname = 2131363161;
        public static int tv_context_text = 2131363162;
        public static int uxLayout = 2131363172;
        public static int videoPlayerLayout = 2131363176;
        public static int videoPlayerLayoutContainer = 2131363177;
        public static int view_progress_bar = 2131363180;
        public static int view_progress_text = 2131363181;
        public static int webView = 2131363190;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_internal_browser = 2131558428;
        public static int content_info_left_aligned_layout = 2131558630;
        public static int controls = 2131558631;
        public static int linear_player_count_down = 2131558681;
        public static int open_url = 2131558835;
        public static int player_count_down = 2131558836;
        public static int progress_count_down = 2131558853;
        public static int timer_count_down = 2131558873;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int close = 2131755010;
        public static int mute = 2131755011;
        public static int redirect = 2131755012;
        public static int redirectios = 2131755013;
        public static int replay = 2131755014;
        public static int skip = 2131755015;
        public static int unmute = 2131755016;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int shape_corner = 2131886091;

        private raw() {
        }
    }

    public static final class string {
        public static int browser_hostname_content_description = 2131951720;
        public static int btn_browser_backward_content_description = 2131951721;
        public static int btn_browser_close_content_description = 2131951722;
        public static int btn_browser_forward_content_description = 2131951723;
        public static int btn_browser_open_content_description = 2131951724;
        public static int btn_browser_refresh_content_description = 2131951725;
        public static int close_card_votes = 2131951741;
        public static int content_info_icon = 2131951788;
        public static int custom_cta_ad_customisation_label = 2131951791;
        public static int custom_cta_button = 2131951792;
        public static int feedback_form = 2131951879;
        public static int learn_more = 2131951903;
        public static int learn_more_default_content_desc = 2131951904;
        public static int learn_more_icon_default = 2131951905;
        public static int loading = 2131951906;
        public static int mute_button = 2131952093;
        public static int no_external_browser_found = 2131952102;
        public static int skip_ad = 2131952180;
        public static int unmute_button = 2131952323;

        private string() {
        }
    }

    public static final class style {
        public static int BrowserActivityTheme = 2132017449;
        public static int browserProgressBar = 2132018500;

        private style() {
        }
    }

    public static final class styleable {
        public static int ShaderImageView_siArrowPosition = 0;
        public static int ShaderImageView_siBorderAlpha = 1;
        public static int ShaderImageView_siBorderColor = 2;
        public static int ShaderImageView_siBorderType = 3;
        public static int ShaderImageView_siBorderWidth = 4;
        public static int ShaderImageView_siForeground = 5;
        public static int ShaderImageView_siRadius = 6;
        public static int ShaderImageView_siShape = 7;
        public static int ShaderImageView_siSquare = 8;
        public static int ShaderImageView_siStrokeCap = 9;
        public static int ShaderImageView_siStrokeJoin = 10;
        public static int ShaderImageView_siStrokeMiter = 11;
        public static int ShaderImageView_siTriangleHeight = 12;
        public static int[] ShaderImageView = new int[]{2130969834, 2130969835, 2130969836, 2130969837, 2130969838, 2130969839, 2130969840, 2130969841, 2130969842, 2130969843, 2130969844, 2130969845, 2130969846};

        private styleable() {
        }
    }
}
