/*
 * Orders DownBean entries ascending by the natural ordering of their newsid values. The held
 * activity reference plays no part in the comparison.
 */
package com.video.lizhi.future.user.activity;

import java.util.Comparator;

import jaygoo.library.m3u8downloader.bean.DownBean;

class DownBeanNewsIdComparator implements Comparator<DownBean> {
    final DownloadTestActivity activity;

    DownBeanNewsIdComparator(DownloadTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(DownBean downBean, DownBean downBean2) {
        return downBean.getNewsid().compareTo(downBean2.getNewsid());
    }
}
