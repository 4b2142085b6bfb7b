/*
 * Holds an update notice: version and version_code strings, intro text, a download_url and an int
 * force_update.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;

public class UpdataBean implements Serializable {
    private String version;
    /**
     * A string, so comparing codes needs parsing to a number first; as text, "9" sorts after "10".
     */
    private String version_code;
    private String intro;
    private String download_url;
    /**
     * An int that reads 0 when unset, so a missing value looks the same as 0.
     */
    private int force_update;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public int getForce_update() {
        return force_update;
    }

    public void setForce_update(int force_update) {
        this.force_update = force_update;
    }
}
