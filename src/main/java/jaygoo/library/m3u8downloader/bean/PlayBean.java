package jaygoo.library.m3u8downloader.bean;

import java.io.Serializable;
import java.util.List;

/**
 * What the offline player (FullScreenM3U8Activity) needs of a finished download; handed over as an
 * intent extra, hence Serializable. dloadtype 0 is one whole video found through its source URL
 * (path / surl); any other value is a set of part files &lt;path&gt;/&lt;vmname&gt;_1..N whose
 * lengths in seconds are schedules (maxSchedule the whole length).
 */
public class PlayBean implements Serializable {
    private int dloadtype;
    private long maxSchedule;
    private String path;
    private String surl;
    private List<Double> schedules;
    private String vmname;
    private String vname;

    public int getDloadtype() {
        return dloadtype;
    }

    public void setDloadtype(int dloadtype) {
        this.dloadtype = dloadtype;
    }

    public long getMaxSchedule() {
        return maxSchedule;
    }

    public void setMaxSchedule(long maxSchedule) {
        this.maxSchedule = maxSchedule;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSurl() {
        return surl;
    }

    public void setSurl(String surl) {
        this.surl = surl;
    }

    public List<Double> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<Double> schedules) {
        this.schedules = schedules;
    }

    public String getVmname() {
        return vmname;
    }

    public void setVmname(String vmname) {
        this.vmname = vmname;
    }

    public String getVname() {
        return vname;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }
}
