// Stand-in for TinyPinyin's Android city lexicon
// (com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict, artifact
// tinypinyin-lexicons-android-cncity, not served). The served io.github.biezhi:TinyPinyin
// 2.0.3.RELEASE carries the same lexicon for plain Java
// (com.github.promeg.tinypinyin.lexicons.java.cncity.CnCityDict); this one hands its words on.
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinMapDict;

import java.util.Map;

public final class CnCityDict extends PinyinMapDict {
    private static volatile CnCityDict instance;

    private CnCityDict() {
    }

    public static CnCityDict getInstance(Context context) {
        if (instance == null) {
            synchronized (CnCityDict.class) {
                if (instance == null) {
                    instance = new CnCityDict();
                }
            }
        }
        return instance;
    }

    @Override
    public Map<String, String[]> mapping() {
        return com.github.promeg.tinypinyin.lexicons.java.cncity.CnCityDict.getInstance().mapping();
    }
}
