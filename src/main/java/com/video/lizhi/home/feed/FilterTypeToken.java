/*
 * Captures the generic type HashMap<String, ArrayList<String>> for Gson, which
 * AllVideoFragment.parseFilterMap uses to parse filter values.
 */
package com.video.lizhi.home.feed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class FilterTypeToken extends TypeToken<HashMap<String, ArrayList<String>>> {


    FilterTypeToken(AllVideoFragment fragment) {
        this.fragment = fragment;
    }

    private final AllVideoFragment fragment;
}
