// Stand-in for the app's pinyin entry point text.pinyin.helper.core.PinyinHelper (outside code no
// registry serves), written from its caller SplashActivity:
//     PinyinHelper.init(PinyinHelper.newConfig().withDict(CnCityDict.getInstance(this)));
// The work goes to TinyPinyin (io.github.biezhi:TinyPinyin 2.0.3.RELEASE,
// com.github.promeg.pinyinhelper.Pinyin): init sets up its dictionaries, so later conversions
// (lib.text.util.helper.StringHelper.convert) read city names with the city lexicon.
package text.pinyin.helper.core;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.pinyinhelper.PinyinDict;

public final class PinyinHelper {

    private PinyinHelper() {
    }

    /** The dictionaries to set up; withDict adds one. */
    public static final class Config {
        final Pinyin.Config config;

        Config(Pinyin.Config config) {
            this.config = config;
        }

        public Config withDict(PinyinDict dict) {
            config.with(dict);
            return this;
        }
    }

    public static Config newConfig() {
        return new Config(Pinyin.newConfig());
    }

    public static void init(Config config) {
        Pinyin.init(config.config);
    }
}
