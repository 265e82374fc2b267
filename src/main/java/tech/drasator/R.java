package tech.drasator;

public final class R {
    public static final class color {
        public static final int black=0x7f050021;
        public static final int gray=0x7f05007e;
        public static final int ic_app_logo_background=0x7f050081;
        public static final int purple_200=0x7f0502ff;
        public static final int purple_500=0x7f050300;
        public static final int purple_700=0x7f050301;
        public static final int teal_200=0x7f05030e;
        public static final int teal_700=0x7f05030f;
        public static final int white=0x7f050314;
        private color() {}
    }
    public static final class drawable {
        public static final int ic_baseline_settings=0x7f0700cb;
        public static final int ic_outline_add_home_24=0x7f0700f1;
        public static final int ic_outline_cancel_24=0x7f0700f2;
        public static final int ic_outline_info_24=0x7f0700f3;
        public static final int ic_yt_background=0x7f0700ff;
        public static final int stock_wallapaper=0x7f070152;
        private drawable() {}
    }
    public static final class mipmap {
        public static final int ic_app_logo=0x7f0e0000;
        public static final int ic_app_logo_foreground=0x7f0e0001;
        public static final int ic_app_logo_round=0x7f0e0002;
        public static final int ic_yt=0x7f0e0007;
        public static final int ic_yt_foreground=0x7f0e0008;
        public static final int ic_yt_round=0x7f0e0009;
        private mipmap() {}
    }
    public static final class raw {
        public static final int right_swipe_animation=0x7f100000;
        private raw() {}
    }
    public static final class string {
        public static final int app_name=0x7f11001c;
        private string() {}
    }
    public static final class style {
        public static final int Theme_AppKit=0x7f120237;
        private style() {}
    }
    public static final class xml {
        public static final int backup_rules=0x7f140000;
        public static final int data_extraction_rules=0x7f140001;
        public static final int network_security_config=0x7f140002;
        private xml() {}
    }
}
