/*
 * Subclasses Gson's TypeToken so that getType returns the full List<HashMap<String, String>> type
 * used to parse the rank-tag response.
 */
package com.video.lizhi.discover;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

class RankTypeToken extends TypeToken<List<HashMap<String, String>>> {
    final RankListResponseHandler handler;

    RankTypeToken(RankListResponseHandler that) {
        this.handler = that;
    }
}
