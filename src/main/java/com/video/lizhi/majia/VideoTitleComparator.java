/*
 * Comparator that orders video items by their url strings, using String.compareTo.
 */
package com.video.lizhi.majia;

import java.util.Comparator;

class VideoTitleComparator implements Comparator<LocalVideoFragment.VideoItem> {
    @Override
    public int compare(LocalVideoFragment.VideoItem o1, LocalVideoFragment.VideoItem o2) {
        return o1.getUrl().compareTo(o2.getUrl());

    }

}
