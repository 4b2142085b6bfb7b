/*
 * Only nested holder types live here. The outer class has no fields, and DataBean only encloses
 * HotBean, which carries one entry's rid, nickname, phonehallposter, usercount and index.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;

public class NineShowBean implements Serializable {

    /**
     * Has no fields of its own and serves only as a namespace, so code refers to the entry type as
     * NineShowBean.DataBean.HotBean.
     */
    public static class DataBean implements Serializable {

        public static class HotBean implements Serializable {
            private String rid;
            private String nickname;
            private String phonehallposter;
            /**
             * A long, so counts beyond the int range fit; it reads 0 when never set.
             */
            private long usercount;
            private int index;

            public String getRid() {
                return rid;
            }

            public void setRid(String rid) {
                this.rid = rid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPhonehallposter() {
                return phonehallposter;
            }

            public void setPhonehallposter(String phonehallposter) {
                this.phonehallposter = phonehallposter;
            }

            public long getUsercount() {
                return usercount;
            }

            public void setUsercount(long usercount) {
                this.usercount = usercount;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }
        }
    }
}
