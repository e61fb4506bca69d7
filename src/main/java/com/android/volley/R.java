package com.android.volley;

public final class R {
    private R() {}

    public static final class color {
        public static final int photo_crop_dim_color = 0x7f060097;

        public static final int photo_crop_highlight_color = 0x7f060098;

        public static final int solid_black = 0x7f0600aa;

        private color() {}
    }

    public static final class dimen {
        public static final int photo_crop_stroke_width = 0x7f07011f;

        public static final int photo_crop_width = 0x7f070120;

        public static final int photo_preview_size = 0x7f070121;

        private dimen() {}
    }

    public static final class string {
        public static final int auth_failed = 0x7f100031;

        public static final int generic_error = 0x7f1000df;

        public static final int generic_server_down = 0x7f1000e0;

        public static final int generic_server_timeout = 0x7f1000e1;

        public static final int no_internet = 0x7f100150;

        public static final int no_network_connection = 0x7f100151;

        public static final int parsing_failed = 0x7f100159;

        private string() {}
    }
}
