/*
 * Orders DownBeans by vsch in ascending order, parsing each value as an integer, so "3" comes
 * before "10", unlike string order.
 */
package com.video.lizhi.future.user.activity;

import java.util.Comparator;

import jaygoo.library.m3u8downloader.bean.DownBean;

class VschComparator implements Comparator<DownBean> {
    final DownloadDateTestActivity activity;

    VschComparator(DownloadDateTestActivity downloadDateTestActivity) {
        this.activity = downloadDateTestActivity;
    }

    @Override
    public int compare(DownBean downBean, DownBean downBean2) {
        // Both vsch values must parse as ints, or NumberFormatException is thrown.
        return Integer.parseInt(downBean.getVsch()) - Integer.parseInt(downBean2.getVsch());
    }
}
