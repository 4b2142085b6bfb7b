// Stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media.player.IjkMediaPlayer, library
// tv.danmaku.ijk.media:ijkplayer-java, which no registry serves). A plain player object with the
// members the app calls (AppUtils.createPlayer): it keeps the audio stream type and the options set
// per category, and the native log level; nothing is decoded. release() drops the options.
package tv.danmaku.ijk.media.player;

import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private static int logLevel;

    private int audioStreamType;
    private final Map<Integer, Map<String, Object>> options = new HashMap<>();

    public IjkMediaPlayer() {
    }

    public static void native_setLogLevel(int level) {
        logLevel = level;
    }

    public void setAudioStreamType(int streamType) {
        this.audioStreamType = streamType;
    }

    public void setOption(int category, String name, String value) {
        put(category, name, value);
    }

    public void setOption(int category, String name, long value) {
        put(category, name, value);
    }

    public void release() {
        options.clear();
    }

    private void put(int category, String name, Object value) {
        Map<String, Object> map = options.get(category);
        if (map == null) {
            map = new HashMap<>();
            options.put(category, map);
        }
        map.put(name, value);
    }
}
