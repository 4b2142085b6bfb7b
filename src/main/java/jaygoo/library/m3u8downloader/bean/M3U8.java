package jaygoo.library.m3u8downloader.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A parsed media playlist: the folder URL its relative segment names hang off, the local path of
 * its AES-128 key (null when the segments are not encrypted) and its entries in order.
 */
public class M3U8 {
    private String basePath;
    private String key;
    private final List<M3U8Ts> tsList = new ArrayList<>();

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<M3U8Ts> getTsList() {
        return tsList;
    }

    public void addTs(M3U8Ts ts) {
        tsList.add(ts);
    }

    @Override
    public String toString() {
        return "M3U8{basePath=" + basePath + ", key=" + key + ", ts=" + tsList.size() + "}";
    }
}
