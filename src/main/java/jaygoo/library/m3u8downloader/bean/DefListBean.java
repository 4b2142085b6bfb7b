package jaygoo.library.m3u8downloader.bean;

import java.io.Serializable;

/**
 * One definition (quality) a title can be downloaded in, as offered by the download popup.
 */
public class DefListBean implements Serializable {
    private String def_name;

    public String getDef_name() {
        return def_name;
    }

    public void setDef_name(String def_name) {
        this.def_name = def_name;
    }
}
