/*
 * Holds one source's site_name and site_logo as two strings. Both stay null until set, and no
 * other data travels with them.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;

public class TVPlaylinkBean implements Serializable {
    private String site_name;
    private String site_logo;

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getSite_logo() {
        return site_logo;
    }

    public void setSite_logo(String site_logo) {
        this.site_logo = site_logo;
    }
}
