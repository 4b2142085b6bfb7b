package com.video.lizhi.server.entry;

import java.io.Serializable;

public class IndustryInfo implements Serializable {

    public static class IndastryItem implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
