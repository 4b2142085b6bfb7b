/*
 * Only a nested DataBean lives here; the outer class has no fields.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;

public class Tabs implements Serializable {

    /**
     * Pairs a name with two ints, style and videoType. Both ints read 0 when unset, so a 0 cannot
     * be told apart from a missing value.
     */
    public static class DataBean implements Serializable {
        private String name;
        private int style;
        private int videoType;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public int getVideoType() {
            return videoType;
        }

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }
    }
}
