// Stand-in for the app's pinyin string helper StringHelper (outside code no registry serves; the
// app imports it from lib.text.util.helper, common.core.text.util and core.text.util.common, and
// those callers now all import this one). convert(text, separator) gives text in pinyin, each
// Chinese character as its upper-case pinyin, the pieces joined by separator, other characters as
// they are; the work is TinyPinyin's (com.github.promeg.pinyinhelper.Pinyin.toPinyin), with the
// dictionaries PinyinHelper.init set up.
package lib.text.util.helper;

import com.github.promeg.pinyinhelper.Pinyin;

public final class StringHelper {

    private StringHelper() {
    }

    public static String convert(String text, String separator) {
        return Pinyin.toPinyin(text, separator);
    }
}
