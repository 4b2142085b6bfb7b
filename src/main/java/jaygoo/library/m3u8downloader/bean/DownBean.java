package jaygoo.library.m3u8downloader.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One entry of the app's download list (com.video.lizhi.utils.DLUtils, kept as JSON): an episode of a
 * title, where it downloads from and how far it has got. Entries are the same entry when their ids
 * are equal.
 */
public class DownBean implements Serializable {
    /** Unique id of the entry (the download screens select and delete by it). */
    private String id;
    /** The title (series) the episode belongs to. */
    private String newsid;
    /** Title name. */
    private String vname;
    /** Episode name. */
    private String vmname;
    /** Cover picture URL. */
    private String vcover;
    /** Episode number, 1-based, as text. */
    private String vsch;
    /** 0 waiting, 1 downloading, 2 paused, 3 finished, 5 failed. */
    private int status;
    /** 0..1. */
    private float progress;
    /** 0: one playlist or video file at path (jaygoo p); 1: a set of part files (urls) downloaded as an Aria group into q.c()/vname/vmname. */
    private int dloadType;
    /** Type 0: the playlist/video URL, the key of its download task. Type 1: the local folder of the parts. */
    private String path;
    /** The source URL the episode was resolved from (the offline player falls back to it). */
    private String surl;
    /** Another URL the download may run under (progress rows match path or wurl). */
    private String wurl;
    /** Type 1: the part URLs in order (saved as vmname_1..N). */
    private List<String> urls;
    /** Type 1: each part's length in seconds. */
    private List<Double> schedules;
    /** Whole length in seconds. */
    private long maxSchedule;
    /** Size on disk in MB once finished. */
    private double dowloadSizi;
    /** Play-list (source) id of the title. */
    private String pl_id;
    /** Episode names of the title (for the add-episodes popup). */
    private ArrayList<String> names;
    /** Type of the title. */
    private String newsType;
    /** Request headers the episode's URLs need. */
    private HashMap<String, String> header;
    /** Definitions the title offers. */
    private ArrayList<DefListBean> def_list;
    /** Play-link retry setting of the title. */
    private int retry;
    /** Play-link next setting of the title. */
    private int next;
    /** Source site of the title. */
    private String site;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNewsid() {
        return newsid;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }

    public String getVname() {
        return vname;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public String getVmname() {
        return vmname;
    }

    public void setVmname(String vmname) {
        this.vmname = vmname;
    }

    public String getVcover() {
        return vcover;
    }

    public void setVcover(String vcover) {
        this.vcover = vcover;
    }

    public String getVsch() {
        return vsch;
    }

    public void setVsch(String vsch) {
        this.vsch = vsch;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public int getDloadType() {
        return dloadType;
    }

    public void setDloadType(int dloadType) {
        this.dloadType = dloadType;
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

    public String getWurl() {
        return wurl;
    }

    public void setWurl(String wurl) {
        this.wurl = wurl;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public List<Double> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<Double> schedules) {
        this.schedules = schedules;
    }

    public long getMaxSchedule() {
        return maxSchedule;
    }

    public void setMaxSchedule(long maxSchedule) {
        this.maxSchedule = maxSchedule;
    }

    public double getDowloadSizi() {
        return dowloadSizi;
    }

    public void setDowloadSizi(double dowloadSizi) {
        this.dowloadSizi = dowloadSizi;
    }

    public String getPl_id() {
        return pl_id;
    }

    public void setPl_id(String pl_id) {
        this.pl_id = pl_id;
    }

    public ArrayList<String> getNames() {
        return names;
    }

    public void setNames(ArrayList<String> names) {
        this.names = names;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public HashMap<String, String> getHeader() {
        return header;
    }

    public void setHeader(HashMap<String, String> header) {
        this.header = header;
    }

    public ArrayList<DefListBean> getDef_list() {
        return def_list;
    }

    public void setDef_list(ArrayList<DefListBean> def_list) {
        this.def_list = def_list;
    }

    public int getRetry() {
        return retry;
    }

    public void setRetry(int retry) {
        this.retry = retry;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DownBean) || id == null) {
            return false;
        }
        return id.equals(((DownBean) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? System.identityHashCode(this) : id.hashCode();
    }

    @Override
    public String toString() {
        return "DownBean{id=" + id + ", newsid=" + newsid + ", vname=" + vname + ", vmname=" + vmname
                + ", vsch=" + vsch + ", status=" + status + ", progress=" + progress + ", dloadType=" + dloadType
                + ", path=" + path + ", size=" + dowloadSizi + "}";
    }
}
