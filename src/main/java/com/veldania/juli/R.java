package com.veldania.juli;

public final class R {

    public static final class array {
        public static final int refresh_color = 2131427329;
    }

    public static final class color {
        public static final int blue_refresh = 2131492883;
        public static final int green_refresh = 2131492909;
        public static final int red_refresh = 2131492935;
        public static final int white = 2131492967;
        public static final int yellow_refresh = 2131492969;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165200;
        public static final int activity_vertical_margin = 2131165250;
        public static final int banner_height = 2131165256;
    }

    public static final class drawable {
        public static final int close = 2130837608;
        public static final int close_win = 2130837610;
        public static final int ic_launcher = 2130837618;
    }

    public static final class id {
        public static final int juliwebview = 2131558754;
        public static final int progress_bar = 2131558556;
    }

    public static final class layout {
        public static final int activity_juli_web_view = 2130903072;
        public static final int juliwebview = 2130903142;
    }

    public static final class string {
        public static final int action_settings = 2131099694;
        public static final int app_name = 2131099697;
        public static final int generic_error = 2131099709;
        public static final int generic_server_down = 2131099710;
        public static final int hello_world = 2131099711;
        public static final int json_error = 2131099713;
        public static final int loading = 2131099729;
        public static final int no_data = 2131099740;
        public static final int no_internet = 2131099742;
        public static final int no_limitbuy_data = 2131099743;
        public static final int request_time_out = 2131099758;
    }

    public static final class style {
        public static final int Dialog_Fullscreen = 2131230883;
        public static final int Dialog_transparent = 2131230884;
    }
}
