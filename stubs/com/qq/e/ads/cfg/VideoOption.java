// Stand-in for the GDT ad SDK's video options (mute, cover, auto play, detail page). The stand-in
// video ads have no sound and no detail page, so the options are only kept.
package com.qq.e.ads.cfg;

public class VideoOption {

    /** When a video ad starts by itself. */
    public static final class AutoPlayPolicy {
        public static final int ALWAYS = 1;
    }

    /** When a native ad's video plays. */
    public static final class VideoPlayPolicy {
        public static final int AUTO = 1;
    }

    private final boolean autoPlayMuted;
    private final boolean needCoverImage;
    private final int autoPlayPolicy;
    private final boolean detailPageMuted;
    private final boolean enableDetailPage;

    private VideoOption(Builder builder) {
        autoPlayMuted = builder.autoPlayMuted;
        needCoverImage = builder.needCoverImage;
        autoPlayPolicy = builder.autoPlayPolicy;
        detailPageMuted = builder.detailPageMuted;
        enableDetailPage = builder.enableDetailPage;
    }

    public static final class Builder {
        private boolean autoPlayMuted = true;
        private boolean needCoverImage = true;
        private int autoPlayPolicy = AutoPlayPolicy.ALWAYS;
        private boolean detailPageMuted;
        private boolean enableDetailPage = true;

        public Builder setAutoPlayMuted(boolean autoPlayMuted) {
            this.autoPlayMuted = autoPlayMuted;
            return this;
        }

        public Builder setNeedCoverImage(boolean needCoverImage) {
            this.needCoverImage = needCoverImage;
            return this;
        }

        public Builder setAutoPlayPolicy(int autoPlayPolicy) {
            this.autoPlayPolicy = autoPlayPolicy;
            return this;
        }

        public Builder setDetailPageMuted(boolean detailPageMuted) {
            this.detailPageMuted = detailPageMuted;
            return this;
        }

        public Builder setEnableDetailPage(boolean enableDetailPage) {
            this.enableDetailPage = enableDetailPage;
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
