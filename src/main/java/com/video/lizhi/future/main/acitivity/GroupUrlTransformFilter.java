package com.video.lizhi.future.main.acitivity;

import android.text.util.Linkify;

import java.util.regex.Matcher;

/**
 * Link target of each web address Linkify finds in AppInfoGdtActivity's text: the matched text
 * itself.
 */
class GroupUrlTransformFilter implements Linkify.TransformFilter {
    final AppInfoGdtActivity activity;

    GroupUrlTransformFilter(AppInfoGdtActivity activity) {
        this.activity = activity;
    }

    @Override
    public String transformUrl(Matcher match, String url) {
        return match.group();
    }
}
