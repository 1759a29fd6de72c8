package com.belnerel.chat.kimloaizacallvideo;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int colorAccent = 2131034161;
        public static int colorPrimary = 2131034162;
        public static int colorPrimaryDark = 2131034163;
    }

    public static final class drawable {
        private drawable() {}

        public static int add = 2131165304;
        public static int bas = 2131165309;
        public static int blutooth = 2131165310;
        public static int btn_msg_round = 2131165315;
        public static int chat_bg = 2131165320;
        public static int chat_send = 2131165321;
        public static int extra = 2131165346;
        public static int ic_accept = 2131165349;
        public static int ic_call = 2131165351;
        public static int ic_chat = 2131165352;
        public static int ic_deny = 2131165355;
        public static int ic_launcher_background = 2131165357;
        public static int ic_launcher_foreground = 2131165358;
        public static int ic_launcher_round = 2131165359;
        public static int ic_more = 2131165363;
        public static int ic_rateus = 2131165368;
        public static int ic_video = 2131165370;
        public static int keypad = 2131165371;
        public static int mute = 2131165430;
        public static int roundshape_bg = 2131165444;
        public static int speaker = 2131165445;
    }

    public static final class id {
        private id() {}

        public static int button = 2131230825;
        public static int button2 = 2131230826;
        public static int button3 = 2131230827;
        public static int button4 = 2131230828;
        public static int cameraView = 2131230832;
        public static int cardMyMsg = 2131230834;
        public static int chronometer = 2131230846;
        public static int et_message = 2131230912;
        public static int image = 2131230953;
        public static int imageButton = 2131230954;
        public static int imageButton2 = 2131230955;
        public static int imageView = 2131230956;
        public static int imageView2 = 2131230957;
        public static int imageView3 = 2131230958;
        public static int imageView4 = 2131230959;
        public static int imageView5 = 2131230960;
        public static int imageView6 = 2131230961;
        public static int imageView7 = 2131230962;
        public static int imageView8 = 2131230963;
        public static int iv_chat_user = 2131230972;
        public static int iv_message_send = 2131230973;
        public static int layOtherChat = 2131230977;
        public static int ll_bottom = 2131230988;
        public static int recyclerview_chat = 2131231107;
        public static int textMyMsg = 2131231194;
        public static int textView10 = 2131231199;
        public static int textView11 = 2131231200;
        public static int textView12 = 2131231201;
        public static int textView13 = 2131231202;
        public static int textView2 = 2131231203;
        public static int textView3 = 2131231204;
        public static int textView4 = 2131231205;
        public static int textView5 = 2131231206;
        public static int textView8 = 2131231207;
        public static int textView9 = 2131231208;
        public static int text_msg = 2131231212;
        public static int timer = 2131231220;
        public static int toolbar = 2131231225;
        public static int tv_chat_user = 2131231237;
        public static int videoView = 2131231244;
    }

    public static final class layout {
        private layout() {}

        public static int activity_arayis = 2131427356;
        public static int activity_baslangic = 2131427357;
        public static int activity_main = 2131427358;
        public static int activity_ortanca2 = 2131427359;
        public static int activity_texting = 2131427360;
        public static int activity_videos = 2131427361;
        public static int texting_duzen = 2131427442;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
    }

    public static final class raw {
        private raw() {}

        public static int call = 2131689472;
        public static int video = 2131689473;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131755036;
        public static int callName = 2131755044;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2131820555;
        public static int Theme_AppCompat_Light_NoActionBar_FullScreen = 2131821089;
    }

    public static final class xml {
        private xml() {}

        public static int network_security_config = 2131951618;
    }
}
