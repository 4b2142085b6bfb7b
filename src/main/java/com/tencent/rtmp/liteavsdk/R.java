package com.tencent.rtmp.liteavsdk;

public final class R {

    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int none = 0x7f09037c;
        public static final int fill = 0x7f090184;
    }

    public static final class string {
        private string() {
        }

        public static final int media_information = 0x7f0f00eb;
        public static final int N_A = 0x7f0f0000;
        public static final int seek_cost = 0x7f0f0166;
        public static final int sample = 0x7f0f0161;
        public static final int app_name = 0x7f0f0040;
        public static final int settings = 0x7f0f0168;
        public static final int exit = 0x7f0f0069;
        public static final int TrackType_audio = 0x7f0f0001;
        public static final int TrackType_metadata = 0x7f0f0002;
        public static final int TrackType_subtitle = 0x7f0f0003;
        public static final int TrackType_timedtext = 0x7f0f0004;
        public static final int TrackType_unknown = 0x7f0f0005;
        public static final int TrackType_video = 0x7f0f0006;
        public static final int VideoView_ar_16_9_fit_parent = 0x7f0f0007;
        public static final int VideoView_ar_4_3_fit_parent = 0x7f0f0008;
        public static final int VideoView_ar_aspect_fill_parent = 0x7f0f0009;
        public static final int VideoView_ar_aspect_fit_parent = 0x7f0f000a;
        public static final int VideoView_ar_aspect_wrap_content = 0x7f0f000b;
        public static final int VideoView_ar_match_parent = 0x7f0f000c;
        public static final int VideoView_error_button = 0x7f0f000d;
        public static final int VideoView_error_text_invalid_progressive_playback = 0x7f0f000e;
        public static final int VideoView_error_text_unknown = 0x7f0f000f;
        public static final int VideoView_player_AndroidMediaPlayer = 0x7f0f0010;
        public static final int VideoView_player_IjkExoMediaPlayer = 0x7f0f0011;
        public static final int VideoView_player_IjkMediaPlayer = 0x7f0f0012;
        public static final int VideoView_player_none = 0x7f0f0013;
        public static final int VideoView_render_none = 0x7f0f0014;
        public static final int VideoView_render_surface_view = 0x7f0f0015;
        public static final int VideoView_render_texture_view = 0x7f0f0016;
        public static final int a_cache = 0x7f0f0017;
        public static final int bit_rate = 0x7f0f0044;
        public static final int close = 0x7f0f004d;
        public static final int fps = 0x7f0f006d;
        public static final int ijkplayer_dummy = 0x7f0f0072;
        public static final int load_cost = 0x7f0f00e0;
        public static final int mi__selected_audio_track = 0x7f0f00f1;
        public static final int mi__selected_subtitle_track = 0x7f0f00f2;
        public static final int mi__selected_video_track = 0x7f0f00f3;
        public static final int mi_bit_rate = 0x7f0f00f4;
        public static final int mi_channels = 0x7f0f00f5;
        public static final int mi_codec = 0x7f0f00f6;
        public static final int mi_frame_rate = 0x7f0f00f7;
        public static final int mi_language = 0x7f0f00f8;
        public static final int mi_length = 0x7f0f00f9;
        public static final int mi_media = 0x7f0f00fa;
        public static final int mi_pixel_format = 0x7f0f00fb;
        public static final int mi_player = 0x7f0f00fc;
        public static final int mi_profile_level = 0x7f0f00fd;
        public static final int mi_resolution = 0x7f0f00fe;
        public static final int mi_sample_rate = 0x7f0f00ff;
        public static final int mi_stream_fmt1 = 0x7f0f0100;
        public static final int mi_type = 0x7f0f0101;
        public static final int recent = 0x7f0f0158;
        public static final int seek_load_cost = 0x7f0f0167;
        public static final int show_info = 0x7f0f017a;
        public static final int tcp_speed = 0x7f0f01b9;
        public static final int toggle_player = 0x7f0f01dc;
        public static final int toggle_ratio = 0x7f0f01dd;
        public static final int toggle_render = 0x7f0f01de;
        public static final int tracks = 0x7f0f01df;
        public static final int v_cache = 0x7f0f025a;
        public static final int vdec = 0x7f0f025b;
    }
}
