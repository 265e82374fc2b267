package com.belvator.weathercontent;

public final class R {

    public static final class color {
        public static final int ic_homescreen_settings_background = 2131034242;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_01d = 2131165364;
        public static final int ic_01n = 2131165365;
        public static final int ic_02d = 2131165366;
        public static final int ic_02n = 2131165367;
        public static final int ic_03d = 2131165368;
        public static final int ic_03n = 2131165369;
        public static final int ic_04d = 2131165370;
        public static final int ic_04n = 2131165371;
        public static final int ic_09d = 2131165372;
        public static final int ic_09n = 2131165373;
        public static final int ic_10d = 2131165374;
        public static final int ic_10n = 2131165375;
        public static final int ic_11d = 2131165376;
        public static final int ic_11n = 2131165377;
        public static final int ic_13d = 2131165378;
        public static final int ic_13n = 2131165379;
        public static final int ic_50d = 2131165380;
        public static final int ic_50n = 2131165381;
        public static final int ic_arrow_down = 2131165385;
        public static final int ic_arrow_up = 2131165386;
        public static final int ic_c = 2131165388;
        public static final int ic_cloud = 2131165397;
        public static final int ic_current = 2131165398;
        public static final int ic_down = 2131165401;
        public static final int ic_f = 2131165405;
        public static final int ic_feels_like = 2131165407;
        public static final int ic_homescreen_settings_foreground = 2131165409;
        public static final int ic_humidity = 2131165410;
        public static final int ic_location = 2131165416;
        public static final int ic_night = 2131165424;
        public static final int ic_saved_location = 2131165430;
        public static final int ic_sun = 2131165433;
        public static final int ic_sunrise = 2131165434;
        public static final int ic_up = 2131165436;
        public static final int ic_visibility = 2131165437;
        public static final int ic_wind = 2131165438;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static final int ic_homescreen_settings = 2131623939;
        public static final int ic_homescreen_settings_round = 2131623940;

        private mipmap() {
        }
    }
}
