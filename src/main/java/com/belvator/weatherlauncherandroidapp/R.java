package com.belvator.weatherlauncherandroidapp;

public final class R {

    public static final class color {
        public static final int black = 2131034145;
        public static final int ic_homescreen_settings_background = 2131034242;
        public static final int ic_launcher_background = 2131034243;
        public static final int purple_200 = 2131034879;
        public static final int purple_500 = 2131034880;
        public static final int purple_700 = 2131034881;
        public static final int teal_200 = 2131034894;
        public static final int teal_700 = 2131034895;
        public static final int white = 2131034900;

        private color() {
        }
    }

    public static final class drawable {
        public static final int baseline_menu_24 = 2131165305;
        public static final int default_native = 2131165356;
        public static final int ic_add = 2131165382;
        public static final int ic_app_icon = 2131165383;
        public static final int ic_arrow_down = 2131165385;
        public static final int ic_arrow_up = 2131165386;
        public static final int ic_c = 2131165388;
        public static final int ic_chevron_right = 2131165389;
        public static final int ic_cloud = 2131165397;
        public static final int ic_current = 2131165398;
        public static final int ic_delete_filled = 2131165399;
        public static final int ic_delete_outline = 2131165400;
        public static final int ic_enable = 2131165402;
        public static final int ic_encrypted = 2131165403;
        public static final int ic_expand = 2131165404;
        public static final int ic_f = 2131165405;
        public static final int ic_faq = 2131165406;
        public static final int ic_homescreen_settings_background = 2131165408;
        public static final int ic_homescreen_settings_foreground = 2131165409;
        public static final int ic_info = 2131165411;
        public static final int ic_inventory = 2131165412;
        public static final int ic_launcher_background = 2131165414;
        public static final int ic_launcher_foreground = 2131165415;
        public static final int ic_location = 2131165416;
        public static final int ic_redo = 2131165428;
        public static final int ic_remove = 2131165429;
        public static final int ic_saved_location = 2131165430;
        public static final int ic_settings = 2131165432;
        public static final int ic_travel_explore = 2131165435;

        private drawable() {
        }
    }

    public static final class font {
        public static final int inter = 2131230720;

        private font() {
        }
    }

    public static final class mipmap {
        public static final int ic_homescreen_settings = 2131623939;
        public static final int ic_homescreen_settings_round = 2131623940;
        public static final int ic_launcher = 2131623941;
        public static final int ic_launcher_round = 2131623942;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int wt_alert_anim = 2131755009;
        public static final int wt_all_done_anim = 2131755010;
        public static final int wt_default_launcher_anim = 2131755011;
        public static final int wt_local_weather_anim = 2131755012;
        public static final int wt_welcome_anim = 2131755013;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820572;
        public static final int facebook_app_id = 2131820642;
        public static final int wt_location_permission_description = 2131820829;
        public static final int wt_welcome_description = 2131820830;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_WeatherLauncher = 2131886728;

        private style() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2132017154;

        private xml() {
        }
    }

    private R() {
    }
}
